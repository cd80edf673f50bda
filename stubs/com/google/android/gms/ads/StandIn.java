// Stand-in switch for the Google Mobile Ads SDK (play-services-ads), not part of the SDK: a test sets
// noFill to make the following loads fail with AdRequest.ERROR_CODE_NO_FILL; callbacks run on the main
// thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Supplier;

public final class StandIn {
    /** While true, every load ends in onAdFailedToLoad with ERROR_CODE_NO_FILL. */
    public static volatile boolean noFill;

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static LoadAdError noFillError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Reports to callback a fill with the ad made by newAd, or no fill while noFill is set. */
    public static <AdT> void deliver(AdLoadCallback<AdT> callback, Supplier<AdT> newAd) {
        post(() -> {
            if (noFill) {
                callback.onAdFailedToLoad(noFillError());
            } else {
                callback.onAdLoaded(newAd.get());
            }
        });
    }
}
