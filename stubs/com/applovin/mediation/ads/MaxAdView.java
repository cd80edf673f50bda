// Stand-in for com.applovin.mediation.ads.MaxAdView (AppLovin MAX SDK): a blank banner or MREC view;
// loadAd reports loaded, then displayed (or fails with NO_FILL while StandIn.noFill is set), on the
// main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StandIn;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        this(adUnitId, MaxAdFormat.BANNER, activity);
    }

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        this.format = adFormat;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once on the main thread, or not at all when no listener is set; the SDK requests
     * an ad over the network and refreshes banners by default.
     */
    public void loadAd() {
        StandIn.post(() -> {
            MaxAdViewAdListener target = listener;
            if (target == null) {
                return;
            }
            if (StandIn.noFill) {
                target.onAdLoadFailed(adUnitId, StandIn.noFillError());
                return;
            }
            MaxAd ad = new StandIn.Ad(adUnitId, format);
            target.onAdLoaded(ad);
            target.onAdDisplayed(ad);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
