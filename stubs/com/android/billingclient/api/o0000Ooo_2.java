// Stand-in for Play Billing (com.android.billingclient:billing, not served): a billing log record (reason code,
// operation, result) handed to the client's logger.
package com.android.billingclient.api;

public final class o0000Ooo_2 {

    public final int reason;
    public final int operation;
    public final BillingResult result;

    private o0000Ooo_2(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    /** A failure record. */
    public static o0000Ooo_2 OooO00o(int reason, int operation, BillingResult result) {
        return new o0000Ooo_2(reason, operation, result);
    }

    /** A success record for an operation. */
    public static o0000Ooo_2 OooO0OO(int operation) {
        return new o0000Ooo_2(0, operation, o0000O00_2.OooO);
    }

    @Override
    public String toString() {
        return "reason=" + reason + " operation=" + operation + " code=" + result.OooO00o;
    }
}
