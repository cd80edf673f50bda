// Stand-in for com.pubmatic.sdk.common.base.POBPartnerConfig (PubMatic OpenWrap SDK): a partner's
// configuration, per ad format.
package com.pubmatic.sdk.common.base;

public interface POBPartnerConfig {
    enum AdFormat {
        INTERSTITIAL,
        REWARDED
    }
}
