// Stand-in for the entry point of the maker's in-app purchase helper (not served here): the helper
// instance App.java creates, and the purchase callback App.java hands to BillingManager. The
// callback records a purchase the billing flow reports as owned and refreshes the premium state;
// with no billing service here, no purchase is ever reported.
package purchases;

import java.util.Map;

import app.billing.callback.PurchaseCallback;
import app.billing.model.ProductDetails;
import app.billing.model.PurchaseInfo;
import app.platform.PlatformChecks;
import com.ji.adshelper.biling.IapHelperImpl;

public final class IapManager {
    public static IapHelperImpl iapHelper;

    public static final PurchaseCallback purchaseListener = new PurchaseCallback() {
        @Override
        public void onBillingFlowDone(boolean userCancelled) {
            PlatformChecks.notifyPurchaseStateChanged();
        }

        /** A purchase found again by the owned-purchases query. */
        @Override
        public void onPurchaseSuccess(PurchaseInfo purchase) {
            record(purchase);
        }

        /** A purchase reported by a billing flow (not a restore). */
        @Override
        public void onPurchaseFailed(PurchaseInfo purchase) {
            record(purchase);
        }

        @Override
        public void onProductDetailsLoaded(Map<String, ProductDetails> details) {
            PlatformChecks.notifyPurchaseStateChanged();
        }
    };

    private static void record(PurchaseInfo purchase) {
        // 1 = purchased; pending purchases (2) do not unlock anything.
        if (iapHelper != null && purchase != null && purchase.purchaseState == 1) {
            iapHelper.recordPurchase(purchase.sku);
        }
        PlatformChecks.notifyPurchaseStateChanged();
    }

    private IapManager() {
    }
}
