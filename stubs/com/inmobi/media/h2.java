// Stand-in for com.inmobi.media.h2 (InMobi SDK internal, obfuscated): an SDK start-up job; it does
// nothing here.
package com.inmobi.media;

public class h2 {
    public static void a() {
    }
}
