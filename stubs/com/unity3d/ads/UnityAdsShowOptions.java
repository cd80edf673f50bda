// Stand-in for com.unity3d.ads.UnityAdsShowOptions (Unity Ads SDK): show options (none are read).
package com.unity3d.ads;

public class UnityAdsShowOptions {
    public UnityAdsShowOptions() {
    }
}
