// Stand-in for the Lingver library's activity lifecycle callbacks (not served here): hands each
// created activity to the ActivityLocaleHandler.
package locale;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LocaleActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private final ActivityLocaleHandler handler;

    public LocaleActivityCallbacks(ActivityLocaleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        handler.onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
