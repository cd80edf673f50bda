// Stand-in for com.mbridge.msdk.out.MBRewardVideoHandler (Mintegral SDK): load reports loaded (or
// fails with NO_FILL while StandIn.noFill is set); show reports shown, video complete, then closed
// with a completed view, on the main thread.
package com.mbridge.msdk.out;

import android.content.Context;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.StandIn;

public class MBRewardVideoHandler {
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandIn.noFill) {
                listener.onVideoLoadFail(ids, StandIn.NO_FILL);
                return;
            }
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String userId, String extraData) {
        if (!ready) {
            return;
        }
        ready = false;
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo(true, "", "0", MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN));
        });
    }
}
