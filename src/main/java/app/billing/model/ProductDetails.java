/*
 * Immutable value holding a product's title, description, display price, numeric amount and
 * currency code, all set once by the constructor and any of them possibly null. toString, equals
 * and hashCode all cover the same five fields, so two instances with matching fields compare equal
 * and also hash alike.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;
import text.StringBuilders;

public final class ProductDetails {
    public final String description;
    public final String price;
    public final String priceCurrencyCode;
    public final Double priceAmount;
    public final String title;

    @Override
    public final String toString() {
        // Fields are written in constructor order; the last field and the closing text are handed
        // to StringBuilders.appendLast, whose String result is returned.
        StringBuilder builder = new StringBuilder("ProductDetails(title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", priceAmount=");
        builder.append(this.priceAmount);
        builder.append(", priceCurrencyCode=");
        return StringBuilders.appendLast(builder, this.priceCurrencyCode, ")");
    }

    public ProductDetails(String title, String description, String price, Double priceAmount, String priceCurrencyCode) {
        this.title = title;
        this.description = description;
        this.price = price;
        this.priceAmount = priceAmount;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be a ProductDetails whose
        // five fields all match, with Intrinsics.areEqual counting two nulls as equal.
        if (this != obj) {
            if (obj instanceof ProductDetails) {
                ProductDetails productDetails = (ProductDetails) obj;
                if (Intrinsics.areEqual(this.title, productDetails.title) && Intrinsics.areEqual(this.description, productDetails.description) && Intrinsics.areEqual(this.price, productDetails.price) && Intrinsics.areEqual(this.priceAmount, productDetails.priceAmount) && Intrinsics.areEqual(this.priceCurrencyCode, productDetails.priceCurrencyCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with the multiply-by-31 scheme, a null field adding 0.
        // Example: title "a" (hash 97) with every other field null gives 97*31^4 = 89581537.
        String title = this.title;
        int currencyHash = 0;
        int titleHash = (title != null ? title.hashCode() : 0) * 31;
        String description = this.description;
        int withDescription = (titleHash + (description != null ? description.hashCode() : 0)) * 31;
        String price = this.price;
        int withPrice = (withDescription + (price != null ? price.hashCode() : 0)) * 31;
        Double amount = this.priceAmount;
        int withAmount = (withPrice + (amount != null ? amount.hashCode() : 0)) * 31;
        String currencyCode = this.priceCurrencyCode;
        if (currencyCode != null) {
            currencyHash = currencyCode.hashCode();
        }
        return withAmount + currencyHash;
    }
}
