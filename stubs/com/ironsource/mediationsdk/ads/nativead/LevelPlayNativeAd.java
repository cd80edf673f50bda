// Stand-in for com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd (ironSource SDK). The app
// reads and sets its obfuscated fields: OooO0OO the listener, OooO0o0 the loaded ad data, OooO0o the
// view binder.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class LevelPlayNativeAd {
    public LevelPlayNativeAdListener OooO0OO;
    public AdapterNativeAdData OooO0o0;
    public AdapterNativeAdViewBinder OooO0o;
}
