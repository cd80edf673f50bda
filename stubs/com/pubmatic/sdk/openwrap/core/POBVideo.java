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

    /** Nothing reads the request's video part back, so the stand-in keeps none of it. */
    public POBVideo(Placement placement, Linearity linearity, Object adSize) {
    }
}
