// Stand-in for Play Billing (com.android.billingclient:billing, not served): the connection to the Play Store's
// billing service. Once bound, the client is connected and the state listener hears OK.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class o00000_2 implements ServiceConnection {

    private final OooO0OO_2 client;
    private final BillingClientStateListener listener;

    public o00000_2(OooO0OO_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.OooO00o = 2;
        client.OooOO0o = true;
        client.OooOOOO(o0000Ooo_2.OooO0OO(6));
        client.OooO0oo().post(() -> listener.onBillingSetupFinished(o0000O00_2.OooO));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.OooO00o = 0;
    }
}
