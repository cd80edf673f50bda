// Stand-in for Play Billing (com.android.billingclient:billing, not served): the result handed to the purchase
// query listeners (OooOOOO_2, OooOOO_2): response code and debug message.
package com.android.billingclient.api;

public class OooO_2 {

    /** Response code: 0 OK, 1 USER_CANCELED, 2 SERVICE_UNAVAILABLE, 3 BILLING_UNAVAILABLE, 5 DEVELOPER_ERROR, -1 SERVICE_DISCONNECTED, -2 FEATURE_NOT_SUPPORTED, -3 SERVICE_TIMEOUT. */
    public int OooO00o;

    /** Debug message. */
    public String OooO0O0;

    public OooO_2(int responseCode, String debugMessage) {
        this.OooO00o = responseCode;
        this.OooO0O0 = debugMessage;
    }
}
