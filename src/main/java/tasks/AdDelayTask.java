package tasks;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.ui.feature.splash.SplashFragment;

import app.ui.callback.SplashAdListener;

/**
 * The splash screen's delayed steps. Kind 1: the install check did not report back in time, so the
 * splash goes on to home. Kind 2: the open-app ad is loaded, so it is shown; home follows when it
 * closes or fails.
 */
public final class AdDelayTask implements Runnable {
    public final Object target;
    public final int kind;

    public AdDelayTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SplashFragment fragment = (SplashFragment) target;
        if (kind == 1) {
            fragment.viewModel.navigateLiveData.setValue(Boolean.TRUE);
        } else {
            App.instance.openAdsHelper.showAd(new SplashAdListener(fragment));
        }
    }
}
