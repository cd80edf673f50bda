// Stand-in for Play Billing (com.android.billingclient:billing, not served): what the acknowledge request reports
// when it times out.
package com.android.billingclient.api;

public final class o000O_2 implements Runnable {

    private final OooO0OO_2 client;
    private final AcknowledgePurchaseResponseListener listener;

    public o000O_2(OooO0OO_2 client, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        BillingResult result = o0000O00_2.OooOO0O;
        client.OooOOO(o0000Ooo_2.OooO00o(24, 3, result));
        listener.onAcknowledgePurchaseResponse(result);
    }
}
