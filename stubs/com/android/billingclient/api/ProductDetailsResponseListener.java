// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener of the Play Billing library, which is not
// served here: the callback for a product details query.
package com.android.billingclient.api;

import billing.BillingResult;
import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
