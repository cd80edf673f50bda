// Stand-in for com.pubmatic.sdk.video.vastmodels.POBVastAd (PubMatic OpenWrap SDK): a parsed VAST ad.
package com.pubmatic.sdk.video.vastmodels;

public class POBVastAd {
    public enum POBVastAdParameter {
        IMPRESSIONS
    }
}
