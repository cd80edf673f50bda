// Stand-in for com.pubmatic.sdk.common.network.POBNetworkHandler (PubMatic OpenWrap SDK): sends the
// SDK's HTTP requests. There is no networking here; OooO0oo(tag) cancels the requests with that tag,
// and none are ever pending.
package com.pubmatic.sdk.common.network;

import android.content.Context;

public class POBNetworkHandler {
    /** Takes a request's response body. */
    public interface OooO00o_2<T> {
    }

    public POBNetworkHandler(Context context) {
    }

    public void OooO0oo(String tag) {
    }
}
