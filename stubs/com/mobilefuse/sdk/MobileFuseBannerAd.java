// Stand-in for com.mobilefuse.sdk.MobileFuseBannerAd (MobileFuse SDK): a blank banner view; loadAd
// reports loaded, then rendered (or not filled while StandIn.noFill is set) on the main thread.
package com.mobilefuse.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class MobileFuseBannerAd extends FrameLayout {
    public enum AdSize {
        BANNER_320x50,
        BANNER_300x250
    }

    public interface Listener {
        void onAdLoaded();

        void onAdNotFilled();

        void onAdRendered();

        void onAdClicked();

        void onAdExpanded();

        void onAdCollapsed();

        void onAdExpired();

        void onAdError(AdError error);
    }

    private final String placementId;
    private final AdSize adSize;
    private Listener listener;

    public MobileFuseBannerAd(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void setAutorefreshInterval(int seconds) {
    }

    /**
     * No request is sent, unlike the SDK, which fetches and renders a creative; the posted result
     * goes to whichever listener is set when it runs.
     */
    public void loadAd() {
        StandIn.post(() -> {
            Listener target = listener;
            if (target == null) {
                return;
            }
            if (StandIn.noFill) {
                target.onAdNotFilled();
                return;
            }
            target.onAdLoaded();
            target.onAdRendered();
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
