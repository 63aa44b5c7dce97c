// Stand-in for the Play Billing library's holder of its purchases broadcast receiver (not served
// here), under the name App.java uses: the receiver and the context it is registered with.
package broadcast;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

import billing.BillingBroadcastReceiver;

public final class ReceiverHolder {
    /** A {@link BillingBroadcastReceiver}. */
    public final Object receiver;
    /** The application {@link Context}. */
    public final Object context;

    public ReceiverHolder(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiver = new BillingBroadcastReceiver(this, listener);
    }
}
