// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener of the Play Billing library, which is not
// served here: the callback for purchases updated by a billing flow or by Play.
package com.android.billingclient.api;

import billing.BillingResult;
import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
