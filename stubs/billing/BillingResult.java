// Stand-in for com.android.billingclient.api.BillingResult of the Play Billing library (not served
// here), under the name App.java uses: a response code and a debug message.
package billing;

public final class BillingResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
