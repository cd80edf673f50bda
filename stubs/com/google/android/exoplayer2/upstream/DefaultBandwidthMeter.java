// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): DefaultBandwidthMeter, whose state the
// app reads and writes under mangled names: network type OooO, reset-on-network-change OooO0o0, bitrate estimate
// OooOO0o, clock OooO0Oo, stream count OooO0o, sample start OooO0oO, sample bytes OooO0oo, total bytes OooOO0O,
// total elapsed time OooOO0, the sliding sample window OooO0OO, the initial estimate for a network type
// OooO0oo(int) and the bandwidth-sample notice OooOO0. No transfer is measured here: the initial estimate is 0
// and there is no listener to notify.
package com.google.android.exoplayer2.upstream;

import android.os.SystemClock;

import com.google.android.exoplayer2.util.Clock;

import stats.BandwidthSampleState;

public final class DefaultBandwidthMeter {
    public int OooO;
    public boolean OooO0o0;
    public long OooOO0o;
    public final Clock OooO0Oo = SystemClock::elapsedRealtime;
    public int OooO0o;
    public long OooO0oO;
    public long OooO0oo;
    public long OooOO0O;
    public long OooOO0;
    public final BandwidthSampleState OooO0OO = new BandwidthSampleState();

    public long OooO0oo(int networkType) {
        return 0L;
    }

    public void OooOO0(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
    }
}
