// Stand-in for com.pubmatic.sdk.openwrap.core.POBVideo (PubMatic OpenWrap SDK): the video part of an ad
// request. The ad size is the app's own size type, taken as Object here.
package com.pubmatic.sdk.openwrap.core;

public class POBVideo {
    public enum Placement {
        INTERSTITIAL
    }

    public enum Linearity {
        LINEAR
    }

    private final Placement placement;
    private final Linearity linearity;
    private final Object adSize;

    public POBVideo(Placement placement, Linearity linearity, Object adSize) {
        this.placement = placement;
        this.linearity = linearity;
        this.adSize = adSize;
    }

    public Placement getPlacement() {
        return placement;
    }

    public Linearity getLinearity() {
        return linearity;
    }

    public Object getAdSize() {
        return adSize;
    }
}
