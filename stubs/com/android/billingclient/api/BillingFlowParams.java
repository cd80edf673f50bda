// Stand-in for Play Billing (com.android.billingclient:billing, not served): BillingFlowParams; Builder.OooO00o is
// the obfuscated account id, OooO0O0 the profile id, OooO0OO the product list;
// ProductDetailsParams.Builder.OooO0O0 is the offer token.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {

    public final String accountId;
    public final String profileId;
    public final ArrayList<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(Builder builder) {
        this.accountId = builder.OooO00o;
        this.profileId = builder.OooO0O0;
        this.productDetailsParamsList = builder.OooO0OO;
    }

    public static final class Builder {
        public String OooO00o;
        public String OooO0O0;
        public ArrayList<ProductDetailsParams> OooO0OO;

        public BillingFlowParams build() {
            if (OooO0OO == null || OooO0OO.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static final class Builder {
            private ProductDetails productDetails;
            public String OooO0O0;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            /**
             * Play Billing also requires an offer token for a subscription, but this stub accepts
             * a null OooO0O0.
             */
            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new ProductDetailsParams(productDetails, OooO0O0);
            }
        }
    }
}
