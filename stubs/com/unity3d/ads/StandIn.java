// Stand-in switch for the Unity Ads SDK (com.unity3d.ads:unity-ads), not part of the SDK: a test sets
// noFill to make the following loads fail with NO_FILL; callbacks run on the main thread.
package com.unity3d.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** While true, every ad and banner load ends in its no-fill failure. */
    public static volatile boolean noFill;

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
