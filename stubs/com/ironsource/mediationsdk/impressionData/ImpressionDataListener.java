// Stand-in for com.ironsource.mediationsdk.impressionData.ImpressionDataListener (ironSource SDK); the
// stand-in's ads earn nothing, so it is never called.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
