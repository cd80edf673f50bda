// Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads SDK).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Reports a fill with the ad made by newAd, or no fill while StandIn.noFill is set (stand-in only). */
    public static <AdT> void deliverTo(AdLoadCallback<AdT> callback, java.util.function.Supplier<AdT> newAd) {
        StandIn.post(() -> {
            if (StandIn.noFill) {
                callback.onAdFailedToLoad(StandIn.noFillError());
            } else {
                callback.onAdLoaded(newAd.get());
            }
        });
    }
}
