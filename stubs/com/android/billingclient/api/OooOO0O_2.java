// Stand-in for Play Billing (com.android.billingclient:billing, not served): the options the client is built with
// (none are set by the app).
package com.android.billingclient.api;

public final class OooOO0O_2 {
}
