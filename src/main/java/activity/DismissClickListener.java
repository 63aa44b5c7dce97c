package activity;

import android.view.View;
import android.widget.Toast;

import com.zalnotec.supernote.colornotes.R;

import app.billing.BillingManager;
import app.platform.PlatformChecks;

/**
 * The restore button of the premium screen: asks the billing service again for the owned
 * purchases (one-time products and subscriptions); what it finds is recorded as owned. Without a
 * billing connection a toast says it failed.
 */
public final class DismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        boolean inApp = BillingManager.queryOwnedPurchases("inapp");
        boolean subs = BillingManager.queryOwnedPurchases("subs");
        if (!inApp || !subs) {
            Toast.makeText(v.getContext(), R.string.failed, Toast.LENGTH_SHORT).show();
        }
        PlatformChecks.notifyPurchaseStateChanged();
    }
}
