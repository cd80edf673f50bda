// Stand-in for com.unity3d.ads.IUnityAdsInitializationListener (Unity Ads SDK).
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
