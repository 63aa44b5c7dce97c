package app.billing.callback;

import java.util.Map;

import app.billing.model.ProductDetails;
import app.billing.model.PurchaseInfo;

/**
 * What BillingManager reports to the purchase helper. PurchaseResultNotifier calls
 * onPurchaseSuccess for a purchase found by the owned-purchases query and onPurchaseFailed for one
 * reported by a billing flow; both are owned purchases.
 */
public interface PurchaseCallback {

  /** A billing flow ended without a purchase; userCancelled when the user backed out. */
  void onBillingFlowDone(boolean userCancelled);

  void onPurchaseSuccess(PurchaseInfo purchase);

  void onPurchaseFailed(PurchaseInfo purchase);

  /** Prices of the products, by product id. */
  void onProductDetailsLoaded(Map<String, ProductDetails> details);
}
