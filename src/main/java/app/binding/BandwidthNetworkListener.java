/*
 * Updates a shared DefaultBandwidthMeter whenever the network type changes, with all work done
 * under the meter's lock. It stores the new type. For any type other than 0, 1 and 8, it also
 * reports the interval counted so far through OooOO0 and resets the meter's counters and its
 * BandwidthSampleState.
 */
package app.binding;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import network.NetworkMonitor;
import stats.BandwidthSampleState;

public final class BandwidthNetworkListener implements NetworkMonitor.NetworkTypeListener {
    public final DefaultBandwidthMeter meter;

    public BandwidthNetworkListener(DefaultBandwidthMeter defaultBandwidthMeter) {
        this.meter = defaultBandwidthMeter;
    }

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        DefaultBandwidthMeter defaultBandwidthMeter = this.meter;
        synchronized (defaultBandwidthMeter) {
            // Acts only when OooO is 0 or OooO0o0 is set, and the type really differs. For
            // example, OooO 0 with type 4 proceeds, but a second call with 4 does nothing.
            if ((defaultBandwidthMeter.OooO == 0 || defaultBandwidthMeter.OooO0o0) && defaultBandwidthMeter.OooO != networkType) {
                defaultBandwidthMeter.OooO = networkType;
                // Types 1, 0 and 8 stop after recording the type, which leaves the counters and
                // samples as they were.
                if (!(networkType == 1 || networkType == 0 || networkType == 8)) {
                    defaultBandwidthMeter.OooOO0o = defaultBandwidthMeter.OooO0oo(networkType);
                    long elapsedRealtime = defaultBandwidthMeter.OooO0Oo.elapsedRealtime();
                    // The elapsed time must be read here, before OooO0oO is overwritten below. It
                    // is 0 when OooO0o is not positive, and OooO0oo is passed before it is zeroed.
                    defaultBandwidthMeter.OooOO0(defaultBandwidthMeter.OooO0o > 0? (int) (elapsedRealtime - defaultBandwidthMeter.OooO0oO) : 0, defaultBandwidthMeter.OooO0oo, defaultBandwidthMeter.OooOO0o);
                    defaultBandwidthMeter.OooO0oO = elapsedRealtime;
                    defaultBandwidthMeter.OooO0oo = 0;
                    defaultBandwidthMeter.OooOO0O = 0;
                    defaultBandwidthMeter.OooOO0 = 0;
                    BandwidthSampleState bandwidthSampleState = defaultBandwidthMeter.OooO0OO;
                    bandwidthSampleState.samples.clear();
                    bandwidthSampleState.sortOrder = -1;
                    bandwidthSampleState.nextSampleIndex = 0;
                    bandwidthSampleState.totalWeight = 0;
                }
            }
        }
    }
}
