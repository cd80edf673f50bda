// Stand-in for Play Billing (com.android.billingclient:billing, not served): the library's preset results.
package com.android.billingclient.api;

public final class o0000O00_2 {

    /** OK. */
    public static final BillingResult OooO = new BillingResult(0, "");
    /** The client can't do this (feature not supported). */
    public static final BillingResult OooO0O0 = new BillingResult(-2, "Client does not support this feature.");
    /** Billing service unavailable on device. */
    public static final BillingResult OooO0OO = new BillingResult(3, "Billing service unavailable on device.");
    /** Client is already connecting. */
    public static final BillingResult OooO0Oo = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    /** Invalid purchase token. */
    public static final BillingResult OooO0oO = new BillingResult(5, "Invalid purchase token.");
    /** Service disconnected (not connected, or closed). */
    public static final BillingResult OooOO0 = new BillingResult(-1, "Service connection is disconnected.");
    /** Timed out. */
    public static final BillingResult OooOO0O = new BillingResult(-3, "Timeout communicating with service.");
    /** User canceled the purchase flow. */
    public static final BillingResult OooOO0o = new BillingResult(1, "User canceled.");

    private o0000O00_2() {
    }
}
