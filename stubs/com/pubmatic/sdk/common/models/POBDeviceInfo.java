// Stand-in for com.pubmatic.sdk.common.models.POBDeviceInfo (PubMatic OpenWrap SDK): the device's
// advertising id (OooO0Oo) and limit-ad-tracking flag (OooO0o0). There is no advertising id service
// here, so neither is known (null); OooO0O0() would refresh them and does nothing.
package com.pubmatic.sdk.common.models;

import android.content.Context;

public class POBDeviceInfo {
    public String OooO0Oo;
    public Boolean OooO0o0;

    public POBDeviceInfo(Context context) {
    }

    public void OooO0O0() {
    }
}
