// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): BandwidthMeter's event listener and the
// dispatcher's handler/listener pairs.
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

public interface BandwidthMeter {

    interface EventListener {

        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);

        /**
         * Holds no listeners here; ExoPlayer's dispatcher adds, removes and notifies them.
         */
        final class EventDispatcher {

            public static final class HandlerAndListener {
                public final Handler handler;
                public final EventListener listener;

                public HandlerAndListener(Handler handler, EventListener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }
            }
        }
    }
}
