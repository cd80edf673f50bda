// Stand-in for com.inmobi.media.n6 (InMobi SDK internal, obfuscated): an SDK token job; it does nothing
// here.
package com.inmobi.media;

public class n6 {
    public static void b(n6 job) {
    }
}
