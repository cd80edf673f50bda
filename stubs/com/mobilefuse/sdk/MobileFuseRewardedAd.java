// Stand-in for com.mobilefuse.sdk.MobileFuseRewardedAd (MobileFuse SDK): loadAd reports loaded (or not
// filled while StandIn.noFill is set); showAd reports rendered, the reward, then closed, on the main
// thread.
package com.mobilefuse.sdk;

import android.content.Context;

public class MobileFuseRewardedAd {
    public interface Listener {
        void onAdLoaded();

        void onAdNotFilled();

        void onAdRendered();

        void onAdClicked();

        void onAdExpired();

        void onAdError(AdError error);

        void onAdClosed();

        void onUserEarnedReward();
    }

    private final String placementId;
    private Listener listener;
    private boolean loaded;

    public MobileFuseRewardedAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd() {
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandIn.noFill) {
                listener.onAdNotFilled();
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    /**
     * Unlike the SDK, no ad plays before the reward: a loaded ad posts rendered, the reward and
     * closed in one go.
     */
    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdRendered();
            listener.onUserEarnedReward();
            listener.onAdClosed();
        });
    }
}
