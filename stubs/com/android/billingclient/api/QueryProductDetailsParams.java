// Stand-in for Play Billing (com.android.billingclient:billing, not served): QueryProductDetailsParams;
// Product.Builder.OooO00o is the product id, OooO0O0 the product type.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {

    public final List<Product> productList;

    public QueryProductDetailsParams(Builder builder) {
        this.productList = builder.productList;
    }

    public static final class Builder {
        private List<Product> productList = new ArrayList<>();

        /**
         * Unlike the library, which rejects an empty product list or products of different types,
         * this builder copies any list without a check.
         */
        public Builder setProductList(List<Product> productList) {
            this.productList = new ArrayList<>(productList);
            return this;
        }
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static final class Builder {
            public String OooO00o;
            public String OooO0O0;

            public Product build() {
                if (OooO00o == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (OooO0O0 == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new Product(OooO00o, OooO0O0);
            }
        }
    }
}
