/*
 * Delivers a loaded native ad to its listener. The constructor only captures the ad, its adapter
 * data, its view binder and its AdInfo. When run, the runnable checks the first three for null,
 * writes the data and binder into fields of the ad, and calls the ad's load listener if one is
 * set.
 */
package app.statistics2;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import app.runtime.NullChecks;

public final class NativeAdLoadedRunnable implements Runnable {

    public final LevelPlayNativeAd nativeAd;
    public final AdapterNativeAdData adapterNativeAdData;
    public final AdapterNativeAdViewBinder nativeAdViewBinder;
    public final AdInfo adInfo;

    /**
     * Only stores the references; no null checks happen until run.
     */
    public NativeAdLoadedRunnable(
            LevelPlayNativeAd nativeAd,
            AdapterNativeAdData adapterNativeAdData,
            AdapterNativeAdViewBinder adapterNativeAdViewBinder,
            AdInfo adInfo
    ) {
        this.nativeAd = nativeAd;
        this.adapterNativeAdData = adapterNativeAdData;
        this.nativeAdViewBinder = adapterNativeAdViewBinder;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // Reads each final field once into a local before the checks and assignments.
        LevelPlayNativeAd nativeAd = this.nativeAd;
        AdapterNativeAdData adapterNativeAdData = this.adapterNativeAdData;
        AdapterNativeAdViewBinder nativeAdViewBinder = this.nativeAdViewBinder;
        AdInfo adInfo = this.adInfo;

        // These checks run before any field of the ad is written. adInfo is not checked and can
        // reach onAdLoaded as null.
        NullChecks.checkNotNullParameter(nativeAd, "this$0");
        NullChecks.checkNotNullParameter(adapterNativeAdData, "$adapterNativeAdData");
        NullChecks.checkNotNullParameter(nativeAdViewBinder, "$nativeAdViewBinder");
        // Store the loaded ad data and binder on the ad, then notify its listener
        nativeAd.OooO0o0 = adapterNativeAdData;
        nativeAd.OooO0o = nativeAdViewBinder;
        // The listener is read once into a local, so the null check and the call use the same
        // reference. With no listener set, the ad is still updated but nobody is notified.
        NativeAdLoadListener nativeAdLoadListener = nativeAd.OooO0OO;
        if (nativeAdLoadListener != null) {
            nativeAdLoadListener.onAdLoaded(nativeAd, adInfo);
        }
    }
}
