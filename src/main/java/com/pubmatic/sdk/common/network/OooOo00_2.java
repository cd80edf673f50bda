package com.pubmatic.sdk.common.network;

import androidx.annotation.NonNull;

/**
 * The client the bid notifiers send their tracking calls through: one per network handler,
 * shared through the instance provider.
 */
public final class OooOo00_2 {
    @NonNull
    public final POBNetworkHandler OooO00o;

    public OooOo00_2(@NonNull POBNetworkHandler networkHandler) {
        this.OooO00o = networkHandler;
    }
}
