// Stand-in for com.android.billingclient.api.BillingClientStateListener of the Play Billing library
// (not served here), under the name App.java uses.
package billing;

public interface BillingStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
