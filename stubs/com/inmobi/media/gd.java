// Stand-in for com.inmobi.media.gd (InMobi SDK internal, obfuscated): an SDK callback step; it does
// nothing here.
package com.inmobi.media;

public class gd {
    public static void a(gd step, Object argument) {
    }
}
