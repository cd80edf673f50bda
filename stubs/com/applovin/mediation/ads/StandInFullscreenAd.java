// Shared part of the stand-in full-screen ads (interstitial, app open, rewarded) of the AppLovin MAX
// SDK, not part of the SDK: loadAd reports loaded (or fails with NO_FILL while StandIn.noFill is set);
// showAd reports displayed and the impression's revenue, then (rewarded) the video and the reward, then hidden, on the main thread.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.StandIn;

class StandInFullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    StandInFullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    String getAdUnitId() {
        return adUnitId;
    }

    void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    boolean isReady() {
        return loaded != null;
    }

    void loadAd() {
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandIn.noFill) {
                listener.onAdLoadFailed(adUnitId, StandIn.noFillError());
                return;
            }
            loaded = new StandIn.Ad(adUnitId, format);
            listener.onAdLoaded(loaded);
        });
    }

    /**
     * Hidden follows displayed at once here, and a rewarded ad pays an empty label and a zero
     * amount; in the SDK the ad stays up until the user closes it, and the reward is the one set
     * for the ad unit.
     */
    void showAd() {
        MaxAd ad = loaded;
        if (ad == null) {
            return;
        }
        loaded = null;
        StandIn.post(() -> {
            MaxAdListener target = listener;
            if (target == null) {
                return;
            }
            target.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (target instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener rewarded = (MaxRewardedAdListener) target;
                rewarded.onRewardedVideoStarted(ad);
                rewarded.onRewardedVideoCompleted(ad);
                rewarded.onUserRewarded(ad, new MaxReward() {
                    @Override
                    public String getLabel() {
                        return "";
                    }

                    @Override
                    public int getAmount() {
                        return 0;
                    }
                });
            }
            target.onAdHidden(ad);
        });
    }

    void destroy() {
        listener = null;
        revenueListener = null;
        loaded = null;
    }
}
