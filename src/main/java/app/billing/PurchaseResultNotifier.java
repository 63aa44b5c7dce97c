/*
 * Runs on the main thread through mainHandler and forwards one purchase to
 * BillingManager.purchaseListener. The flag selects onPurchaseSuccess when true and
 * onPurchaseFailed when false; if no listener is set, nothing happens.
 */
package app.billing;

import app.billing.callback.PurchaseCallback;
import app.billing.model.PurchaseInfo;

public final class PurchaseResultNotifier implements Runnable {

  public final boolean success;

  /**
   * Built by BillingExtensions.toPurchaseInfo in PurchaseProcessor.
   */
  public final PurchaseInfo purchaseResult;

  @Override
  public void run() {
    if (this.success) {
      PurchaseCallback purchaseCallback = BillingManager.purchaseListener;
      if (purchaseCallback != null) {
        purchaseCallback.onPurchaseSuccess(this.purchaseResult);
      }
    } else {
      PurchaseCallback purchaseCallback = BillingManager.purchaseListener;
      if (purchaseCallback != null) {
        purchaseCallback.onPurchaseFailed(this.purchaseResult);
      }
    }
  }

  public PurchaseResultNotifier(PurchaseInfo purchaseResult, boolean success) {
    this.success = success;
    this.purchaseResult = purchaseResult;
  }
}
