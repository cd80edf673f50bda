// Stand-in for com.mbridge.msdk.out.MBNativeHandler (Mintegral SDK): load reports one blank campaign
// (or fails with NO_FILL while StandIn.noFill is set); registering a view reports the impression, on
// the main thread.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import com.mbridge.msdk.StandIn;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The properties and context are ignored and no request is made, so load always returns true.
 * registerView only posts an impression and attaches no click handling to the view, as the SDK's
 * handler does.
 */
public class MBNativeHandler {
    private NativeListener.NativeAdListener adListener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.adListener = listener;
    }

    public boolean load() {
        StandIn.post(() -> {
            if (adListener == null) {
                return;
            }
            if (StandIn.noFill) {
                adListener.onAdLoadError(StandIn.NO_FILL);
                return;
            }
            adListener.onAdLoaded(Collections.singletonList(new Campaign()), 0);
        });
        return true;
    }

    public void registerView(View view, Campaign campaign) {
        reportImpression();
    }

    public void registerView(View view, List<View> views, Campaign campaign) {
        reportImpression();
    }

    private void reportImpression() {
        StandIn.post(() -> {
            if (adListener != null) {
                adListener.onLoggingImpression(0);
            }
        });
    }

    public void release() {
        adListener = null;
    }
}
