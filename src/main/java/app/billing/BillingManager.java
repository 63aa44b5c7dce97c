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
import app.data.RepoModule;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import r2.a0_2;
import r2.c_2;
import r2.d_2;
import r2.f_2;
import r2.j_2;
import r2.n_2;
import r2.o;
import r2.s_2;
import r2.v_2;

public final class BillingManager {

  public static String publicKey;
  public static List<String> inAppSkus = (List) EmptyList.INSTANCE;
  public static List<String> consumableSkus = (List) EmptyList.INSTANCE;
  public static List<String> subscriptionSkus = (List) EmptyList.INSTANCE;
  public static final LinkedHashMap<String, j_2> skuDetailsMap = new LinkedHashMap<>();

  public static PurchaseCallback purchaseListener;
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static final Lazy executor = RepoModule.lazy(SingleThreadExecutorFactory.instance);

  public static c_2 billingClient;

  public static final PurchasesUpdatedListener purchasesUpdatedListener =
      PurchasesUpdatedListener.instance;

  public static final d_2 billingClientStateListener =
      new d_2() {
        @Override
        public void b(f_2 billingResult) {
          Intrinsics.checkNotNullParameter(billingResult, "billingResult");
          String service =
              "BillingService: " + billingResult.a + ' ' + billingResult.b;
          new Timer(service);
          if (androidx.navigation.fragment.b_2.e(billingResult)) {
            if (!(inAppSkus.isEmpty() && consumableSkus.isEmpty())) {
              ArrayList<String> products = new ArrayList<>();
              products.addAll(inAppSkus);
              products.addAll(consumableSkus);

              ArrayList<n_2.b_2> skuList = createProductList("inapp", products);
              n_2.a_2 params = new n_2.a_2();
              params.a(skuList);
              n_2 skuDetailsParams = new n_2(params);

              c_2 billingClientResp = billingClient;
              if (billingClientResp != null) {
                billingClientResp.d(
                    skuDetailsParams, skuDetailsResponseListener);
              }
            }
            if (!subscriptionSkus.isEmpty()) {
              ArrayList<n_2.b_2> skuList = createProductList("subs", subscriptionSkus);
              n_2.a_2 params = new n_2.a_2();
              params.a(skuList);
              n_2 skuDetailsParams = new n_2(params);
              c_2 billingClientResp = billingClient;
              if (billingClientResp != null) {
                billingClientResp.d(
                    skuDetailsParams, skuDetailsResponseListener);
              }
            }

            // Query the purchases already owned
            c_2 billingClientResp = billingClient;
            if (billingClientResp != null) {
              o params = new o();
              params.a = "inapp";
              PurchaseQueryListener listener = PurchaseQueryListener.instance;
              String productType = "inapp";
              f_2 invalidProductTypeResult;
              if (!billingClientResp.c()) {
                invalidProductTypeResult = a0_2.j;
              } else if (TextUtils.isEmpty(productType)) {
                zzb.zzo("BillingClient", "Please provide a valid product type.");
                invalidProductTypeResult = a0_2.e;
              } else if (billingClientResp.g(new v_2(billingClientResp, productType, listener), 30000L, new s_2(listener), billingClientResp.e()) == null) {
                invalidProductTypeResult = billingClientResp.f();
              }
              else {
                  return;
              }
              listener.a(invalidProductTypeResult, zzu.zzl());
            }
          }
        }

        @Override
        public void a() {
          String message = "BillingService: onBillingServiceDisconnected: disconnect service";
          new Timer(message);
        }
      };

  public static final ArrayList<n_2.b_2> createProductList(
      String productType, List<String> skuList) {
    final ArrayList<n_2.b_2> products = new ArrayList<>();
    if (!skuList.isEmpty()) {
      final Iterator<String> skuIter = skuList.iterator();
      while (skuIter.hasNext()) {
        final String s = skuIter.next();
        final n_2.b_2.a_2 builder = new n_2.b_2.a_2();
        builder.a = s;
        builder.b = productType;
        if (builder.a == null) {
          throw new IllegalArgumentException("Product id must be provided.");
        } else {
          products.add(new n_2.b_2(builder));
        }
      }
    }
    return products;
  }

  public static final SkuDetailsResponseListener skuDetailsResponseListener =
      SkuDetailsResponseListener.instance;
}
