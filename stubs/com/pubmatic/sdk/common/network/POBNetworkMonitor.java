// Stand-in for com.pubmatic.sdk.common.network.POBNetworkMonitor (PubMatic OpenWrap SDK): tells
// listeners whether the network is available. Obfuscated members: OooO00o the listeners, OooO0O0 the
// context, OooO0OO(context) whether a network is connected (read from ConnectivityManager), OooO0Oo()
// re-reads the connection state.
package com.pubmatic.sdk.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.util.ArrayList;

public class POBNetworkMonitor {
    /** Told whether the network is available. */
    public interface OooO00o_2 {
        void OooO00o(boolean isNetworkAvailable);
    }

    public ArrayList<OooO00o_2> OooO00o;
    public final Context OooO0O0;
    private boolean connected;

    public POBNetworkMonitor(Context context) {
        this.OooO0O0 = context.getApplicationContext();
        this.connected = OooO0OO(this.OooO0O0);
    }

    public static boolean OooO0OO(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void OooO0Oo() {
        connected = OooO0OO(OooO0O0);
    }

    public boolean isConnected() {
        return connected;
    }
}
