// Stand-in for com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken (Unity Ads SDK
// internal, obfuscated member): the deferred token request it runs has nothing to do here.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public static void OooO00o(CommonInitAwaitingGetHeaderBiddingToken request) {
    }
}
