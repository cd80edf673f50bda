// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdLoader (AppLovin MAX SDK): loadAd reports a
// blank native ad view (or fails with NO_FILL while StandIn.noFill is set) on the main thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.StandIn;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> {
            MaxNativeAdListener target = listener;
            if (target == null) {
                return;
            }
            if (StandIn.noFill) {
                target.onNativeAdLoadFailed(adUnitId, StandIn.noFillError());
                return;
            }
            target.onNativeAdLoaded(new MaxNativeAdView(context), new StandIn.Ad(adUnitId, MaxAdFormat.NATIVE));
        });
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
    }
}
