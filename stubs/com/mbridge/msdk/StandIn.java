// Stand-in switch for the Mintegral SDK (com.mbridge.msdk.oversea), not part of the SDK: a test sets
// noFill to make the following loads fail with NO_FILL; callbacks run on the main thread.
package com.mbridge.msdk;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** While true, every load ends in its load-failure callback with NO_FILL. */
    public static volatile boolean noFill;

    /** The failure message a no-fill load reports. */
    public static final String NO_FILL = "No fill";

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
