package activity;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.premium.PremiumActivity;

/** Refreshes the premium screen whenever the premium state or the product prices change. */
public final class PurchaseObserver implements Observer<Boolean> {
    public final PremiumActivity activity;

    public PurchaseObserver(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean premium) {
        activity.updateButtonVisibility();
        activity.updatePrices();
    }
}
