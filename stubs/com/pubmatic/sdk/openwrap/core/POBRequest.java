// Stand-in for com.pubmatic.sdk.openwrap.core.POBRequest (PubMatic OpenWrap SDK): an ad request of one
// publisher and profile for its impressions. Obfuscated members the app uses: OooO00o(publisherId,
// profileId, impressions) makes one, OooO0O0() its impressions, OooO the endpoint that replaces the
// default one (null: the default), OooO0OO the publisher id, OooO0Oo the timeout in seconds,
// OooO0oO debug mode, OooO0oo test mode (null: not set).
package com.pubmatic.sdk.openwrap.core;

public class POBRequest {
    public enum AdPosition {
        FULL_SCREEN
    }

    public String OooO;
    public final String OooO0OO;
    public final int profileId;
    public int OooO0Oo = 5;
    public boolean OooO0oO;
    public Boolean OooO0oo;
    private final OooO0O0_2[] impressions;

    private POBRequest(String publisherId, int profileId, OooO0O0_2[] impressions) {
        this.OooO0OO = publisherId;
        this.profileId = profileId;
        this.impressions = impressions;
    }

    public static POBRequest OooO00o(String publisherId, int profileId, OooO0O0_2[] impressions) {
        return new POBRequest(publisherId, profileId, impressions);
    }

    public OooO0O0_2[] OooO0O0() {
        return impressions;
    }
}
