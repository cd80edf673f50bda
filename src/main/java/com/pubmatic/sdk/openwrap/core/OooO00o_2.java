package com.pubmatic.sdk.openwrap.core;

import androidx.annotation.NonNull;

import app.ads6.AdSize2;

/**
 * The banner format of an impression slot: the ad size it asks for.
 */
public final class OooO00o_2 {
    @NonNull
    public final AdSize2 OooO00o;

    public OooO00o_2(@NonNull AdSize2 size) {
        this.OooO00o = size;
    }
}
