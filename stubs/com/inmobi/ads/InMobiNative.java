// Stand-in for com.inmobi.ads.InMobiNative (InMobi SDK): load fills at once with a blank ad (or fails
// with NO_FILL while StandIn.noFill is set); its primary view is blank, and handing it out reports the
// impression, on the main thread.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.inmobi.StandIn;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

public class InMobiNative {
    private final long placementId;
    private NativeAdEventListener listener;
    private VideoEventListener videoEventListener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }

    public void load() {
        StandIn.post(() -> {
            NativeAdEventListener target = listener;
            if (target == null) {
                return;
            }
            if (StandIn.noFill) {
                target.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
                return;
            }
            target.onAdLoadSucceeded(this, new AdMetaInfo());
        });
    }

    /**
     * These asset getters give empty strings here, not the loaded ad's title, description, icon
     * URL and button text.
     */
    public String getAdTitle() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public String getAdIconUrl() {
        return "";
    }

    public String getAdCtaText() {
        return "";
    }

    /**
     * convertView, parent and width are ignored; each call makes a new view.
     */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onAdImpression(this);
            }
        });
        return new FrameLayout(context);
    }

    public void destroy() {
        listener = null;
        videoEventListener = null;
    }
}
