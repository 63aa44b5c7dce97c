package app.billing;

import java.util.Map;

import app.billing.callback.PurchaseCallback;
import app.billing.model.ProductDetails;

/** Hands the loaded product prices to the purchase callback, on the main thread. */
public final class SkuDetailsUpdateTask implements Runnable {

  public final Map<String, ProductDetails> productDetails;

  public SkuDetailsUpdateTask(Map<String, ProductDetails> productDetails) {
    this.productDetails = productDetails;
  }

  @Override
  public void run() {
    PurchaseCallback callback = BillingManager.purchaseListener;
    if (callback != null) {
      callback.onProductDetailsLoaded(productDetails);
    }
  }
}
