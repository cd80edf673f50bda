// Stand-in switch for the AdColony SDK (com.adcolony:sdk), not part of the SDK: a test sets noFill to
// make the following requests report no fill; callbacks run on the main thread.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** While true, every request ends in onRequestNotFilled. */
    public static volatile boolean noFill;

    private StandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
