// Stand-in for com.android.billingclient.api.QueryPurchasesParams of the Play Billing library (not
// served here): the product type ("inapp" or "subs") of an owned-purchases query.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public String productType;
}
