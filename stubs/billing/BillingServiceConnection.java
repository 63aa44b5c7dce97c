// Stand-in for the Play Billing library's connection to the Play billing service (not served here),
// under the name App.java uses. The stand-in cannot speak the service's protocol, so a service that
// does bind is let go and the setup ends as BILLING_UNAVAILABLE.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingServiceConnection implements ServiceConnection {
    private final BillingClient client;
    private final BillingStateListener listener;

    public BillingServiceConnection(BillingClient client, BillingStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        zzb.zzo("BillingClient", "Billing service connected, but this build has no billing library.");
        client.connectionState = 0;
        client.context.unbindService(this);
        listener.onBillingSetupFinished(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zzb.zzo("BillingClient", "Billing service disconnected.");
        client.connectionState = 0;
        listener.onBillingServiceDisconnected();
    }
}
