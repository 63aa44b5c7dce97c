package app.billing;

import java.util.concurrent.ArrayBlockingQueue;

import kotlin.jvm.internal.Intrinsics;
import r2.f_2;
import r2.h_2;

public final class ConsumeResponseListener implements h_2 {

  public final ArrayBlockingQueue<f_2> responseQueue;

  public ConsumeResponseListener(ArrayBlockingQueue<f_2> responseQueue) {
    this.responseQueue = responseQueue;
  }

  @Override
  public void a(f_2 billingResult, String consumedPurchaseToken) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    Intrinsics.checkNotNullParameter(consumedPurchaseToken, "<anonymous parameter 1>");
    responseQueue.add(billingResult);
  }
}
