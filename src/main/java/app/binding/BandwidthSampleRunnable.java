/*
 * Captures one bandwidth measurement, with a listener pair, so that whoever calls run later passes
 * the three values unchanged to that pair's listener.
 */
package app.binding;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Delivers a bandwidth sample to the listener of the given handler/listener pair.
 */
public final class BandwidthSampleRunnable implements Runnable {
    public final BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener listener;

    public final int elapsedMs;
    public final long bytesTransferred;
    public final long bitrateEstimate;

    public BandwidthSampleRunnable(BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener listener, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        this.listener = listener;
        this.elapsedMs = elapsedMs;
        this.bytesTransferred = bytesTransferred;
        this.bitrateEstimate = bitrateEstimate;
    }

    @Override
    public void run() {
        // The listener is read from the pair only when run executes, so the callback happens on
        // whatever thread calls run.
        listener.listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
    }
}
