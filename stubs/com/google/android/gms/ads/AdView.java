// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK): a blank banner view; loadAd
// reports loaded, then the impression (or fails with no fill while StandIn.noFill is set), on the
// main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        StandIn.post(() -> {
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (StandIn.noFill) {
                listener.onAdFailedToLoad(StandIn.noFillError());
                return;
            }
            listener.onAdLoaded();
            listener.onAdImpression();
        });
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
