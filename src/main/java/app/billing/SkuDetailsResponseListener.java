package app.billing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

import app.billing.model.ProductDetails;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import r2.f_2;
import r2.j_2;
import r2.k_2;

public final class SkuDetailsResponseListener implements k_2 {

  public static final SkuDetailsResponseListener instance = new SkuDetailsResponseListener();

  @Override
  public void a(f_2 billingResult, ArrayList skuDetails) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    String log =
        "BillingService: " + billingResult.a + ' ' + billingResult.b;
    new Timer(log);
    if (androidx.navigation.fragment.b_2.e(billingResult)) {
      Iterator listIter = skuDetails.iterator();
      while (listIter.hasNext()) {
        j_2 details = (j_2) listIter.next();
        Map<String, j_2> map = BillingManager.skuDetailsMap;
        Intrinsics.checkNotNullExpressionValue(details, "item");
        String productId = details.c;
        Intrinsics.checkNotNullExpressionValue(productId, "item.productId");
        map.put(productId, details);
      }

      ArrayList<Pair<String, ProductDetails>> pairs =
          new ArrayList<Pair<String, ProductDetails>>();

      for (Map.Entry<String, j_2> entry : BillingManager.skuDetailsMap.entrySet()) {
        j_2 details = entry.getValue();
        Pair<String, ProductDetails> pair;
        if (details != null) {
          String type = details.d;
          // 3541555 is the hash code of "subs"
          if (type.hashCode() != 3541555 || !type.equals("subs")) {
            pair =
                new Pair<String, ProductDetails>(
                    entry.getKey(), androidx.navigation.fragment.b_2.f(details));
          } else {
            pair =
                new Pair<String, ProductDetails>(
                    entry.getKey(), androidx.navigation.fragment.b_2.g(details));
          }
        } else {
          pair = null;
        }

        if (pair != null) {
          pairs.add(pair);
        }
      }

      Map<String, ProductDetails> productDetailsResp = MapsKt.toMap(pairs);
      BillingManager.mainHandler.post(new SkuDetailsUpdateTask(productDetailsResp));
    }
  }
}
