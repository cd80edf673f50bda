// Stand-in for Play Billing (com.android.billingclient:billing, not served): AcknowledgePurchaseParams; OooO00o is
// the purchase token.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public String OooO00o;
}
