/*
 * Runs when the splash animation ends. It marks the splash as ready, then chooses between waiting
 * on a loaded ad, navigating at once, or posting a timeout task.
 */
package app.ui.callback;

import android.os.Handler;
import android.view.animation.Animation;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.ui.feature.splash.SplashFragment;
import com.zalnotec.supernote.colornotes.ui.feature.splash.SplashViewModel;
import app.platform.PlatformChecks;
import tasks.AdDelayTask;
import tasks.AdDelayTask;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashFragment fragment;
    public SplashAnimationListener(SplashFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SplashFragment fragment = this.fragment;
        // Setting isReady lets SplashLoadCallback show the ad or navigate itself if loading
        // finishes after the animation.
        fragment.viewModel.isReady = true;
        if (!PlatformChecks.shouldSkipAds() && App.instance.openAdsHelper.loadedAd != null) {
            // Earlier posted tasks are cleared, so only the 1000 ms kind-2 task stays queued.
            fragment.handler.removeCallbacksAndMessages(null);
            Handler handler = fragment.handler;
            AdDelayTask task = new AdDelayTask(fragment, 2);
            handler.postDelayed(task, 1000L);
        } else {
            SplashViewModel splashViewModel = fragment.viewModel;
            // If loading already finished, navigation happens now. Otherwise a kind-1 task is
            // posted for 10000 ms, and SplashLoadCallback can act first when it finishes.
            if (splashViewModel.isInstallChecked) {
                splashViewModel.navigateLiveData.setValue(Boolean.TRUE);
            } else {
                Handler handler = fragment.handler;
                AdDelayTask timeoutTask = new AdDelayTask(fragment, 1);
                handler.postDelayed(timeoutTask, (long) 10000);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
