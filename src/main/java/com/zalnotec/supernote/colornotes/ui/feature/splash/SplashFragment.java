/*
 * Runs the splash screen: it binds the splash layout, records launch data in preferences, starts
 * Firebase and slides the logo text into place. setupViews does the work once the view exists. It
 * fetches SplashViewModel and watches its navigateLiveData for the view's lifetime. It writes the
 * version, first-install and open-count preferences. When PlatformChecks.isPremium() is false, it
 * also shows the ad message and loads an open ad through SplashLoadCallback. The shared Handler is
 * emptied of pending work when the view is destroyed or cancelPendingCallbacks is called.
 */
package com.zalnotec.supernote.colornotes.ui.feature.splash;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.R;
import com.google.firebase.FirebaseApp;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.InjectedFragment;
import app.ui.callback.LiveDataObserver;
import app.ui.callback.SplashAnimationListener;
import app.ui.callback.SplashLoadCallback;

import databinding.FragmentSplashBinding;

import prefs.PreferenceStore;

import app.platform.PlatformChecks;

import androidx.viewbinding.ViewBindings;

public class SplashFragment extends InjectedFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; both
     * clearing methods below act on this one instance.
     */
    public Handler handler = new Handler();
    public SplashViewModel viewModel;

    public SplashFragment() {
        // The layout resource is handed to the base fragment; createBinding then looks its child
        // views up by ID.
        super(R.layout.fragment_splash);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = requireView();
        int missingId = R.id.after_logo_tv;
        TextView afterLogoTv = (TextView) ViewBindings.findChildViewById(view, R.id.after_logo_tv);
        if (afterLogoTv != null) {
            missingId = R.id.before_logo_tv;
            // before_logo_tv, logo and progressBar are only checked for presence; the binding
            // keeps the root, afterLogoTv and messageAdsTv.
            if (ViewBindings.findChildViewById(view, R.id.before_logo_tv) != null) {
                missingId = R.id.logo;
                if (ViewBindings.findChildViewById(view, R.id.logo) != null) {
                    missingId = R.id.progressBar;
                    if (ViewBindings.findChildViewById(view, R.id.progressBar) != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        TextView messageAdsTv = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message_ads);
                        if (messageAdsTv != null) {
                            return new FragmentSplashBinding(root, afterLogoTv, messageAdsTv);
                        }
                        missingId = R.id.tv_message_ads;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        FragmentSplashBinding binding = (FragmentSplashBinding) this.binding;
        viewModel = obtainViewModel(SplashViewModel.class);
        // The observer is tied to the view lifecycle owner, so it stops receiving values once the
        // view is destroyed even if the fragment instance lives on.
        viewModel.navigateLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 0));
        // store the app version and clear the first-install flag
        viewModel.prefs.put(7, "PREF_APP_VERSION");
        viewModel.prefs.put(Boolean.FALSE, "PREF_FIRST_TIME_INSTALL_APP");
        FirebaseApp.initializeApp(requireContext());

        binding.messageAdsTv.setVisibility(PlatformChecks.isPremium() ? View.GONE : View.VISIBLE);

        if (!PlatformChecks.isPremium()) {

            App.instance.openAdsHelper.load(new SplashLoadCallback(this));
        }

        PreferenceStore prefs = viewModel.prefs;
        // Reads the stored count with a default of 0 and writes it back plus one, so a first
        // launch stores 1 and a stored 4 becomes 5.
        prefs.put(prefs.getInt(0, "PREF_COUNT_OPEN_APP") + 1, "PREF_COUNT_OPEN_APP");

        // Only the Y delta moves: the text starts 480 pixels below its laid-out position and ends
        // at its normal place (delta 0).
        Animation translateAnimation = new TranslateAnimation(0, 0, 480, 0);

        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new SplashAnimationListener(this));

        binding.afterLogoTv.startAnimation(translateAnimation);
    }

    public final void cancelPendingCallbacks() {
        // Passing null as the token removes every pending callback and message on this handler,
        // not just one kind.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The same clearing runs on view teardown, so queued work cannot reach views that no
        // longer exist.
        handler.removeCallbacksAndMessages(null);
    }


}
