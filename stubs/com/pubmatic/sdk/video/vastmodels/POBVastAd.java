// Stand-in for com.pubmatic.sdk.video.vastmodels.POBVastAd (PubMatic OpenWrap SDK): a parsed VAST ad.
// Obfuscated member the app uses: OooO0o(event), the ad's tracking urls of an event (none here).
package com.pubmatic.sdk.video.vastmodels;

import java.util.ArrayList;
import java.util.List;

public class POBVastAd {
    public enum POBVastAdParameter {
        IMPRESSIONS
    }

    public List<String> OooO0o(POBVastCreative.POBEventTypes event) {
        return new ArrayList<>();
    }
}
