/*
 * Hands the purchases found by an owned-purchases query to a PurchaseProcessor on BillingManager's
 * shared executor, so they are processed there rather than in the callback.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.concurrent.ExecutorService;

import billing.BillingResult;

/** Receives the owned purchases after connecting and processes them as restored purchases. */
public final class PurchaseQueryListener implements PurchasesResponseListener {

  /**
   * The listener holds no fields, so one shared instance can be passed to each query.
   */
  public static final PurchaseQueryListener instance = new PurchaseQueryListener();

  @Override
  public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
    // A failed result, a null list or an empty list is dropped without any error.
    if (BillingExtensions.isOk(billingResult) && purchases != null && !purchases.isEmpty()) {
      ((ExecutorService) BillingManager.executor.getValue())
          .execute(new PurchaseProcessor(purchases, true));
    }
  }
}
