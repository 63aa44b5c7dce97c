package listeners;

import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.premium.PremiumActivity;

import app.platform.PlatformChecks;

/**
 * Click listener of the premium screen; kind 2 (the monthly button) starts the purchase of the
 * monthly subscription.
 */
public final class ScreenActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        PremiumActivity activity = (PremiumActivity) target;
        PlatformChecks.purchase(activity, "com.zalnotec.supernote_monthly");
    }
}
