// Stand-in for the Lingver library's locale updater (not served here): sets a locale as the
// default and on a context's resources.
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleUpdater {

    public static void applyLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = new LocaleList(locale);
            LocaleList.setDefault(locales);
            config.setLocales(locales);
        }
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
