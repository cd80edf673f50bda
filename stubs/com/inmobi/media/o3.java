// Stand-in for com.inmobi.media.o3 (InMobi SDK internal, obfuscated): SDK session jobs; there are none,
// so its entry points do nothing.
package com.inmobi.media;

public class o3 {
    public static void y() {
    }

    public static void C() {
    }

    public static void E() {
    }
}
