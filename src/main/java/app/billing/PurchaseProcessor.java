/*
 * Finishes a batch of purchases on the billing executor thread. Each purchase that is not pending
 * has its signature checked against BillingManager.publicKey. When its product type is known, a
 * PurchaseResultNotifier is posted to the main thread, and the purchase is then either consumed or
 * acknowledged. Both calls are asynchronous in the client, so each hands a one-slot queue to a
 * response listener and blocks on take() until the result comes back; purchases are therefore
 * finished strictly one after another.
 */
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
import billing.BillingClient;
import billing.BillingResponseCode;
import billing.BillingResult;
import billing.BillingTasks;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;

public final class PurchaseProcessor implements Runnable {

  /**
   * Iterated once, in list order.
   */
  public final List<Purchase> purchases;

  /**
   * Passed on as the boolean argument of every PurchaseResultNotifier this task posts.
   */
  public final boolean userInitiated;

  @Override
  public void run() {
    try {
      for (Purchase purchase : purchases) {
        // purchaseState 4 marks a pending purchase
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
          continue;
        }

        String sign = BillingManager.publicKey;
        boolean verified;
        // A null key skips verification entirely; an empty key, JSON or signature fails it without
        // attempting a check.
        if (sign != null) {
          String originalJson = purchase.getOriginalJson();
          String signature = purchase.getSignature();
          if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(sign) && !TextUtils.isEmpty(signature)) {
            try {
              verified = Security.verify(
                  Security.generatePublicKey(sign), originalJson, signature);
            } catch (IOException e) {
              Log.e("IABUtil/Security",
                  new StringBuilder("Error generating PublicKey from encoded key: ")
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
          Log.d("BillingManager", message);
          // Unverified purchases are not reported, consumed or acknowledged.
          continue;
        }

        // The type comes from details loaded earlier. If the first product id has no entry yet, no
        // notifier is posted, but the consume or acknowledge step below still runs.
        ProductDetails details = BillingManager.skuDetailsMap.get(purchase.getProducts().get(0));
        String type = null;
        if (details != null) {
          type = details.getProductType();
        }
        if (type != null) {
          switch (type.hashCode()) {
            case 100343516:
              // The hash case is confirmed with equals, so only "inapp" posts here.
              if (!type.equals("inapp")) {
                break;
              }

              BillingManager.mainHandler.post(
                  new PurchaseResultNotifier(
                      BillingExtensions.toPurchaseInfo(purchase), this.userInitiated));
              break;
            case 3541555:
              if (type.equals("subs")) {
                BillingManager.mainHandler.post(
                    new PurchaseResultNotifier(
                        BillingExtensions.toPurchaseInfo(purchase), this.userInitiated));
              }
          }
        }

        // Example: products ["gems"] with "gems" in consumableSkus give hasConsumable true and
        // hasNonConsumable false, so the purchase is consumed. ["gems", "pro"] with "pro" in
        // inAppSkus is acknowledged instead, and so is a purchase none of whose ids are listed.
        List skus = purchase.getProducts();
        boolean hasConsumable = false;
        for (Object sku : skus) {
          if (BillingManager.consumableSkus.contains((String) sku)) {
            hasConsumable = true;
            break;
          }
        }

        List ownedSkus = purchase.getProducts();
        boolean hasNonConsumable = false;
        for (Object sku : ownedSkus) {
          if (BillingManager.inAppSkus.contains((String) sku)
              || BillingManager.subscriptionSkus.contains((String) sku)) {
            hasNonConsumable = true;
            break;
          }
        }

        BillingResult billingResult;
        // Only purchases made up of consumable products alone are consumed; the rest are acknowledged
        if (hasConsumable && !hasNonConsumable) {
          // One slot suffices because each listener here serves a single call; a second add on a
          // full queue would throw IllegalStateException.
          ArrayBlockingQueue<BillingResult> blockingQueue = new ArrayBlockingQueue<BillingResult>(1);
          String purchaseToken = purchase.getPurchaseToken();
          // A missing token throws out of run(), which stops the remaining purchases of this batch
          // from being processed.
          if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
          }

          ConsumeParams params = new ConsumeParams();
          params.purchaseToken = purchaseToken;
          BillingClient billingClientResp = BillingManager.billingClient;
          if (billingClientResp != null) {
            ConsumeResponseListener responseListener =
                new ConsumeResponseListener(blockingQueue);
            BillingResult result;
            // Failures known before scheduling are delivered to the listener at once, so take()
            // below returns immediately.
            if (!billingClientResp.isReady()) {
              result = BillingResponseCode.SERVICE_DISCONNECTED;
              responseListener.onConsumeResponse(result, params.purchaseToken);
            } else if (billingClientResp.executeAsync(
                    new BillingTasks.Consume(billingClientResp, params, responseListener),
                    30000L,
                    new BillingTasks.ConsumeTimeout(params, responseListener),
                    billingClientResp.callbackHandler())
                == null) {
              result = billingClientResp.connectionErrorResult();
              responseListener.onConsumeResponse(result, params.purchaseToken);
            }
          }

          // Blocks the executor thread until the result is queued, which holds back later
          // purchases and later batches.
          Object taken = blockingQueue.take();
          Intrinsics.checkNotNullExpressionValue(taken, "blockingQueue.take()");
          billingResult = (BillingResult) taken;
        } else {
          // Purchases that are already acknowledged need no call and are skipped.
          if (purchase.isAcknowledged()) {
            continue;
          }

          ArrayBlockingQueue<BillingResult> queue = new ArrayBlockingQueue<BillingResult>(1);
          String purchaseToken_1 = purchase.getPurchaseToken();
          if (purchaseToken_1 == null) {
            throw new IllegalArgumentException("Purchase token must be set");
          }

          AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
          acknowledgePurchaseParams.purchaseToken = purchaseToken_1;
          BillingClient acknowledgeClient = BillingManager.billingClient;
          if (acknowledgeClient != null) {
            AcknowledgeResponseListener qListener = new AcknowledgeResponseListener(queue);
            BillingResult acknowledgePurchaseResultQueue;
            if (!acknowledgeClient.isReady()) {
              acknowledgePurchaseResultQueue = BillingResponseCode.SERVICE_DISCONNECTED;
              qListener.onAcknowledgePurchaseResponse(acknowledgePurchaseResultQueue);
            } else if (TextUtils.isEmpty(acknowledgePurchaseParams.purchaseToken)) {
              zzb.zzo("BillingClient", "Please provide a valid purchase token.");
              acknowledgePurchaseResultQueue = BillingResponseCode.INVALID_PURCHASE_TOKEN;
              qListener.onAcknowledgePurchaseResponse(acknowledgePurchaseResultQueue);
            } else if (!acknowledgeClient.acknowledgeSupported) {
              acknowledgePurchaseResultQueue = BillingResponseCode.FEATURE_NOT_SUPPORTED;
              qListener.onAcknowledgePurchaseResponse(acknowledgePurchaseResultQueue);
            } else if (acknowledgeClient.executeAsync(
                    new BillingTasks.Acknowledge(acknowledgeClient, acknowledgePurchaseParams, qListener),
                    30000L,
                    new BillingTasks.AcknowledgeTimeout(qListener),
                    acknowledgeClient.callbackHandler())
                == null) {
              acknowledgePurchaseResultQueue = acknowledgeClient.connectionErrorResult();
              qListener.onAcknowledgePurchaseResponse(acknowledgePurchaseResultQueue);
            }
          }

          Object taken = queue.take();
          Intrinsics.checkNotNullExpressionValue(taken, "blockingQueue.take()");
          billingResult = (BillingResult) taken;
        }
        BillingExtensions.isOk(billingResult);
      }
    } catch (Throwable thrown) {
      // Any exception, including InterruptedException from take(), is rethrown unchanged and ends
      // the task.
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
