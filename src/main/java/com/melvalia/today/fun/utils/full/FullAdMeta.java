package com.melvalia.today.fun.utils.full;

import ad.quota.AdQuotaManager;

import com.melvalia.today.fun.adplatform.full.BaseFullUtils;
import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * State of one full-ad placement that FullAdController requests and shows: its page and position,
 * the callbacks for the ad's close, display and a failed later show, and the flags of the request.
 */
public class FullAdMeta {
    public String page;
    /** Entry id of the placement, which the loading dialog reads through App.foregroundPid. */
    public int ad_position;
    /** Runs when the ad has closed. */
    public Action0 close;
    /** Runs when the ad has been displayed. */
    public Action0 showCall;
    /** Runs when showIfReady finds no ad to show. */
    public Action0 tryShowFail;

    public BaseFullUtils fullAd;
    public AdQuotaManager request;
    /** While true a rendered ad may still be shown. */
    public boolean canShow = true;
    public boolean noAd;
    public boolean isRequesting;
    public boolean isReadyToShow;

    public void initMeta(String page, int adPosition, Action0 close, Action0 showCall) {
        this.page = page;
        this.ad_position = adPosition;
        this.close = close;
        this.showCall = showCall;
        this.canShow = true;
        this.noAd = false;
        this.isRequesting = false;
        this.isReadyToShow = false;
    }
}
