package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import app.util.Preconditions2;

/**
 * Loads the banner and interstitial ads (ad unit ids as App stored them in Preconditions2), and
 * keeps one loaded interstitial per screen, keyed by the screen's hashCode.
 */
public final class AdSizeApplier {

    /** Loaded interstitials by the hashCode of the screen that asked for them. */
    public static final Map<Integer, InterstitialAd> interstitials = new HashMap<>();

    private AdSizeApplier() {
    }

    /** What runs after an interstitial: dismissed (shown and closed) or cancelled (none shown). */
    public abstract static class DismissCallback {
        public void onDismissed() {
        }

        public void onCancelled() {
        }
    }

    /**
     * A DismissCallback under the hook names the screens override: each overrides one pair, and
     * the default of each hook hands on to the next, so the overridden one runs.
     */
    public abstract static class Callback extends DismissCallback {
        @Override
        public void onDismissed() {
            onAdClosed();
        }

        @Override
        public void onCancelled() {
            onAdFailed();
        }

        public void onAdClosed() {
            onComplete();
        }

        public void onComplete() {
            onPositive();
        }

        public void onPositive() {
            onAdLoaded();
        }

        public void onAdLoaded() {
        }

        public void onAdFailed() {
            onCancel();
        }

        public void onCancel() {
            onNegative();
        }

        public void onNegative() {
        }
    }

    /** Puts an adaptive banner of the given size into the container and loads it. */
    public static void loadBanner(FrameLayout container, AdSize adSize) {
        AdView adView = new AdView(container.getContext());
        adView.setAdSize(adSize);
        adView.setAdUnitId(Preconditions2.extraText1);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** The same as {@link #loadBanner(FrameLayout, AdSize)}. */
    public static void apply(FrameLayout container, AdSize adSize) {
        loadBanner(container, adSize);
    }

    /**
     * Loads an interstitial for the screen (a Fragment or an Activity), unless one is loaded
     * already; a failed load leaves none, so showing later dismisses at once.
     */
    public static void loadInterstitial(Object screen, DismissCallback onFailed) {
        Context context = screen instanceof Fragment ? ((Fragment) screen).getContext()
                : screen instanceof Activity ? (Activity) screen : null;
        int key = screen == null ? 0 : screen.hashCode();
        if (context == null || interstitials.containsKey(key)) {
            return;
        }
        InterstitialAd.load(context, Preconditions2.extraText3, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitials.put(key, ad);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (onFailed != null) {
                            onFailed.onCancelled();
                        }
                    }
                });
    }
}
