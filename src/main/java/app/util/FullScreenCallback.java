package app.util;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdSizeApplier;

/**
 * Follows a shown interstitial: when it closes or fails to show, the screen's entry is dropped (an
 * interstitial shows once), the next one is loaded unless this one gated the screen, and the
 * caller's callback goes on.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AdSizeApplier.DismissCallback listener;
    public final Object screen;
    public final boolean isGatingInterstitial;

    public FullScreenCallback(AdSizeApplier.DismissCallback listener, Object screen, boolean isGatingInterstitial) {
        this.listener = listener;
        this.screen = screen;
        this.isGatingInterstitial = isGatingInterstitial;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
        listener.onDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        finish();
        listener.onCancelled();
    }

    private void finish() {
        AdSizeApplier.interstitials.remove(screen == null ? 0 : screen.hashCode());
        if (!isGatingInterstitial) {
            AdSizeApplier.loadInterstitial(screen, null);
        }
    }
}
