// Stand-in for the Lingver library's per-activity locale step (not served here): applies the app
// locale to a newly created activity.
package locale;

import android.app.Activity;

public final class ActivityLocaleHandler {
    private final LocaleManager manager;

    public ActivityLocaleHandler(LocaleManager manager) {
        this.manager = manager;
    }

    public void onActivityCreated(Activity activity) {
        manager.applyForActivity(activity);
    }
}
