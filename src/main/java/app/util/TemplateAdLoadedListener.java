/*
 * When a native ad loads, puts it into the template view and makes both that view and its
 * container visible; TemplateAdListener hides the same two views when loading fails.
 */
package app.util;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ji.adshelper.view.TemplateView;

/** Shows a loaded native ad in the template view of its container. */
public final class TemplateAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final FrameLayout container;
    public final TemplateView templateView;

    public TemplateAdLoadedListener(FrameLayout container, TemplateView templateView) {
        this.container = container;
        this.templateView = templateView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is set before either view is made visible, so both appear with the ad already in
        // place.
        templateView.setNativeAd(nativeAd);
        templateView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
    }
}
