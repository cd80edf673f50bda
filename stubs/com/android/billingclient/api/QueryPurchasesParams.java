// Stand-in for Play Billing (com.android.billingclient:billing, not served): QueryPurchasesParams; Builder.OooO00o
// is the product type ("subs" or "inapp").
package com.android.billingclient.api;

public final class QueryPurchasesParams {

    public final String productType;

    public QueryPurchasesParams(Builder builder) {
        this.productType = builder.OooO00o;
    }

    public static final class Builder {
        public String OooO00o;
    }
}
