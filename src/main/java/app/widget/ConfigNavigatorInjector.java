/*
 * Context-available hook that injects a ConfigNavigatorActivityBase once through its generated
 * component, passing the activity itself.
 */
package app.widget;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalnotec.supernote.colornotes.wd.WidgetConfigNavigatorActivity;

public final class ConfigNavigatorInjector implements OnContextAvailableListener {
    public final ConfigNavigatorActivityBase activity;

    public ConfigNavigatorInjector(ConfigNavigatorActivityBase configNavigatorActivityBase) {
        this.activity = configNavigatorActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ConfigNavigatorActivityBase configNavigatorActivityBase = this.activity;
        if (!configNavigatorActivityBase.injected) {
            // The flag is set first so a later callback skips injection; the activity must be a
            // WidgetConfigNavigatorActivity or the downcast throws ClassCastException.
            configNavigatorActivityBase.injected = true;
            ((ConfigNavigatorInjectable) configNavigatorActivityBase.generatedComponent()).injectConfigNavigator((WidgetConfigNavigatorActivity) configNavigatorActivityBase);
        }
    }
}
