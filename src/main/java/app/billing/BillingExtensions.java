/*
 * Maps billing library results, purchases and product details onto the app's own model types,
 * turning prices from micros into whole currency units.
 */
package app.billing;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;

import java.util.List;

import app.billing.model.ProductDetails;
import app.billing.model.PurchaseInfo;
import billing.BillingResult;
import purchase.AccountIds;

/** Conversions from the billing library's types to the app's billing model. */
public final class BillingExtensions {

  private BillingExtensions() {
  }

  public static boolean isOk(BillingResult result) {
    // A null result counts as failed, so callers can pass a result on without checking it first.
    return result != null && result.getResponseCode() == BillingResult.OK;
  }

  public static PurchaseInfo toPurchaseInfo(Purchase purchase) {
    // Only the purchase's first product id is kept; an empty product list gives a null product.
    List<String> products = purchase.getProducts();
    // Account identifiers can be absent, and then PurchaseInfo gets null instead of an AccountIds.
    AccountIdentifiers ids = purchase.getAccountIdentifiers();
    return new PurchaseInfo(
        purchase.getPurchaseState(),
        purchase.getDeveloperPayload(),
        purchase.isAcknowledged(),
        purchase.isAutoRenewing(),
        purchase.getOrderId(),
        purchase.getOriginalJson(),
        purchase.getPackageName(),
        purchase.getPurchaseTime(),
        purchase.getPurchaseToken(),
        purchase.getSignature(),
        products.isEmpty() ? null : products.get(0),
        ids == null ? null : new AccountIds(ids.getObfuscatedAccountId(), ids.getObfuscatedProfileId()));
  }

  /** Price of a one-time product. */
  public static ProductDetails toOneTimeDetails(
      com.android.billingclient.api.ProductDetails details) {
    com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails offer =
        details.getOneTimePurchaseOfferDetails();
    // Without a one-time offer the title and description are kept, while price text, amount and
    // currency are null.
    if (offer == null) {
      return new ProductDetails(details.getTitle(), details.getDescription(), null, null, null);
    }
    // Micros divided by one million: 1990000 micros gives 1.99.
    return new ProductDetails(details.getTitle(), details.getDescription(), offer.getFormattedPrice(),
        offer.getPriceAmountMicros() / 1_000_000d, offer.getPriceCurrencyCode());
  }

  /** Recurring price of a subscription: the last pricing phase of its first offer. */
  public static ProductDetails toSubscriptionDetails(
      com.android.billingclient.api.ProductDetails details) {
    List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> offers =
        details.getSubscriptionOfferDetails();
    List<com.android.billingclient.api.ProductDetails.PricingPhase> phases =
        offers == null || offers.isEmpty() ? null
            : offers.get(0).getPricingPhases().getPricingPhaseList();
    // No offers, or a first offer with no phases, gives the same priceless details as a product
    // without an offer.
    if (phases == null || phases.isEmpty()) {
      return new ProductDetails(details.getTitle(), details.getDescription(), null, null, null);
    }
    // With phases of a free trial followed by a monthly price, the monthly phase is used.
    com.android.billingclient.api.ProductDetails.PricingPhase phase = phases.get(phases.size() - 1);
    return new ProductDetails(details.getTitle(), details.getDescription(), phase.getFormattedPrice(),
        phase.getPriceAmountMicros() / 1_000_000d, phase.getPriceCurrencyCode());
  }
}
