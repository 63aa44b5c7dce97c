// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener of the Play Billing library, which is not
// served here: the callback for acknowledging a purchase.
package com.android.billingclient.api;

import billing.BillingResult;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
