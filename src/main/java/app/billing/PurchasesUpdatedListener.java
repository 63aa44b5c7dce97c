/*
 * Receives purchase-flow results from the billing client. A successful result with a purchase list
 * is handed to the billing executor as a PurchaseProcessor; any other result ends the flow at
 * purchaseListener.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.ExecutorService;

import app.billing.callback.PurchaseCallback;
import kotlin.jvm.internal.Intrinsics;
import billing.BillingResult;

public final class PurchasesUpdatedListener implements com.android.billingclient.api.PurchasesUpdatedListener {

  /**
   * The shared instance that BillingManager stores as purchasesUpdatedListener.
   */
  public static final PurchasesUpdatedListener instance = new PurchasesUpdatedListener();

  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    if (BillingExtensions.isOk(billingResult) && purchases != null) {
      ((ExecutorService) BillingManager.executor.getValue())
          .execute(new PurchaseProcessor(purchases, false));
    } else {
      PurchaseCallback purchaseCallback = BillingManager.purchaseListener;
      if (purchaseCallback != null) {
        // True only when the response code equals USER_CANCELED, which lets the listener tell a
        // cancellation from other outcomes.
        purchaseCallback.onBillingFlowDone(billingResult.getResponseCode() == BillingResult.USER_CANCELED);
      }
    }
  }
}
