// Stand-in for com.pubmatic.sdk.common.models.POBLocation (PubMatic OpenWrap SDK): a device location.
package com.pubmatic.sdk.common.models;

import android.location.Location;

public class POBLocation {
    private final Location location;

    public POBLocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getAccuracy() {
        return location.getAccuracy();
    }

    public long getLastFixInMillis() {
        return location.getTime();
    }
}
