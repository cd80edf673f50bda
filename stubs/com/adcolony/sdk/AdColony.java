// Stand-in for com.adcolony.sdk.AdColony (AdColony SDK): a request fills at once with a blank ad
// (a banner request: a blank view, then its show), or reports no fill while StandIn.noFill is set.
package com.adcolony.sdk;

import android.app.ActivityThread;

public class AdColony {
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        StandIn.post(() -> {
            if (StandIn.noFill) {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            } else {
                listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
            }
        });
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        StandIn.post(() -> {
            if (StandIn.noFill) {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            } else {
                AdColonyAdView ad = new AdColonyAdView(ActivityThread.currentApplication());
                listener.onRequestFilled(ad);
                listener.onShow(ad);
            }
        });
        return true;
    }
}
