/*
 * Routes clicks by clickId: 0 switches the HomeFragment target into search mode, and any other id
 * opens a store listing from a PremiumActivity target.
 */
package app.home;

import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.premium.PremiumActivity;

import app.platform.PlatformChecks;

public final class HomeClickListener implements View.OnClickListener {
    public final int clickId;
    public final Object target;

    public HomeClickListener(Object obj, int i) {
        this.clickId = i;

        this.target = obj;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.clickId) {
            case 0:
                HomeFragment fragment = (HomeFragment) target;
                fragment.setSearchMode(true);
                return;
            default:
                final PremiumActivity activity = (PremiumActivity) target;
                // The listing id is a fixed string passed straight to
                // PlatformChecks.openStoreListing together with the activity.
                PlatformChecks.openStoreListing(activity,"com.zalnotec.supernote.colornotes_lifetime");
        }
    }
}
