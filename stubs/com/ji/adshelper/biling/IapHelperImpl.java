// Stand-in for com.ji.adshelper.biling.IapHelperImpl, the maker's in-app purchase helper (not
// served here). It keeps the owned products in SharedPreferences, and starts nothing on its own:
// a purchase request fails at once, since no Play billing service is reachable (the result goes to
// BillingManager's purchases listener, as a failed billing flow would). Nothing is owned unless the
// billing flow reports a purchase, or a test calls grantForTest.
package com.ji.adshelper.biling;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.billing.BillingManager;
import billing.BillingClient;
import billing.BillingRepository;
import billing.BillingResponseCode;
import billing.BillingResult;

public final class IapHelperImpl implements BillingRepository {
    private static final String PREFS = "iap_helper";
    private static final String KEY_OWNED = "owned_skus";

    private final SharedPreferences preferences;

    public IapHelperImpl(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isPurchased(String sku) {
        return sku != null && getPurchasedSkus().contains(sku);
    }

    public Set<String> getPurchasedSkus() {
        return Collections.unmodifiableSet(preferences.getStringSet(KEY_OWNED, Collections.emptySet()));
    }

    /** Stores a product the billing flow reported as bought. */
    public void recordPurchase(String sku) {
        if (sku == null) {
            return;
        }
        Set<String> owned = new HashSet<>(preferences.getStringSet(KEY_OWNED, Collections.emptySet()));
        if (owned.add(sku)) {
            preferences.edit().putStringSet(KEY_OWNED, owned).apply();
        }
    }

    /** Test hook: marks a product as owned. No app code calls it. */
    public void grantForTest(String sku) {
        recordPurchase(sku);
    }

    /** Starts the purchase of sku; without a ready billing client the flow fails at once. */
    public void purchase(Activity activity, String sku) {
        BillingClient client = BillingManager.billingClient;
        BillingResult result = client == null ? BillingResponseCode.SERVICE_DISCONNECTED
                : client.isReady() ? BillingResponseCode.BILLING_UNAVAILABLE : client.connectionErrorResult();
        new Handler(Looper.getMainLooper()).post(
                () -> BillingManager.purchasesUpdatedListener.onPurchasesUpdated(result, null));
    }
}
