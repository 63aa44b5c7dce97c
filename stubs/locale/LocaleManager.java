// Stand-in for the Lingver library's entry class (com.yariksoffice.lingver.Lingver, not served
// here): the app locale from the store, or the system locale when the store says to follow it,
// applied to every activity as it is created and again after a configuration change.
package locale;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.yariksoffice.lingver.store.LocaleStore;

import java.util.Locale;

public final class LocaleManager {
    public static LocaleManager instance;

    public final LocaleStore store;
    public final LocaleUpdater updater;
    public Locale systemLocale;

    public LocaleManager(LocaleStore store, LocaleUpdater updater) {
        this.store = store;
        this.updater = updater;
        this.systemLocale = localeOf(Resources.getSystem().getConfiguration());
    }

    public Locale getLocale() {
        return store.getLocale();
    }

    /** Chooses locale for the app, stops following the system, and applies it to context. */
    public void setLocale(Context context, Locale locale) {
        store.setFollowSystemLocale(false);
        store.persistLocale(locale);
        LocaleUpdater.applyLocale(context, locale);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext != context) {
            LocaleUpdater.applyLocale(appContext, locale);
        }
    }

    void applyForActivity(Activity activity) {
        LocaleUpdater.applyLocale(activity, store.getLocale());
    }

    void applyForConfigurationChange(Context context, Configuration newConfig) {
        systemLocale = localeOf(newConfig);
        if (store.isFollowingSystemLocale()) {
            store.persistLocale(systemLocale);
            LocaleUpdater.applyLocale(context, systemLocale);
        } else {
            LocaleUpdater.applyLocale(context, store.getLocale());
        }
    }

    static Locale localeOf(Configuration config) {
        if (Build.VERSION.SDK_INT >= 24 && !config.getLocales().isEmpty()) {
            return config.getLocales().get(0);
        }
        return config.locale != null ? config.locale : Locale.getDefault();
    }
}
