package app.platform;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingManager;
import billing.BillingRepository;
import purchases.IapManager;

/**
 * The premium check. Premium means one of the app's products (the lifetime purchase or a
 * subscription) is owned, as the purchase helper's store says. Every gate in the app (ads, themes,
 * backgrounds, export) asks one of the names below, which all give the same answer.
 */
public final class PlatformChecks {

    /** Where owned products are read from; set when the purchase helper is created. */
    public static BillingRepository billingRepository;

    /** Premium state, refreshed whenever a purchase or the product prices come in. */
    public static final MutableLiveData<Boolean> purchaseState = new MutableLiveData<>(Boolean.FALSE);

    private PlatformChecks() {
    }

    /** The first owned product, lifetime first, or null when nothing is owned. */
    public static String getPurchasedSku() {
        BillingRepository repository = billingRepository;
        if (repository == null) {
            return null;
        }
        List<String> products = new ArrayList<>(BillingManager.inAppSkus);
        products.addAll(BillingManager.subscriptionSkus);
        for (String sku : products) {
            if (repository.isPurchased(sku)) {
                return sku;
            }
        }
        return null;
    }

    public static boolean isPremium() {
        return getPurchasedSku() != null;
    }

    public static boolean isUnlocked() {
        return isPremium();
    }

    public static boolean hasFullAccess() {
        return isPremium();
    }

    /** True when the open-app ad is not to be shown, i.e. for premium users. */
    public static boolean isSupported() {
        return isPremium();
    }

    public static boolean shouldSkipAds() {
        return isPremium();
    }

    /** Starts the purchase of sku through the purchase helper. */
    public static void purchase(Activity activity, String sku) {
        if (IapManager.iapHelper != null) {
            IapManager.iapHelper.purchase(activity, sku);
        }
    }

    public static void openStoreListing(Activity activity, String sku) {
        purchase(activity, sku);
    }

    /** Publishes the current premium state to purchaseState observers. */
    public static void notifyPurchaseStateChanged() {
        Boolean premium = isPremium();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            purchaseState.setValue(premium);
        } else {
            purchaseState.postValue(premium);
        }
    }
}
