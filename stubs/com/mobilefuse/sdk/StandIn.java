// Stand-in switch for the MobileFuse SDK (com.mobilefuse.sdk:mobilefuse-sdk-core), not part of the SDK:
// a test sets noFill to make the following loads report onAdNotFilled; callbacks run on the main
// thread.
package com.mobilefuse.sdk;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** While true, every ad load ends in onAdNotFilled. */
    public static volatile boolean noFill;

    private StandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
