// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd (AppLovin MAX SDK): see StandInFullscreenAd.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxAppOpenAd {
    private final StandInFullscreenAd ad;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.ad = new StandInFullscreenAd(adUnitId, MaxAdFormat.APP_OPEN);
    }

    public String getAdUnitId() {
        return ad.getAdUnitId();
    }

    public void setListener(MaxAdListener listener) {
        ad.setListener(listener);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.setRevenueListener(listener);
    }

    public void loadAd() {
        ad.loadAd();
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void showAd() {
        ad.showAd();
    }

    /**
     * The placement is ignored here; the SDK ties the shown ad's events to it.
     */
    public void showAd(String placement) {
        ad.showAd();
    }

    public void destroy() {
        ad.destroy();
    }
}
