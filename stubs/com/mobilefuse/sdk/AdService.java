// Stand-in for com.mobilefuse.sdk.AdService (MobileFuse SDK internal, obfuscated member OooO0Oo =
// refresh the SDK's ad services): there are none to refresh.
package com.mobilefuse.sdk;

public class AdService {
    public static void OooO0Oo() {
    }
}
