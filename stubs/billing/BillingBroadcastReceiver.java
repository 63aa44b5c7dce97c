// Stand-in for the Play Billing library's purchases broadcast receiver (not served here), under the
// name App.java uses. Only the Play Store sends these broadcasts and this stand-in has no Play Store
// to trust, so it logs them and reports no purchase.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.play_billing.zzb;

import broadcast.ReceiverHolder;

public final class BillingBroadcastReceiver extends BroadcastReceiver {
    public boolean registered;
    public final ReceiverHolder holder;
    public final PurchasesUpdatedListener listener;

    public BillingBroadcastReceiver(ReceiverHolder holder, PurchasesUpdatedListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        zzb.zzo("BillingBroadcastManager", "Ignored " + intent.getAction() + ": no Play Store here.");
    }
}
