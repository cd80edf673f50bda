// Stand-in for com.inmobi.media.b8 (InMobi SDK internal, obfuscated): an SDK render step; it does
// nothing here.
package com.inmobi.media;

public class b8 {
    public static void a(b8 step, de event) {
    }
}
