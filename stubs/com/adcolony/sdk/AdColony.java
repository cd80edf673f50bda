// Stand-in for com.adcolony.sdk.AdColony (AdColony SDK): a request fills at once with a blank ad,
// or reports no fill while StandIn.noFill is set.
package com.adcolony.sdk;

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
}
