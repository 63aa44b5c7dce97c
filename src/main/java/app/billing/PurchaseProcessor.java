package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ArrayBlockingQueue;

import kotlin.jvm.internal.Intrinsics;
import r2.a0_2;
import r2.c_2;
import r2.f_2;
import r2.i0_2;
import r2.j0_2;
import r2.j_2;
import r2.k0_2;
import r2.l0;

public final class PurchaseProcessor implements Runnable {

  public final List<Purchase> purchases;

  public final boolean userInitiated;

  @Override
  public void run() {
    try {
      for (Purchase purchase : purchases) {
        // purchaseState 4 marks a pending purchase
        if (purchase.c.optInt("purchaseState", 1) == 4) {
          continue;
        }

        String sign = BillingManager.publicKey;
        boolean verified;
        if (sign != null) {
          String originalJson = purchase.a;
          String signature = purchase.b;
          if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(sign) && !TextUtils.isEmpty(signature)) {
            try {
              verified = androidx.navigation.s_2.j(
                  androidx.navigation.s_2.f(sign), originalJson, signature);
            } catch (IOException e) {
              Log.e("IABUtil/Security",
                  android.support.v4.media.c_2.a("Error generating PublicKey from encoded key: ")
                      .append(e.getMessage()).toString());
              verified = false;
            }
          } else {
            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
            verified = false;
          }
        } else {
          verified = true;
        }

        if (!verified) {
          String message =
              "BillingService: Invalid signature on purchase. Check to make sure"
                  + " your public key is correct.";
          new Timer(message);
          continue;
        }

        j_2 details = BillingManager.skuDetailsMap.get(purchase.a().get(0));
        String type = null;
        if (details != null) {
          type = details.d;
        }
        if (type != null) {
          switch (type.hashCode()) {
            case 100343516:
              if (!type.equals("inapp")) {
                break;
              }

              BillingManager.mainHandler.post(
                  new PurchaseResultNotifier(
                      androidx.navigation.fragment.b_2.c(purchase), this.userInitiated));
              break;
            case 3541555:
              if (type.equals("subs")) {
                BillingManager.mainHandler.post(
                    new SubscriptionPurchaseNotifier(
                        androidx.navigation.fragment.b_2.c(purchase), this.userInitiated));
              }
          }
        }

        ArrayList skus = purchase.a();
        boolean hasConsumable = false;
        for (Object sku : skus) {
          if (BillingManager.consumableSkus.contains((String) sku)) {
            hasConsumable = true;
            break;
          }
        }

        ArrayList ownedSkus = purchase.a();
        boolean hasNonConsumable = false;
        for (Object sku : ownedSkus) {
          if (BillingManager.inAppSkus.contains((String) sku)
              || BillingManager.subscriptionSkus.contains((String) sku)) {
            hasNonConsumable = true;
            break;
          }
        }

        f_2 billingResult;
        // Only purchases made up of consumable products alone are consumed; the rest are acknowledged
        if (hasConsumable && !hasNonConsumable) {
          ArrayBlockingQueue<f_2> blockingQueue = new ArrayBlockingQueue<f_2>(1);
          String purchaseToken = purchase.b();
          if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
          }

          r2.g params = new r2.g();
          params.a = purchaseToken;
          c_2 billingClientResp = BillingManager.billingClient;
          if (billingClientResp != null) {
            ConsumeResponseListener responseListener =
                new ConsumeResponseListener(blockingQueue);
            f_2 result;
            if (!billingClientResp.c()) {
              result = a0_2.j;
              responseListener.a(result, params.a);
            } else if (billingClientResp.g(
                    new i0_2(billingClientResp, params, responseListener),
                    30000L,
                    new j0_2(params, responseListener),
                    billingClientResp.e())
                == null) {
              result = billingClientResp.f();
              responseListener.a(result, params.a);
            }
          }

          Object taken = blockingQueue.take();
          Intrinsics.checkNotNullExpressionValue(taken, "blockingQueue.take()");
          billingResult = (f_2) taken;
        } else {
          if (purchase.c.optBoolean("acknowledged", true)) {
            continue;
          }

          ArrayBlockingQueue<f_2> queue = new ArrayBlockingQueue<f_2>(1);
          String purchaseToken_1 = purchase.b();
          if (purchaseToken_1 == null) {
            throw new IllegalArgumentException("Purchase token must be set");
          }

          r2.a_2 acknowledgePurchaseParams = new r2.a_2();
          acknowledgePurchaseParams.a = purchaseToken_1;
          c_2 acknowledgeClient = BillingManager.billingClient;
          if (acknowledgeClient != null) {
            AcknowledgeResponseListener qListener = new AcknowledgeResponseListener(queue);
            f_2 acknowledgePurchaseResultQueue;
            if (!acknowledgeClient.c()) {
              acknowledgePurchaseResultQueue = a0_2.j;
              qListener.a(acknowledgePurchaseResultQueue);
            } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
              zzb.zzo("BillingClient", "Please provide a valid purchase token.");
              acknowledgePurchaseResultQueue = a0_2.g;
              qListener.a(acknowledgePurchaseResultQueue);
            } else if (!acknowledgeClient.k) {
              acknowledgePurchaseResultQueue = a0_2.b;
              qListener.a(acknowledgePurchaseResultQueue);
            } else if (acknowledgeClient.g(
                    new k0_2(acknowledgeClient, acknowledgePurchaseParams, qListener),
                    30000L,
                    new l0(qListener),
                    acknowledgeClient.e())
                == null) {
              acknowledgePurchaseResultQueue = acknowledgeClient.f();
              qListener.a(acknowledgePurchaseResultQueue);
            }
          }

          Object taken = queue.take();
          Intrinsics.checkNotNullExpressionValue(taken, "blockingQueue.take()");
          billingResult = (f_2) taken;
        }
        androidx.navigation.fragment.b_2.e(billingResult);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PurchaseProcessor(List purchases, boolean userInitiated) {
    this.purchases = purchases;
    this.userInitiated = userInitiated;
  }

  // Rethrows checked exceptions such as InterruptedException without wrapping them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
