// Stand-in for com.adcolony.sdk.AdColonyInterstitial (AdColony SDK): showing reports onOpened, then
// onClosed, on the main thread.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final String zoneId;
    private AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public String getZoneID() {
        return zoneId;
    }

    /**
     * Never true in this stub, unlike the SDK, whose interstitials can expire.
     */
    public boolean isExpired() {
        return false;
    }

    /**
     * Shows nothing, only posting onOpened and then onClosed.
     */
    public boolean show() {
        if (shown || listener == null) {
            return false;
        }
        shown = true;
        AdColonyInterstitialListener target = listener;
        StandIn.post(() -> {
            target.onOpened(this);
            target.onClosed(this);
        });
        return true;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
