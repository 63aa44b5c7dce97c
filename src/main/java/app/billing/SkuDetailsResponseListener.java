/*
 * Stores product details from both setup queries and republishes them on the main thread. On a
 * successful response, each item is put into BillingManager.skuDetailsMap by product id, replacing
 * any earlier entry. The whole map, not only this response, is then converted to app-level details
 * and posted as a SkuDetailsUpdateTask. Because the one-time and subscription queries share this
 * listener, each post carries everything received so far.
 */
package app.billing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import app.billing.model.ProductDetails;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import billing.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

public final class SkuDetailsResponseListener implements ProductDetailsResponseListener {

  public static final SkuDetailsResponseListener instance = new SkuDetailsResponseListener();

  @Override
  public void onProductDetailsResponse(BillingResult billingResult, List skuDetails) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    String log =
        "BillingService: " + billingResult.getResponseCode() + ' ' + billingResult.getDebugMessage();
    Log.d("BillingManager", log);
    // A failed response changes nothing and posts nothing; only the log line above records it.
    if (BillingExtensions.isOk(billingResult)) {
      Iterator listIter = skuDetails.iterator();
      while (listIter.hasNext()) {
        com.android.billingclient.api.ProductDetails details = (com.android.billingclient.api.ProductDetails) listIter.next();
        Map<String, com.android.billingclient.api.ProductDetails> map = BillingManager.skuDetailsMap;
        Intrinsics.checkNotNullExpressionValue(details, "item");
        String productId = details.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "item.productId");
        map.put(productId, details);
      }

      ArrayList<Pair<String, ProductDetails>> pairs =
          new ArrayList<Pair<String, ProductDetails>>();

      // Example: after an "inapp" response with two products and a "subs" response with one, the
      // second post maps all three ids.
      for (Map.Entry<String, com.android.billingclient.api.ProductDetails> entry : BillingManager.skuDetailsMap.entrySet()) {
        com.android.billingclient.api.ProductDetails details = entry.getValue();
        Pair<String, ProductDetails> pair;
        if (details != null) {
          String type = details.getProductType();
          // 3541555 is the hash code of "subs"
          if (type.hashCode() != 3541555 || !type.equals("subs")) {
            pair =
                new Pair<String, ProductDetails>(
                    entry.getKey(), BillingExtensions.toOneTimeDetails(details));
          } else {
            pair =
                new Pair<String, ProductDetails>(
                    entry.getKey(), BillingExtensions.toSubscriptionDetails(details));
          }
        } else {
          pair = null;
        }

        if (pair != null) {
          pairs.add(pair);
        }
      }

      // The pairs follow the map's insertion order, and the resulting map keeps that order.
      Map<String, ProductDetails> productDetailsResp = MapsKt.toMap(pairs);
      BillingManager.mainHandler.post(new SkuDetailsUpdateTask(productDetailsResp));
    }
  }
}
