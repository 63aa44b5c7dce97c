package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.ExecutorService;

import app.billing.callback.PurchaseCallback;
import kotlin.jvm.internal.Intrinsics;
import r2.f_2;
import r2.m_2;

public final class PurchasesUpdatedListener implements m_2 {

  public static final PurchasesUpdatedListener instance = new PurchasesUpdatedListener();

  @Override
  public void a(f_2 billingResult, List<Purchase> purchases) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    if (androidx.navigation.fragment.b_2.e(billingResult) && purchases != null) {
      ((ExecutorService) BillingManager.executor.getValue())
          .execute(new PurchaseProcessor(purchases, false));
    } else {
      PurchaseCallback purchaseCallback = BillingManager.purchaseListener;
      if (purchaseCallback != null) {
        purchaseCallback.onBillingFlowDone(billingResult.a == 1);
      }
    }
  }
}
