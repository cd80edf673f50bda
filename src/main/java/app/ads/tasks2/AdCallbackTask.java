/*
 * Packs a target, an argument and a type code into a Runnable so that one of three ad callbacks
 * can be posted now and run later. run() casts the target and argument to the types its branch
 * expects. A pair that does not match the chosen type fails with ClassCastException when the task
 * runs, not when it is built.
 */
package app.ads.tasks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.a_2;
import com.inmobi.media.e9;
import com.inmobi.media.vc;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class AdCallbackTask implements Runnable {
    // selects which callback run() performs
    public final int type;
    public final Object target;
    public final Object argument;

    public AdCallbackTask(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any type other than 0 or 1, negative values included, takes the default impression
        // branch.
        switch (this.type) {
            case 0:
                a_2.a((a_2) this.target, (vc) this.argument);
                return;
            case 1:
                e9.OooOOoo((e9) this.target, (AdMetaInfo) this.argument);
                return;
            default:
                LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) this.target;
                AdInfo adInfo = (AdInfo) this.argument;
                NativeAdInteractionListener nativeAdInteractionListener = levelPlayNativeAd.OooO0OO;
                // With no interaction listener set on the native ad, the impression is dropped
                // without error.
                if (nativeAdInteractionListener != null) {
                    nativeAdInteractionListener.onAdImpression(levelPlayNativeAd, adInfo);
                    return;
                }
                return;
        }
    }
}
