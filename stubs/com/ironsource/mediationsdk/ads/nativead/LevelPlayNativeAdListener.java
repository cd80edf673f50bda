// Stand-in for com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener (ironSource SDK): one
// listener for a native ad's load and interaction callbacks.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;

public interface LevelPlayNativeAdListener extends NativeAdLoadListener, NativeAdInteractionListener {
}
