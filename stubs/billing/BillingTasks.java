// Stand-in for the Play Billing library's internal tasks (consume, acknowledge, owned-purchases
// query) and their timeouts (not served here). A task would call the Play billing service; this
// stand-in has none, so each task answers with the client's connection error.
package billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.concurrent.Callable;

public final class BillingTasks {
    private BillingTasks() {
    }

    public static final class Consume implements Callable<Void> {
        private final BillingClient client;
        private final ConsumeParams params;
        private final ConsumeResponseListener listener;

        public Consume(BillingClient client, ConsumeParams params, ConsumeResponseListener listener) {
            this.client = client;
            this.params = params;
            this.listener = listener;
        }

        @Override
        public Void call() {
            // Answers from the connection state alone, so a connected client (state 2) gets
            // INTERNAL_ERROR; the library would send the consume request to the service instead.
            BillingResult result = client.connectionErrorResult();
            client.callbackHandler().post(() -> listener.onConsumeResponse(result, params.purchaseToken));
            return null;
        }
    }

    public static final class ConsumeTimeout implements Runnable {
        private final ConsumeParams params;
        private final ConsumeResponseListener listener;

        public ConsumeTimeout(ConsumeParams params, ConsumeResponseListener listener) {
            this.params = params;
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onConsumeResponse(BillingResponseCode.SERVICE_TIMEOUT, params.purchaseToken);
        }
    }

    public static final class Acknowledge implements Callable<Void> {
        private final BillingClient client;
        private final AcknowledgePurchaseParams params;
        private final AcknowledgePurchaseResponseListener listener;

        public Acknowledge(BillingClient client, AcknowledgePurchaseParams params,
                AcknowledgePurchaseResponseListener listener) {
            this.client = client;
            this.params = params;
            this.listener = listener;
        }

        @Override
        public Void call() {
            BillingResult result = client.connectionErrorResult();
            client.callbackHandler().post(() -> listener.onAcknowledgePurchaseResponse(result));
            return null;
        }
    }

    public static final class AcknowledgeTimeout implements Runnable {
        private final AcknowledgePurchaseResponseListener listener;

        public AcknowledgeTimeout(AcknowledgePurchaseResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onAcknowledgePurchaseResponse(BillingResponseCode.SERVICE_TIMEOUT);
        }
    }

    public static final class QueryPurchases implements Callable<Void> {
        private final BillingClient client;
        private final String productType;
        private final PurchasesResponseListener listener;

        public QueryPurchases(BillingClient client, String productType, PurchasesResponseListener listener) {
            this.client = client;
            this.productType = productType;
            this.listener = listener;
        }

        @Override
        public Void call() {
            // productType is never read; the library's query asks the service for owned purchases
            // of that type only.
            BillingResult result = client.connectionErrorResult();
            client.callbackHandler().post(() -> listener.onQueryPurchasesResponse(result, zzu.zzl()));
            return null;
        }
    }

    public static final class QueryPurchasesTimeout implements Runnable {
        private final PurchasesResponseListener listener;

        public QueryPurchasesTimeout(PurchasesResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onQueryPurchasesResponse(BillingResponseCode.SERVICE_TIMEOUT, zzu.zzl());
        }
    }
}
