// Stand-in for com.mbridge.msdk.out.MBBannerView (Mintegral SDK): a blank banner view; load reports
// loaded, then the impression (or fails with NO_FILL while StandIn.noFill is set), on the main thread.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;
import com.mbridge.msdk.StandIn;

public class MBBannerView extends FrameLayout {
    private MBridgeIds ids;
    private BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandIn.noFill) {
                listener.onLoadFailed(ids, StandIn.NO_FILL);
                return;
            }
            listener.onLoadSuccessed(ids);
            listener.onLogImpression(ids);
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void release() {
        listener = null;
        removeAllViews();
    }
}
