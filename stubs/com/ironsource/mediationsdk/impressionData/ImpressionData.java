// Stand-in for com.ironsource.mediationsdk.impressionData.ImpressionData (ironSource SDK).
package com.ironsource.mediationsdk.impressionData;

/**
 * Holds only revenue, network, ad unit and instance name, where the SDK's class carries more
 * fields.
 */
public class ImpressionData {
    private final Double revenue;
    private String adNetwork;
    private String adUnit;
    private String instanceName;

    public ImpressionData(Double revenue) {
        this.revenue = revenue;
    }

    public ImpressionData(Double revenue, String adNetwork, String adUnit, String instanceName) {
        this.revenue = revenue;
        this.adNetwork = adNetwork;
        this.adUnit = adUnit;
        this.instanceName = instanceName;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getInstanceName() {
        return instanceName;
    }
}
