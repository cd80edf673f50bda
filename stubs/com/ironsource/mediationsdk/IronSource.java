// Stand-in for com.ironsource.mediationsdk.IronSource (ironSource SDK): the interstitial loads at once
// (or fails with no fill while StandIn.noFill is set) and shows as opened, show succeeded, its
// impression data, then closed; banners load at once and report their impression data; all on the
// main thread.
package com.ironsource.mediationsdk;

import android.app.Activity;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK, which needs IronSource.init with an app key and fetches ads over the network,
 * loads here need no init and make no request: they succeed on the next main-loop turn unless
 * StandIn.noFill is set. The placement name passed to showInterstitial is ignored, and every
 * impression reports a revenue of 0.0 with fixed network and instance names.
 */
public class IronSource {
    private static final List<ImpressionDataListener> impressionDataListeners = new ArrayList<>();
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.remove(listener);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        StandIn.post(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            if (StandIn.noFill) {
                listener.onInterstitialAdLoadFailed(StandIn.noFillError());
                return;
            }
            interstitialReady = true;
            listener.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        boolean ready = interstitialReady;
        interstitialReady = false;
        StandIn.post(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            if (!ready) {
                listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            reportImpression("interstitial");
            listener.onInterstitialAdClosed();
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        StandIn.post(() -> {
            if (banner.isDestroyed() || banner.getBannerListener() == null) {
                return;
            }
            if (StandIn.noFill) {
                banner.getBannerListener().onBannerAdLoadFailed(StandIn.noFillError());
                return;
            }
            banner.getBannerListener().onBannerAdLoaded();
            reportImpression("banner");
        });
    }

    /** Every impression listener hears of a shown ad; a listener may remove itself meanwhile. */
    private static void reportImpression(String adUnit) {
        ImpressionData data = new ImpressionData(0.0, "ironSource", adUnit, "Default");
        for (ImpressionDataListener listener : new ArrayList<>(impressionDataListeners)) {
            listener.onImpressionSuccess(data);
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroy();
        }
    }
}
