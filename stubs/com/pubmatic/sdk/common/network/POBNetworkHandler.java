// Stand-in for com.pubmatic.sdk.common.network.POBNetworkHandler (PubMatic OpenWrap SDK): sends the
// SDK's HTTP requests. There is no networking here: OooO0oO(request, listener, networkListener) reports
// to a response listener (OooO0O0_2) at once that the request failed; OooO0oo(tag) cancels the requests
// with that tag, and none are ever pending.
package com.pubmatic.sdk.common.network;

import android.content.Context;

import app.ads6.AdError2;

public class POBNetworkHandler {
    /** Takes a request's response body. */
    public interface OooO00o_2<T> {
    }

    /** Takes a request's JSON response (onSuccess) or its failure (OooO00o). */
    public interface OooO0O0_2 extends OooO00o_2<Object> {
        void onSuccess(Object response);

        void OooO00o(AdError2 error);
    }

    /** Told of the network result of a request. */
    public interface OooO0OO_2 {
    }

    public POBNetworkHandler(Context context) {
    }

    public void OooO0oO(POBHttpRequest request, OooO00o_2<?> listener, OooO0OO_2 networkListener) {
        if (listener instanceof OooO0O0_2) {
            ((OooO0O0_2) listener).OooO00o(new AdError2(1003, "Network unavailable"));
        }
    }

    public void OooO0oo(String tag) {
    }
}
