/*
 * Builds the premium purchase screen: binds its views, fills the feature list, shows store prices
 * and wires the purchase buttons. initViews runs updateButtonVisibility and updatePrices once,
 * then observes the shared purchase state through a PurchaseObserver given this activity.
 * updatePrices converts the billing manager's cached store product details into ProductDetails
 * keyed by SKU. From these it writes the monthly, yearly and lifetime prices, the yearly per-month
 * price and saving, and the current plan's state. updateButtonVisibility switches between the plan
 * choices and the purchased view based on PlatformChecks.
 */
package com.zalnotec.supernote.colornotes.ui.feature.premium;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.MapsKt;

import app.dialog.BaseBindingActivity;
import activity.ClickListener;
import activity.DismissClickListener;
import activity.PurchaseObserver;
import app.addnote.SwitchClickListener;

import app.adapter.ItemAdapter;

import app.billing.BillingExtensions;
import app.billing.BillingManager;
import billing.BillingRepository;

import com.zalnotec.supernote.colornotes.R;

import databinding.ActivityPremiumBinding;

import app.ui.delegate.FeatureItemDelegate;

import androidx.viewbinding.ViewBindings;

import app.home.HomeClickListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Map;

import listeners.ScreenActionListener;

import app.billing.model.ProductDetails;

import app.platform.PlatformChecks;

import utils.CollectionUtils;

public class PremiumActivity extends BaseBindingActivity {


  @Override
  public final androidx.viewbinding.ViewBinding createBinding() {
    // Inflated with no parent and left unattached; the root is cast to NestedScrollView when the
    // binding is built.
    View view = getLayoutInflater().inflate(R.layout.activity_premium, null, false);
    // id is set before each lookup, so when one comes back null the exception names that first
    // missing view; several views are only checked for presence and not kept in the binding.
    int id = R.id.buttonClose;
    AppCompatImageView buttonClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.buttonClose);
    if (buttonClose != null) {
      id = R.id.buttonFreeTrial;
      LinearLayout buttonFreeTrial = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonFreeTrial);
      if (buttonFreeTrial != null) {
        id = R.id.buttonLifeTime;
        CardView buttonLifeTime = (CardView) ViewBindings.findChildViewById(view, R.id.buttonLifeTime);
        if (buttonLifeTime != null) {
          id = R.id.buttonManager;
          LinearLayout buttonManager = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonManager);
          if (buttonManager != null) {
            id = R.id.buttonMonthly;
            CardView buttonMonthly = (CardView) ViewBindings.findChildViewById(view, R.id.buttonMonthly);
            if (buttonMonthly != null) {
              id = R.id.buttonRestore;
              TextView buttonRestore = (TextView) ViewBindings.findChildViewById(view, R.id.buttonRestore);
              if (buttonRestore != null) {
                id = R.id.buttonYearly;
                CardView buttonYearly = (CardView) ViewBindings.findChildViewById(view, R.id.buttonYearly);
                if (buttonYearly != null) {
                  id = R.id.cardPurchaseSuccess;
                  if ((CardView) ViewBindings.findChildViewById(view, R.id.cardPurchaseSuccess) != null) {
                    id = R.id.groupItems;
                    Group groupItems = (Group) ViewBindings.findChildViewById(view, R.id.groupItems);
                    if (groupItems != null) {
                      id = R.id.groupPurchaseSuccess;
                      Group groupPurchaseSuccess = (Group) ViewBindings.findChildViewById(view, R.id.groupPurchaseSuccess);
                      if (groupPurchaseSuccess != null) {
                        id = R.id.llItems;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llItems) != null) {
                          id = R.id.recyclerViewUnlockFeature;
                          RecyclerView recyclerViewUnlockFeature =
                              (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewUnlockFeature);
                          if (recyclerViewUnlockFeature != null) {
                            id = R.id.tvDesc1;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvDesc1) != null) {
                              id = R.id.tvDesc2;
                              if ((TextView) ViewBindings.findChildViewById(view, R.id.tvDesc2) != null) {
                                id = R.id.tvLifeTimePrice;
                                TextView tvLifeTimePrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvLifeTimePrice);
                                if (tvLifeTimePrice != null) {
                                  id = R.id.tvMonthlyPrice;
                                  TextView tvMonthlyPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvMonthlyPrice);
                                  if (tvMonthlyPrice != null) {
                                    id = R.id.tvPurchaseState;
                                    TextView tvPurchaseState = (TextView) ViewBindings.findChildViewById(view, R.id.tvPurchaseState);
                                    if (tvPurchaseState != null) {
                                      id = R.id.tvSaleYearly;
                                      TextView tvSaleYearly = (TextView) ViewBindings.findChildViewById(view, R.id.tvSaleYearly);
                                      if (tvSaleYearly != null) {
                                        id = R.id.tvStartFreeTrial;
                                        TextView tvStartFreeTrial = (TextView) ViewBindings.findChildViewById(view, R.id.tvStartFreeTrial);
                                        if (tvStartFreeTrial != null) {
                                          id = R.id.tvTitle;
                                          if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                            id = R.id.tvYearlyPrice;
                                            TextView tvYearlyPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvYearlyPrice);
                                            if (tvYearlyPrice != null) {
                                              id = R.id.tvYearlyPrice2;
                                              TextView tvYearlyPrice2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvYearlyPrice2);
                                              if (tvYearlyPrice2 != null) {
                                                id = R.id.tvYearlyRawPrice;
                                                TextView tvYearlyRawPrice =
                                                    (TextView) ViewBindings.findChildViewById(view, R.id.tvYearlyRawPrice);
                                                if (tvYearlyRawPrice != null) {
                                                  return new ActivityPremiumBinding((NestedScrollView) view,
                                                      buttonClose, buttonFreeTrial, buttonLifeTime, buttonManager,
                                                      buttonMonthly, buttonRestore, buttonYearly, groupItems,
                                                      groupPurchaseSuccess, recyclerViewUnlockFeature,
                                                      tvLifeTimePrice, tvMonthlyPrice, tvPurchaseState,
                                                      tvSaleYearly, tvStartFreeTrial, tvYearlyPrice,
                                                      tvYearlyPrice2, tvYearlyRawPrice);
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a required view was null; getResourceName turns the last checked id into
    // its resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void initViews() {
    // One FeatureItemDelegate per string in the array, kept in array order.
    String[] features = getResources().getStringArray(R.array.premium_feature);
    ArrayList<FeatureItemDelegate> delegates = new ArrayList<>();
    for (String feature : features) {
      delegates.add(new FeatureItemDelegate(feature));
    }
    ItemAdapter<FeatureItemDelegate> adapter = new ItemAdapter<>(delegates, false);
    ((ActivityPremiumBinding) binding).recyclerViewUnlockFeature.setAdapter(adapter);
    // Both run now against the current state, before any purchase-state change arrives through the
    // observer.
    updateButtonVisibility();
    updatePrices();
    // LiveData delivers to the observer only while this activity is at least started and removes
    // it when the activity is destroyed.
    PlatformChecks.purchaseState.observe(this, new PurchaseObserver(this));
    ((ActivityPremiumBinding) binding).buttonRestore.setOnClickListener(new DismissClickListener());
    ((ActivityPremiumBinding) binding).buttonMonthly.setOnClickListener(new ScreenActionListener(this, 2));
    ((ActivityPremiumBinding) binding).buttonYearly.setOnClickListener(new SwitchClickListener(this, 3));
    ((ActivityPremiumBinding) binding).buttonLifeTime.setOnClickListener(new HomeClickListener(this, 1));
    ((ActivityPremiumBinding) binding).buttonManager.setOnClickListener(new ClickListener(this, 0));
    ((ActivityPremiumBinding) binding).buttonClose.setOnClickListener(new app.home.ClickListener(this, 1));
    ((ActivityPremiumBinding) binding).buttonFreeTrial.setOnClickListener(new SwitchClickListener(this, 3));
  }

  public final void updatePrices() {
    BillingRepository mBillingRepository = PlatformChecks.billingRepository;
    LinkedHashMap skuDetailsMap = BillingManager.skuDetailsMap;
    // Sized to the map because each entry yields exactly one pair.
    ArrayList pairs = new ArrayList<>(skuDetailsMap.size());
    // Subscriptions show their recurring price, all others the one-time price. A null value maps its
    // key to null.
    for (Object item : skuDetailsMap.entrySet()) {
      Map.Entry entry = (Map.Entry) item;
      ProductDetails details = null;
      if (!BillingManager.subscriptionSkus.contains(entry.getKey())) {
        BillingManager.inAppSkus.contains(entry.getKey());
        Object key = entry.getKey();
        com.android.billingclient.api.ProductDetails value = (com.android.billingclient.api.ProductDetails) entry.getValue();
        if (value != null) {
          details = BillingExtensions.toOneTimeDetails(value);
        }
        pairs.add(new kotlin.Pair<>(key, details));
      } else {
        Object key = entry.getKey();
        com.android.billingclient.api.ProductDetails value = (com.android.billingclient.api.ProductDetails) entry.getValue();
        if (value != null) {
          details = BillingExtensions.toSubscriptionDetails(value);
        }
        pairs.add(new kotlin.Pair<>(key, details));
      }
    }
    // The keys all come from one map, so no pair overwrites another.
    Map map = MapsKt.toMap(pairs);
    // A lookup yields null when the SKU is not in the cache or its details were null, and the
    // matching price views are then left untouched.
    ProductDetails skuDetailsDetailsMonthly = (ProductDetails) map.get("com.zalnotec.supernote_monthly");
    ProductDetails skuDetailsDetailsYearly = (ProductDetails) map.get("com.zalnotec.supernote_yearly");
    // The store's preformatted price string is shown as is.
    if (skuDetailsDetailsMonthly != null) {
      ((ActivityPremiumBinding) binding).tvMonthlyPrice.setText(skuDetailsDetailsMonthly.price);
    }
    if (skuDetailsDetailsYearly != null) {
      // A missing amount counts as 0, which shows a per-month price of 0.
      double price = skuDetailsDetailsYearly.priceAmount != null ?
          skuDetailsDetailsYearly.priceAmount : 0;
      // For example 59.99 a year gives 4.99916 a month.
      double priceByMonth = price / 12;
      NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
      // With no fraction digits that amount formats as 5, in the yearly product's currency and the
      // default locale's pattern.
      currencyInstance.setMaximumFractionDigits(0);
      // Currency.getInstance throws for a null or unknown ISO 4217 code, so the yearly product
      // must carry a valid one.
      currencyInstance.setCurrency(Currency.getInstance(skuDetailsDetailsYearly.priceCurrencyCode));
      // Only this figure is formatted here; the other price views take the store's price strings
      // unchanged.
      String priceByMonthString = currencyInstance.format(priceByMonth);
      ((ActivityPremiumBinding) binding).tvYearlyPrice.setText(priceByMonthString);
      ((ActivityPremiumBinding) binding).tvYearlyPrice2.setText(
          getString(R.string.yearly_bt, skuDetailsDetailsYearly.price));
      ((ActivityPremiumBinding) binding).tvStartFreeTrial.setText(getString(R.string.start_free_trial_message, "3"));
      // The raw-price view is made visible and the saving is shown only when the monthly product
      // is known as well.
      if (skuDetailsDetailsMonthly != null) {
        CollectionUtils.setVisible(((ActivityPremiumBinding) binding).tvYearlyRawPrice, true);
        ((ActivityPremiumBinding) binding).tvYearlyRawPrice.setText(skuDetailsDetailsMonthly.price);
        // The saving is 100 minus the unrounded per-month yearly price as a whole percent of the
        // monthly price, truncated by the int cast; with 4.99916 against 9.99 the ratio is
        // 0.50042, times 100 is 50.04, cast to 50, so the saving is 50, shown with a percent sign
        // appended after the formatted string.
        int sale = 100 - (int)((priceByMonth / (skuDetailsDetailsMonthly.priceAmount * 1.0d)) * 100);
        ((ActivityPremiumBinding) binding).tvSaleYearly.setText(
            getString(R.string.premium_sale, String.valueOf(sale)) + "%");
      }
    }
    // The lifetime price follows the same rule and is shown only when its details are found.
    ProductDetails skuDetailsDetailsOneTime =
        (ProductDetails) map.get("com.zalnotec.supernote.colornotes_lifetime");
    if (skuDetailsDetailsOneTime != null) {
      ((ActivityPremiumBinding) binding).tvLifeTimePrice.setText(skuDetailsDetailsOneTime.price);
    }
    // isEmpty covers both null and empty, leaving the purchase state text unchanged; matches
    // ignore case, and any other SKU also leaves it unchanged.
    String currentSku = PlatformChecks.getPurchasedSku();
    if (!TextUtils.isEmpty(currentSku)) {
      if (currentSku.equalsIgnoreCase("com.zalnotec.supernote.colornotes_lifetime")) {
        ((ActivityPremiumBinding) binding).tvPurchaseState.setText(R.string.purchased);
      } else if (currentSku.equalsIgnoreCase("com.zalnotec.supernote_yearly") ||
          currentSku.equalsIgnoreCase("com.zalnotec.supernote_monthly")) {
        ((ActivityPremiumBinding) binding).tvPurchaseState.setText(R.string.auto_renew);
      }
    }
  }

  /**
   * Starts this activity with an explicit intent and no extras.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, PremiumActivity.class);
    context.startActivity(intent);
  }

  public final void updateButtonVisibility() {
    // When premium, the success group shows and the plan choices become INVISIBLE, keeping their
    // layout space; otherwise the success group is GONE and the choices show.
    if (PlatformChecks.isPremium()) {
      ((ActivityPremiumBinding) binding).groupPurchaseSuccess.setVisibility(View.VISIBLE);
      ((ActivityPremiumBinding) binding).groupItems.setVisibility(View.INVISIBLE);
      // The manage button is hidden only for the lifetime purchase and shown in any other premium
      // state; the non-premium branch leaves its visibility as it was.
      if (PlatformChecks.billingRepository.isPurchased("com.zalnotec.supernote.colornotes_lifetime")) {
        ((ActivityPremiumBinding) binding).buttonManager.setVisibility(View.GONE);
      } else {
        ((ActivityPremiumBinding) binding).buttonManager.setVisibility(View.VISIBLE);
      }
    } else {
      ((ActivityPremiumBinding) binding).groupPurchaseSuccess.setVisibility(View.GONE);
      ((ActivityPremiumBinding) binding).groupItems.setVisibility(View.VISIBLE);
    }
  }

}
