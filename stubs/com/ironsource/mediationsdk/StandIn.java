// Stand-in switch for the ironSource / LevelPlay SDK (com.ironsource.sdk:mediationsdk), not part of the
// SDK: a test sets noFill to make the following loads fail with a no-fill IronSourceError; callbacks
// run on the main thread.
package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class StandIn {
    /** While true, every load ends in its load-failure callback with NO_FILL. */
    public static volatile boolean noFill;

    /** IronSourceError code of a load with no ad to show. */
    public static final int NO_FILL = 509;

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static IronSourceError noFillError() {
        return new IronSourceError(NO_FILL, "No ads to show");
    }
}
