// Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams of the Play Billing library
// (not served here): the token of the purchase to acknowledge.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
