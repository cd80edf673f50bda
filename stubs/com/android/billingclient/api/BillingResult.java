// Stand-in for Play Billing (com.android.billingclient:billing, not served): BillingResult. The code reads the
// response code as field OooO00o and the debug message as OooO0O0 (declared in OooO_2).
package com.android.billingclient.api;

public class BillingResult extends OooO_2 {

    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return OooO00o;
    }
}
