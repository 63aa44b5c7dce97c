// Stand-in for com.android.billingclient.api.ConsumeParams of the Play Billing library (not served
// here): the token of the purchase to consume.
package com.android.billingclient.api;

public final class ConsumeParams {
    public String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
