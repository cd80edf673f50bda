// Stand-in switch for the InMobi SDK (com.inmobi.monetization:inmobi-ads), not part of the SDK: a test
// sets noFill to make the following loads fail with StatusCode.NO_FILL; callbacks run on the main
// thread.
package com.inmobi;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** While true, every load ends in onAdLoadFailed with NO_FILL. */
    public static volatile boolean noFill;

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
