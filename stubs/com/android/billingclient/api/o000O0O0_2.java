// Stand-in for Play Billing (com.android.billingclient:billing, not served): the acknowledge request, run in the
// background by the client; the listener hears the answer on the client's handler.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class o000O0O0_2 implements Callable<Void> {

    private final OooO0OO_2 client;
    private final AcknowledgePurchaseParams params;
    private final AcknowledgePurchaseResponseListener listener;

    public o000O0O0_2(OooO0OO_2 client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result = FakePlayStore.acknowledge(params.OooO00o)
                ? o0000O00_2.OooO : new BillingResult(8, "Item not owned.");
        client.OooO0oo().post(() -> listener.onAcknowledgePurchaseResponse(result));
        return null;
    }
}
