// Stand-in for com.applovin.mediation.MaxAdRevenueListener (AppLovin MAX SDK); the stand-in's ads earn
// nothing, so it is never called.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
