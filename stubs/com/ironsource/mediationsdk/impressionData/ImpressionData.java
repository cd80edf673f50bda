// Stand-in for com.ironsource.mediationsdk.impressionData.ImpressionData (ironSource SDK).
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    private final Double revenue;

    public ImpressionData(Double revenue) {
        this.revenue = revenue;
    }

    public Double getRevenue() {
        return revenue;
    }
}
