// Stand-in for com.pubmatic.sdk.common.POBDataType (PubMatic OpenWrap SDK): the SDK's shared enums.
package com.pubmatic.sdk.common;

public class POBDataType {
    public enum POBAdState {
        DEFAULT,
        LOADING,
        AD_SERVER_READY,
        READY,
        SHOWING,
        SHOWN,
        EXPIRED
    }

    public enum POBBidTargetingType {
        WINNING,
        PARTNER_SPECIFIC,
        BOTH
    }

    public enum POBVideoAdEventType {
        COMPLETE
    }
}
