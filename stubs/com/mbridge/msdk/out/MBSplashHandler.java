// Stand-in for com.mbridge.msdk.out.MBSplashHandler (Mintegral SDK): preLoad reports loaded (or fails
// with NO_FILL while StandIn.noFill is set); show puts a blank view in the container and reports shown,
// then dismissed, on the main thread.
package com.mbridge.msdk.out;

import android.view.View;
import android.view.ViewGroup;
import com.mbridge.msdk.StandIn;

/**
 * No request is made and no countdown runs, so onAdTick is never called. The blank view that show
 * adds is removed in the same posted task that reports shown, right before onDismiss with type 1.
 */
public class MBSplashHandler {
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean ready;

    public MBSplashHandler(String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    public void preLoad() {
        StandIn.post(() -> {
            if (loadListener == null) {
                return;
            }
            if (StandIn.noFill) {
                loadListener.onLoadFailed(ids, StandIn.NO_FILL, 1);
                return;
            }
            ready = true;
            loadListener.onLoadSuccessed(ids, 1);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        View blank = new View(container.getContext());
        container.addView(blank);
        StandIn.post(() -> {
            if (showListener == null) {
                return;
            }
            showListener.onShowSuccessed(ids);
            container.removeView(blank);
            showListener.onDismiss(ids, 1);
        });
    }

    public void onDestroy() {
        loadListener = null;
        showListener = null;
    }
}
