// Stand-in for the fixed results of the Play Billing library's client (not served here), under the
// name App.java uses: each outcome of a billing call as a ready BillingResult.
package billing;

/**
 * Unlike the library's BillingClient.BillingResponseCode, which holds int codes, each member here
 * is a whole BillingResult; codes 5 and 6 are DEVELOPER_ERROR and ERROR.
 */
public final class BillingResponseCode {
    public static final BillingResult SERVICE_CONNECTED =
            new BillingResult(BillingResult.OK, "Service connection is valid. No need to re-initialize.");
    public static final BillingResult CONNECTION_IN_PROGRESS =
            new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult CLIENT_CLOSED =
            new BillingResult(5, "Client was already closed and can't be reused. Please create another instance.");
    public static final BillingResult BILLING_UNAVAILABLE =
            new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult SERVICE_DISCONNECTED =
            new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult FEATURE_NOT_SUPPORTED =
            new BillingResult(-2, "Client does not support the feature.");
    public static final BillingResult SERVICE_TIMEOUT =
            new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult INTERNAL_ERROR =
            new BillingResult(6, "An internal error occurred.");
    public static final BillingResult INVALID_PRODUCT_TYPE =
            new BillingResult(5, "Invalid product type.");
    public static final BillingResult INVALID_PURCHASE_TOKEN =
            new BillingResult(5, "Invalid purchase token.");

    private BillingResponseCode() {
    }
}
