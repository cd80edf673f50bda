// Stand-in for com.mobilefuse.sdk.mraid.MraidAdRenderer (MobileFuse SDK internal, obfuscated member
// OooO0oo = a deferred render step): nothing is rendered.
package com.mobilefuse.sdk.mraid;

public class MraidAdRenderer {
    public static void OooO0oo(MraidAdRenderer renderer) {
    }
}
