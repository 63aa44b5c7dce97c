/*
 * Runnable that calls HomeFragment.handleBack, so back handling can be posted or scheduled.
 */
package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

public final class HomeRunnable implements Runnable {
    public final HomeFragment fragment;

    public HomeRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.handleBack();
    }
}
