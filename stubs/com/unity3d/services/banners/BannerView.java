// Stand-in for com.unity3d.services.banners.BannerView (Unity Ads SDK): a blank banner; load reports
// loaded, then shown (or fails with NO_FILL while StandIn.noFill is set) on the main thread.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;
import com.unity3d.ads.StandIn;

public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public String getPlacementId() {
        return placementId;
    }

    public UnityBannerSize getSize() {
        return size;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            IListener target = listener;
            if (target == null) {
                return;
            }
            if (StandIn.noFill) {
                target.onBannerFailedToLoad(this, new BannerErrorInfo("No fill", BannerErrorCode.NO_FILL));
                return;
            }
            target.onBannerLoaded(this);
            // Shown is reported right after loaded, even for a view never attached to a window,
            // while Unity Ads reports it once the banner is displayed.
            target.onBannerShown(this);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
