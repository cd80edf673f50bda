// Stand-in for com.mobilefuse.sdk.MobileFuseInterstitialAd (MobileFuse SDK): loadAd reports loaded
// (or not filled while StandIn.noFill is set); showAd reports rendered, then closed, on the main
// thread.
package com.mobilefuse.sdk;

import android.content.Context;

public class MobileFuseInterstitialAd {
    public interface Listener {
        void onAdLoaded();

        void onAdNotFilled();

        void onAdRendered();

        void onAdClicked();

        void onAdExpired();

        void onAdError(AdError error);

        void onAdClosed();
    }

    private final String placementId;
    private Listener listener;
    private boolean loaded;

    public MobileFuseInterstitialAd(Context context, String placementId) {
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
     * Unlike the SDK, no full-screen ad is displayed; a loaded ad only posts rendered then closed,
     * and the loaded flag clears at once.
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
            listener.onAdClosed();
        });
    }
}
