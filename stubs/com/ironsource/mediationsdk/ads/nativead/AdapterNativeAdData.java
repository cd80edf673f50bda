// Stand-in for com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData (ironSource SDK): a
// network's native ad assets.
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
}
