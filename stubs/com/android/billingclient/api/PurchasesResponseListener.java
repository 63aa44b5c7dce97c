// Stand-in for com.android.billingclient.api.PurchasesResponseListener of the Play Billing library, which is not
// served here: the callback for a query of owned purchases.
package com.android.billingclient.api;

import billing.BillingResult;
import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
