// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX SDK).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    double getRevenue();
}
