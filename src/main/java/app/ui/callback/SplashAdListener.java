/*
 * Ad callback for the splash screen. Whether the ad is closed or fails to show, it sets the
 * navigate flag, and the splash observer then moves on to home.
 */
package app.ui.callback;

import com.zalnotec.supernote.colornotes.ui.feature.splash.SplashFragment;

import listener.ExportCallback;

public final class SplashAdListener extends ExportCallback {
    public final SplashFragment fragment;
    public SplashAdListener(SplashFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClosed() {
        fragment.viewModel.navigateLiveData.setValue(true);
    }

    @Override
    public final void onFailed() {
        fragment.viewModel.navigateLiveData.setValue(true);
    }
}
