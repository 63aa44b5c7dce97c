package app.billing;

import java.util.concurrent.ArrayBlockingQueue;

import kotlin.jvm.internal.Intrinsics;
import r2.b_2;
import r2.f_2;

public final class AcknowledgeResponseListener implements b_2 {

  public final ArrayBlockingQueue<f_2> responseQueue;

  public AcknowledgeResponseListener(ArrayBlockingQueue<f_2> responseQueue) {
    this.responseQueue = responseQueue;
  }

  @Override
  public void a(f_2 billingResult) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    responseQueue.add(billingResult);
  }
}
