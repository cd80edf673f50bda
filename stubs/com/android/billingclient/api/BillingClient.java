// Stand-in for Play Billing (com.android.billingclient:billing, not served): BillingClient, the calls the app makes
// on the client (OooO0OO_2 is the implementation).
package com.android.billingclient.api;

public abstract class BillingClient {

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, OooOOOO_2 listener);

    public abstract void queryPurchaseHistoryAsync(String productType, OooOOO_2 listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);
}
