// Stand-in for com.pubmatic.sdk.common.utility.POBLocationDetector (PubMatic OpenWrap SDK): reads the
// device's last known location. Obfuscated members the app uses: OooO00o the context, OooO0O0 the last
// location, OooO0Oo when it was read (elapsed ms), OooO0o0 how long it stays fresh (ms),
// OooO00o(context) the LocationManager, OooO0O0(context, source) the last known location from source
// 1 network, 2 gps, 3 passive. As the listener of location updates it keeps the latest location.
package com.pubmatic.sdk.common.utility;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.SystemClock;

public class POBLocationDetector implements LocationListener {
    public final Context OooO00o;
    public Location OooO0O0;
    public long OooO0Oo;
    public long OooO0o0;

    public POBLocationDetector(Context context) {
        this.OooO00o = context.getApplicationContext();
    }

    public LocationManager OooO00o(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Location OooO0O0(Context context, int source) {
        LocationManager manager = OooO00o(context);
        if (manager == null) {
            return null;
        }
        String provider = source == 1 ? LocationManager.NETWORK_PROVIDER
                : source == 2 ? LocationManager.GPS_PROVIDER : LocationManager.PASSIVE_PROVIDER;
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        OooO0O0 = location;
        OooO0Oo = SystemClock.elapsedRealtime();
    }
}
