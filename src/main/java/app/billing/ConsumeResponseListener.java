/*
 * Passes a consume result to a waiting thread by adding it to the queue given at construction;
 * PurchaseProcessor blocks on take() until it arrives.
 */
package app.billing;

import java.util.concurrent.ArrayBlockingQueue;

import kotlin.jvm.internal.Intrinsics;
import billing.BillingResult;

public final class ConsumeResponseListener implements com.android.billingclient.api.ConsumeResponseListener {

  public final ArrayBlockingQueue<BillingResult> responseQueue;

  public ConsumeResponseListener(ArrayBlockingQueue<BillingResult> responseQueue) {
    this.responseQueue = responseQueue;
  }

  @Override
  public void onConsumeResponse(BillingResult billingResult, String consumedPurchaseToken) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // The consumed token must be non-null but is otherwise ignored.
    Intrinsics.checkNotNullParameter(consumedPurchaseToken, "<anonymous parameter 1>");
    responseQueue.add(billingResult);
  }
}
