// Stand-in for com.inmobi.media.v0 (InMobi SDK internal, obfuscated): takes the app-set id info
// (com.google.android.gms.appset.AppSetIdInfo, taken as Object here); the stand-in has no use for it.
package com.inmobi.media;

public class v0 {
    public static void a(Object appSetIdInfo) {
    }
}
