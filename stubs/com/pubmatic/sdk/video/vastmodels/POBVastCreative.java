// Stand-in for com.pubmatic.sdk.video.vastmodels.POBVastCreative (PubMatic OpenWrap SDK): a VAST
// creative and its tracking event types.
package com.pubmatic.sdk.video.vastmodels;

public class POBVastCreative {
    public enum POBEventTypes {
        LOADED,
        NOT_USED,
        SKIP,
        CLOSE,
        CLOSE_LINEAR
    }
}
