// Stand-in for the Lingver library's configuration-change step (not served here): after a
// configuration change, applies the app locale (or the new system locale, when following it) to
// the application again.
package locale;

import android.app.Application;
import android.content.res.Configuration;

public final class ConfigurationLocaleHandler {
    private final LocaleManager manager;
    private final Application application;

    public ConfigurationLocaleHandler(LocaleManager manager, Application application) {
        this.manager = manager;
        this.application = application;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        manager.applyForConfigurationChange(application, newConfig);
    }
}
