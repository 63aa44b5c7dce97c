/*
 * Hands an acknowledge result to a waiting thread. Each response is added to the queue given at
 * construction, where PurchaseProcessor blocks on take() until the result arrives.
 */
package app.billing;

import java.util.concurrent.ArrayBlockingQueue;

import kotlin.jvm.internal.Intrinsics;
import billing.BillingResult;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

public final class AcknowledgeResponseListener implements AcknowledgePurchaseResponseListener {

  public final ArrayBlockingQueue<BillingResult> responseQueue;

  public AcknowledgeResponseListener(ArrayBlockingQueue<BillingResult> responseQueue) {
    this.responseQueue = responseQueue;
  }

  @Override
  public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    responseQueue.add(billingResult);
  }
}
