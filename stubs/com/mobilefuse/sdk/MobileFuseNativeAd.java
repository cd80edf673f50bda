// Stand-in for com.mobilefuse.sdk.MobileFuseNativeAd (MobileFuse SDK): loadAd reports loaded (or not
// filled while StandIn.noFill is set); the ad has no text or icon assets and a blank main content
// view, and registering its views reports rendered on the main thread.
package com.mobilefuse.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import java.util.List;

public class MobileFuseNativeAd {
    public interface Listener {
        void onAdLoaded();

        void onAdNotFilled();

        void onAdRendered();

        void onAdClicked();

        void onAdExpired();

        void onAdError(AdError error);
    }

    private final Context context;
    private final String placementId;
    private Listener listener;
    private View mainContentView;

    public MobileFuseNativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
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
            listener.onAdLoaded();
        });
    }

    /**
     * Unlike the SDK, whose loaded ads carry assets, every has-check here answers false and each
     * getter hands back its default.
     */
    public boolean hasIcon() {
        return false;
    }

    public View getIconView() {
        return null;
    }

    public Drawable getIconDrawable() {
        return null;
    }

    public boolean hasTitle() {
        return false;
    }

    public String getTitle(String defaultValue) {
        return defaultValue;
    }

    public boolean hasSponsoredText() {
        return false;
    }

    public String getSponsoredText(String defaultValue) {
        return defaultValue;
    }

    public boolean hasDescriptionText() {
        return false;
    }

    public String getDescriptionText(String defaultValue) {
        return defaultValue;
    }

    public boolean hasCtaButtonText() {
        return false;
    }

    public String getCtaButtonText(String defaultValue) {
        return defaultValue;
    }

    public boolean hasDisplayUrl() {
        return false;
    }

    public String getDisplayUrl(String defaultValue) {
        return defaultValue;
    }

    /**
     * The main content view is a blank FrameLayout, made once and then reused, with no media in
     * it, unlike the SDK's.
     */
    public View getMainContentView() {
        if (mainContentView == null) {
            mainContentView = new FrameLayout(context);
        }
        return mainContentView;
    }

    /**
     * Unlike the SDK, no click tracking is set up on the views passed in; they are ignored, and
     * rendered is only posted.
     */
    public void registerViewForInteraction(View mainContentView, List<View> clickableViews) {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onAdRendered();
            }
        });
    }
}
