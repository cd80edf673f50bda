// Stand-in for com.inmobi.ads.InMobiBanner (InMobi SDK): a blank banner view; load reports success,
// then displayed (or fails with NO_FILL while StandIn.noFill is set), on the main thread.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.inmobi.StandIn;
import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBanner extends FrameLayout {
    public enum AnimationType {
        ANIMATION_OFF,
        ROTATE_HORIZONTAL_AXIS,
        ANIMATION_ALPHA,
        ROTATE_VERTICAL_AXIS
    }

    private final long placementId;
    private BannerAdEventListener listener;
    private AnimationType animationType = AnimationType.ANIMATION_OFF;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Only stored here; the SDK uses it to animate the switch between refreshed ads.
     */
    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void load() {
        StandIn.post(() -> {
            BannerAdEventListener target = listener;
            if (target == null) {
                return;
            }
            if (StandIn.noFill) {
                target.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
                return;
            }
            target.onAdLoadSucceeded(this, new AdMetaInfo());
            target.onAdDisplayed(this);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
