/*
 * Checks location permission for a numbered source and maps source numbers 1 to 3 to location
 * provider names. hasLocationPermission throws for 0, and getProviderName throws for any number
 * outside 1 to 3.
 */
package app.permission.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.pubmatic.sdk.common.utility.POBLocationDetector$OooO00o;

public final class LocationPermissions {

    public static final boolean hasLocationPermission(int source, Context context) {
        // throw null raises a NullPointerException, so 0 is rejected before it could index the
        // table at -1.
        if (source == 0) {
            throw null;
        }
        int permissionState;
        // The source is looked up at index source - 1. Mapped case 1 accepts fine or coarse
        // permission, cases 2 and 3 need fine, and any other value yields false.
        switch (POBLocationDetector$OooO00o.OooO00o[source - 1]) {
            case 1:
                permissionState = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionState == PackageManager.PERMISSION_GRANTED) return true;

                permissionState = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                return permissionState == PackageManager.PERMISSION_GRANTED;

            case 2:
            case 3:
                permissionState = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                return permissionState == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    public static String getProviderName(int source) {
        switch (source) {
            case 1:
                return "network";
            case 2:
                return "gps";
            case 3:
                return "passive";
            default:
                // Example: getProviderName(2) returns gps, while 0 or 4 reaches this branch and
                // throws NullPointerException.
                throw null;
        }
    }

}
