package com.melvalia.today.fun.statistics.core;

import android.app.Activity;
import android.view.View;

import com.melvalia.today.fun.statistics.api.LogCallback;

import ad.quota.AdQuotaManager;
import ad.quota.BaseAd;
import app.ads.limit.AdListener2;

/**
 * One ad request of a sense (page): the activity that shows it and the callback told of the
 * result.
 */
public class LogRequest {
    /** A request of a loading sense, or of a close-page sense, is under way. */
    public static boolean isSenseLoading;
    public static boolean isSenseCloseLoading;

    private final Activity activity;
    private final String senseName;
    private LogCallback logCallback;
    private AdQuotaManager quotaManager;

    public LogRequest(Activity activity, String senseName) {
        this.activity = activity;
        this.senseName = senseName;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getSenseName() {
        return senseName;
    }

    public LogCallback getLogCallback() {
        return logCallback;
    }

    public void setLogCallback(LogCallback logCallback) {
        this.logCallback = logCallback;
    }

    /**
     * The ad request of a sense, made the way the app's own pages make theirs: an AdQuotaManager
     * for the sense as its page. Its entries are the ones AdQuotaManager draws from the sense's ad
     * rules when the request starts.
     */
    public static LogRequest getImpl(Activity activity, String senseName) {
        AdQuotaManager quotaManager = new AdQuotaManager(activity, senseName);
        LogRequest request = new LogRequest(activity, senseName);
        request.quotaManager = quotaManager;
        return request;
    }

    /**
     * Starts the sense's waterfall in the app's ad engine (AdQuotaManager.showAd, then AdDispatcher);
     * what the engine reports goes to the LogCallback.
     */
    public void startRequest() {
        quotaManager.setListener(new SenseAdListener(this));
        quotaManager.showAd();
    }

    /**
     * Passes the ad engine's events to the request's LogCallback, with the entry of the ad that
     * loaded. The engine reports a load as onAdRendered, the first impression as onAdShown, the
     * close as onAdClose, and the end of the list without an ad as onAdReady.
     */
    private static final class SenseAdListener implements AdListener2 {
        private final LogRequest request;
        private BaseAd ad;

        SenseAdListener(LogRequest request) {
            this.request = request;
        }

        @Override
        public void onAdRendered(BaseAd ad, View view) {
            this.ad = ad;
            LogCallback callback = request.getLogCallback();
            if (callback != null && ad != null) {
                callback.onAdLoadWithAdid(ad, view, ad.getAdsStatus(), request.getSenseName(), ad.getAdid());
            }
        }

        @Override
        public void onAdShown(String page) {
            LogCallback callback = request.getLogCallback();
            if (callback != null && ad != null) {
                callback.onAdShow(ad.getAdsStatus(), request.getSenseName(), ad.getAdid());
            }
        }

        @Override
        public void onAdClicked() {
            LogCallback callback = request.getLogCallback();
            if (callback != null && ad != null) {
                callback.onAdClicked(ad.getAdsStatus(), request.getSenseName(), ad.getAdid());
            }
        }

        @Override
        public void onAdClose() {
            LogCallback callback = request.getLogCallback();
            if (callback != null && ad != null) {
                callback.onAdClose(ad, ad.getAdsStatus(), request.getSenseName(), ad.getAdid());
            }
        }

        // The engine hands the page as the message of its own events; the sense is that page.
        @Override
        public void onAdReady() {
            LogCallback callback = request.getLogCallback();
            if (callback != null) {
                callback.onCustomFail(request.getSenseName());
            }
        }

        // A reward, and a failure after the ad was shown, have no place in LogCallback.
        @Override
        public void onAdRewarded() {
        }

        @Override
        public void onAdFailed() {
        }
    }
}
