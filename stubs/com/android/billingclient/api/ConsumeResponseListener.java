// Stand-in for com.android.billingclient.api.ConsumeResponseListener of the Play Billing library, which is not
// served here: the callback for consuming a purchase.
package com.android.billingclient.api;

import billing.BillingResult;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
