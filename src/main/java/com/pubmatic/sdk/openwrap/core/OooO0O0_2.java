package com.pubmatic.sdk.openwrap.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One impression slot of a bid request: its id (also the auction id the loss and win notices
 * carry), the ad unit it is for, and the formats and flags the request asks for.
 */
public final class OooO0O0_2 {
    /** Impression id. */
    @NonNull
    public final String OooO00o;

    /** Ad unit id. */
    @NonNull
    public final String OooO0O0;

    /** Where the ad is shown on screen. */
    @Nullable
    public POBRequest.AdPosition OooO0o0;

    /** Full-screen (interstitial) slot. */
    public boolean OooO0oo;

    /** Rewarded slot. */
    public boolean OooO;

    /** Video format asked for. */
    @Nullable
    public POBVideo OooO0oO;

    /** Banner format asked for. */
    @Nullable
    public OooO00o_2 OooO0o;

    public OooO0O0_2(@NonNull String impressionId, @NonNull String adUnitId) {
        this.OooO00o = impressionId;
        this.OooO0O0 = adUnitId;
    }
}
