// Stand-in for com.inmobi.media.g5 (InMobi SDK internal, obfuscated): an SDK start-up job; it does
// nothing here.
package com.inmobi.media;

public class g5 {
    public static void c() {
    }
}
