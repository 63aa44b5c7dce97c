/*
 * Immutable record of one purchase: its state, payload, acknowledgement and auto-renew flags,
 * order id, raw JSON, package name, time, token, signature, sku and account identifiers, all fixed
 * by the constructor. equals compares all twelve fields and hashCode mixes the same twelve, so
 * equal instances also hash alike. toString prints every field in the same order as the
 * constructor, including the raw JSON, token and signature.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;
import purchase.AccountIds;

public final class PurchaseInfo {
    public final AccountIds accountIdentifiers;
    public final String developerPayload;
    public final boolean isAcknowledged;
    public final boolean isAutoRenewing;
    public final String orderId;
    public final String originalJson;
    public final String packageName;
    public final long purchaseTime;
    public final String purchaseToken;
    public final int purchaseState;
    public final String signature;
    public final String sku;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PurchaseInfo(purchaseState=");
        builder.append(this.purchaseState);
        builder.append(", developerPayload=");
        builder.append(this.developerPayload);
        builder.append(", isAcknowledged=");
        builder.append(this.isAcknowledged);
        builder.append(", isAutoRenewing=");
        builder.append(this.isAutoRenewing);
        builder.append(", orderId=");
        builder.append(this.orderId);
        builder.append(", originalJson=");
        builder.append(this.originalJson);
        builder.append(", packageName=");
        builder.append(this.packageName);
        builder.append(", purchaseTime=");
        builder.append(this.purchaseTime);
        builder.append(", purchaseToken=");
        builder.append(this.purchaseToken);
        builder.append(", signature=");
        builder.append(this.signature);
        builder.append(", sku=");
        builder.append(this.sku);
        builder.append(", accountIdentifiers=");
        builder.append(this.accountIdentifiers);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Arguments are stored unchanged; object references may be null, and no range is checked for
     * purchaseState or purchaseTime.
     */
    public PurchaseInfo(int purchaseState, String developerPayload, boolean isAcknowledged, boolean isAutoRenewing, String orderId, String originalJson, String packageName, long purchaseTime, String purchaseToken, String signature, String sku, AccountIds accountIdentifiers) {
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.isAcknowledged = isAcknowledged;
        this.isAutoRenewing = isAutoRenewing;
        this.orderId = orderId;
        this.originalJson = originalJson;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.sku = sku;
        this.accountIdentifiers = accountIdentifiers;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise all twelve fields must match, primitives by ==
        // and objects through Intrinsics.areEqual, which counts two nulls as equal. The first
        // mismatch stops the chain and falls through to false.
        if (this != obj) {
            if (obj instanceof PurchaseInfo) {
                PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
                if (this.purchaseState == purchaseInfo.purchaseState && Intrinsics.areEqual(this.developerPayload, purchaseInfo.developerPayload) && this.isAcknowledged == purchaseInfo.isAcknowledged && this.isAutoRenewing == purchaseInfo.isAutoRenewing && Intrinsics.areEqual(this.orderId, purchaseInfo.orderId) && Intrinsics.areEqual(this.originalJson, purchaseInfo.originalJson) && Intrinsics.areEqual(this.packageName, purchaseInfo.packageName) && this.purchaseTime == purchaseInfo.purchaseTime && Intrinsics.areEqual(this.purchaseToken, purchaseInfo.purchaseToken) && Intrinsics.areEqual(this.signature, purchaseInfo.signature) && Intrinsics.areEqual(this.sku, purchaseInfo.sku) && Intrinsics.areEqual(this.accountIdentifiers, purchaseInfo.accountIdentifiers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from purchaseState and, for each further field in constructor order, adds its
        // hash and multiplies by 31; a null object adds 0, and a boolean adds 1 when true and 0
        // when false.
        int stateHash = this.purchaseState * 31;
        String payload = this.developerPayload;
        int accountHash = 0;
        int withPayload = (stateHash + (payload != null ? payload.hashCode() : 0)) * 31;
        int withAcknowledged = (withPayload + (this.isAcknowledged ? 1 : 0)) * 31;
        int withAutoRenewing = (withAcknowledged + (this.isAutoRenewing ? 1 : 0)) * 31;
        String order = this.orderId;
        int withOrderId = (withAutoRenewing + (order != null ? order.hashCode() : 0)) * 31;
        String json = this.originalJson;
        int withJson = (withOrderId + (json != null ? json.hashCode() : 0)) * 31;
        String packageNameValue = this.packageName;
        // The long purchaseTime is folded into an int by XOR-ing its high 32 bits into its low 32,
        // the same formula Long.hashCode uses; for example, a time of 2^32+5 contributes 1^5 = 4.
        int withTime = (((withJson + (packageNameValue != null ? packageNameValue.hashCode() : 0)) * 31) + ((int) (this.purchaseTime ^ (this.purchaseTime >>> 32)))) * 31;
        String token = this.purchaseToken;
        int withToken = (withTime + (token != null ? token.hashCode() : 0)) * 31;
        String signatureValue = this.signature;
        int withSignature = (withToken + (signatureValue != null ? signatureValue.hashCode() : 0)) * 31;
        String skuValue = this.sku;
        int withSku = (withSignature + (skuValue != null ? skuValue.hashCode() : 0)) * 31;
        AccountIds accounts = this.accountIdentifiers;
        // accountIdentifiers is the last term, so its hash is added without a final multiply by
        // 31.
        if (accounts != null) {
            accountHash = accounts.hashCode();
        }
        return withSku + accountHash;
    }
}
