// Stand-in for the Lingver library's component callbacks (not served here): passes configuration
// changes to the ConfigurationLocaleHandler.
package locale;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class LocaleComponentCallbacks implements ComponentCallbacks {
    private final ConfigurationLocaleHandler handler;

    public LocaleComponentCallbacks(ConfigurationLocaleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        handler.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
    }
}
