// Stand-in for com.android.billingclient.api.QueryProductDetailsParams of the Play Billing library
// (not served here): the products a product details query asks for.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {

    public static final class Product {
        /** Fields of Product.Builder, read by the caller's own check before building. */
        public static final class Builder {
            public String productId;
            public String productType;
        }

        private final String productId;
        private final String productType;

        public Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductType() {
            return productType;
        }
    }

    public static final class Builder {
        private final ArrayList<Product> productList = new ArrayList<>();

        public Builder setProductList(List<Product> products) {
            if (products == null || products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            productList.clear();
            productList.addAll(products);
            return this;
        }

        /**
         * Builds with an empty list if setProductList was never called and allows mixed product
         * types; the library's build() throws IllegalArgumentException in both cases.
         */
        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(this);
        }
    }

    private final List<Product> productList;

    private QueryProductDetailsParams(Builder builder) {
        this.productList = new ArrayList<>(builder.productList);
    }

    public List<Product> getProductList() {
        return productList;
    }
}
