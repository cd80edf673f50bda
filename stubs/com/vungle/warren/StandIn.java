// Stand-in switch for the Vungle SDK (com.vungle:publisher-sdk-android), not part of the SDK: a test
// sets noFill to make the following loads fail with VungleException.NO_SERVE; callbacks run on the
// main thread.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** While true, every load ends in onError with VungleException.NO_SERVE. */
    public static volatile boolean noFill;

    private StandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
