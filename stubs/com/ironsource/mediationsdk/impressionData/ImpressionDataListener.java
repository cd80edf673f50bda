// Stand-in for com.ironsource.mediationsdk.impressionData.ImpressionDataListener (ironSource SDK): told
// of every ad shown (a banner once loaded), with what it earned (nothing).
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
