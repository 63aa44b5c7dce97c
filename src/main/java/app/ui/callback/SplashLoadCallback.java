/*
 * Handles the end of splash loading. It always records completion in isInstallChecked. If the
 * animation has already ended, a success shows the open ad and a failure navigates home. Otherwise
 * SplashAnimationListener reads the flag when the animation ends.
 */
package app.ui.callback;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.ui.feature.splash.SplashFragment;
import com.zalnotec.supernote.colornotes.ui.feature.splash.SplashViewModel;

import listener.ExportCallback;

public final class SplashLoadCallback extends ExportCallback {
    public final SplashFragment fragment;
    public SplashLoadCallback(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        SplashFragment fragment = this.fragment;
        fragment.viewModel.isInstallChecked = true;
        if (fragment.viewModel.isReady) {
            // Queued splash tasks are cancelled so they cannot act while the ad is on screen. The
            // ad listener's callbacks then trigger navigation.
            fragment.cancelPendingCallbacks();
            App.instance.openAdsHelper.showAd(new SplashAdListener(fragment));
        }
    }

    @Override
    public final void onFailed() {
        SplashFragment fragment = this.fragment;
        fragment.viewModel.isInstallChecked = true;
        SplashViewModel model = fragment.viewModel;
        if (model.isReady) {
            // A failure still navigates, so the user is not held on the splash screen.
            model.navigateLiveData.setValue(true);
        }
    }
}
