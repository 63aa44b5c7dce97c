// Stand-in for the Play Billing library's client (com.android.billingclient.api.BillingClientImpl,
// not served here), under the name App.java uses. App.java runs the connection steps itself and
// reads and writes the fields below. This client never reaches the ready state (2): no Play billing
// service is spoken to, so every call answers with the connection error at once.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import broadcast.ReceiverHolder;

public final class BillingClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    public final ReceiverHolder receiverHolder;
    public BillingServiceConnection serviceConnection;
    public final Context context;
    public final String libraryVersion = "6.1.0";
    public final boolean enablePendingPurchases;
    /** Whether the connected service takes purchase acknowledgements; false while not connected. */
    public boolean acknowledgeSupported;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public BillingClient(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.enablePendingPurchases = enablePendingPurchases;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.receiverHolder = new ReceiverHolder(this.context, listener);
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(isReady() ? BillingResponseCode.BILLING_UNAVAILABLE
                : connectionErrorResult(), new ArrayList<>());
    }

    /** The handler results are posted on: the calling thread's looper, else the main one. */
    public Handler callbackHandler() {
        Looper looper = Looper.myLooper();
        return looper == null ? uiHandler : new Handler(looper);
    }

    /** The result reported when a call cannot be made for want of a connection. */
    public BillingResult connectionErrorResult() {
        return (connectionState == 0 || connectionState == 3)
                ? BillingResponseCode.SERVICE_DISCONNECTED : BillingResponseCode.INTERNAL_ERROR;
    }

    /**
     * Runs task on the client's worker threads and runs onTimeout on handler if the task is not
     * done after the timeout. Returns null when the task could not be started.
     */
    public <T> Future<T> executeAsync(Callable<T> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "PlayBillingLibrary");
                thread.setDaemon(true);
                return thread;
            });
        }
        try {
            Future<T> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzo("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95d));
            return future;
        } catch (Exception e) {
            zzb.zzo("BillingClient", "Async task throws exception! " + e);
            return null;
        }
    }
}
