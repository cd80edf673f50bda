// Stand-in for com.google.android.gms.ads.OnPaidEventListener (Google Mobile Ads SDK); a full-screen
// ad's show reports the value it earned (nothing).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
