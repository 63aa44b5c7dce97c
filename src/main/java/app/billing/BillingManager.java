/*
 * Holds the shared billing state and starts the first billing queries once the client connects. On
 * a successful setup, the listener below asks for product details of the one-time and subscription
 * ids, then for owned subscriptions and owned one-time purchases. Details go to
 * SkuDetailsResponseListener, which fills skuDetailsMap, and owned purchases go to
 * PurchaseQueryListener. PurchaseProcessor later reads the key, the id lists, skuDetailsMap and
 * billingClient from these static fields.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

import app.billing.callback.PurchaseCallback;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import billing.BillingClient;
import billing.BillingResponseCode;
import billing.BillingResult;
import billing.BillingStateListener;
import billing.BillingTasks;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

public final class BillingManager {

  /**
   * Encoded key PurchaseProcessor uses to check purchase signatures; while it is null, every
   * purchase is treated as verified.
   */
  public static String publicKey;
  /**
   * The id lists start empty, and setup skips any details query whose lists are empty. Ids in
   * inAppSkus and subscriptionSkus send a purchase to acknowledgement; ids in consumableSkus alone
   * send it to consumption.
   */
  public static List<String> inAppSkus = (List) EmptyList.INSTANCE;
  public static List<String> consumableSkus = (List) EmptyList.INSTANCE;
  public static List<String> subscriptionSkus = (List) EmptyList.INSTANCE;
  /**
   * Product details keyed by product id, in first-insertion order; SkuDetailsResponseListener
   * fills it and PurchaseProcessor reads a purchase's product type from it.
   */
  public static final LinkedHashMap<String, ProductDetails> skuDetailsMap = new LinkedHashMap<>();

  public static PurchaseCallback purchaseListener;
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * The single-thread executor is created on the first getValue(), so PurchaseProcessor tasks run
   * one at a time in submission order.
   */
  public static final Lazy executor = LazyKt.lazy(SingleThreadExecutorFactory.instance);

  public static BillingClient billingClient;

  public static final PurchasesUpdatedListener purchasesUpdatedListener =
      PurchasesUpdatedListener.instance;

  public static final BillingStateListener billingClientStateListener =
      new BillingStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
          Intrinsics.checkNotNullParameter(billingResult, "billingResult");
          String service =
              "BillingService: " + billingResult.getResponseCode() + ' ' + billingResult.getDebugMessage();
          Log.d("BillingManager", service);
          // Nothing is queried unless setup succeeded; a failed setup only produces the log line
          // above.
          if (BillingExtensions.isOk(billingResult)) {
            // Consumable and non-consumable one-time ids share one "inapp" details query, which
            // runs when either list has ids.
            if (!(inAppSkus.isEmpty() && consumableSkus.isEmpty())) {
              ArrayList<String> products = new ArrayList<>();
              products.addAll(inAppSkus);
              products.addAll(consumableSkus);

              ArrayList<QueryProductDetailsParams.Product> skuList = createProductList("inapp", products);
              QueryProductDetailsParams.Builder params = new QueryProductDetailsParams.Builder();
              params.setProductList(skuList);
              QueryProductDetailsParams skuDetailsParams = params.build();

              BillingClient billingClientResp = billingClient;
              if (billingClientResp != null) {
                billingClientResp.queryProductDetailsAsync(
                    skuDetailsParams, skuDetailsResponseListener);
              }
            }
            if (!subscriptionSkus.isEmpty()) {
              ArrayList<QueryProductDetailsParams.Product> skuList = createProductList("subs", subscriptionSkus);
              QueryProductDetailsParams.Builder params = new QueryProductDetailsParams.Builder();
              params.setProductList(skuList);
              QueryProductDetailsParams skuDetailsParams = params.build();
              BillingClient billingClientResp = billingClient;
              if (billingClientResp != null) {
                billingClientResp.queryProductDetailsAsync(
                    skuDetailsParams, skuDetailsResponseListener);
              }
            }

            // Owned subscriptions are queried as well, so a subscriber is recognised again.
            queryOwnedPurchases("subs");

            // Query the purchases already owned
            BillingClient billingClientResp = billingClient;
            // Owned one-time purchases are fetched inline with a 30000 ms (30 s) limit;
            // QueryPurchasesTimeout is built with the same listener.
            if (billingClientResp != null) {
              QueryPurchasesParams params = new QueryPurchasesParams();
              params.productType = "inapp";
              PurchaseQueryListener listener = PurchaseQueryListener.instance;
              String productType = "inapp";
              BillingResult invalidProductTypeResult;
              // A disconnected client, or a task that could not be scheduled, is reported straight
              // to the listener below instead of through the task.
              if (!billingClientResp.isReady()) {
                invalidProductTypeResult = BillingResponseCode.SERVICE_DISCONNECTED;
              } else if (TextUtils.isEmpty(productType)) {
                zzb.zzo("BillingClient", "Please provide a valid product type.");
                invalidProductTypeResult = BillingResponseCode.INVALID_PRODUCT_TYPE;
              } else if (billingClientResp.executeAsync(new BillingTasks.QueryPurchases(billingClientResp, productType, listener), 30000L, new BillingTasks.QueryPurchasesTimeout(listener), billingClientResp.callbackHandler()) == null) {
                invalidProductTypeResult = billingClientResp.connectionErrorResult();
              }
              else {
                  // The task was scheduled and will call the listener itself; returning here keeps
                  // the failure report below from also running.
                  return;
              }
              listener.onQueryPurchasesResponse(invalidProductTypeResult, zzu.zzl());
            }
          }
        }

        @Override
        public void onBillingServiceDisconnected() {
          String message = "BillingService: onBillingServiceDisconnected: disconnect service";
          Log.d("BillingManager", message);
        }
      };

  /**
   * Turns each id into a product entry of the given type, keeping input order. For example,
   * ("subs", ["a", "b"]) gives two "subs" entries, and an empty list gives an empty result.
   */
  public static final ArrayList<QueryProductDetailsParams.Product> createProductList(
      String productType, List<String> skuList) {
    final ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
    if (!skuList.isEmpty()) {
      final Iterator<String> skuIter = skuList.iterator();
      while (skuIter.hasNext()) {
        final String s = skuIter.next();
        final QueryProductDetailsParams.Product.Builder builder = new QueryProductDetailsParams.Product.Builder();
        builder.productId = s;
        builder.productType = productType;
        // A null id aborts the whole build with IllegalArgumentException, so no partial list is
        // returned.
        if (builder.productId == null) {
          throw new IllegalArgumentException("Product id must be provided.");
        } else {
          products.add(new QueryProductDetailsParams.Product(builder));
        }
      }
    }
    return products;
  }

  /**
   * Asks the billing service for the owned purchases of productType ("inapp" or "subs"); they
   * reach PurchaseQueryListener, which records them as restored. False when no query could start.
   */
  public static boolean queryOwnedPurchases(String productType) {
    BillingClient client = billingClient;
    // Unlike the inline query in setup, a missing or unready client returns false here without
    // calling the listener.
    if (client == null || !client.isReady()) {
      return false;
    }
    PurchaseQueryListener listener = PurchaseQueryListener.instance;
    // True only means the task was scheduled; purchases or failures reach the listener later,
    // under the same 30 s limit.
    return client.executeAsync(new BillingTasks.QueryPurchases(client, productType, listener), 30000L,
        new BillingTasks.QueryPurchasesTimeout(listener), client.callbackHandler()) != null;
  }

  public static final SkuDetailsResponseListener skuDetailsResponseListener =
      SkuDetailsResponseListener.instance;
}
