package app.util;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ji.adshelper.view.TemplateView;

/** Collapses the native-ad container when no ad loads, so the screen shows no empty slot. */
public final class TemplateAdListener extends AdListener {
    public final FrameLayout container;
    public final TemplateView templateView;

    public TemplateAdListener(FrameLayout container, TemplateView templateView) {
        this.container = container;
        this.templateView = templateView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        templateView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }
}
