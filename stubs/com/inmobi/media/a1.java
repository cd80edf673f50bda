// Stand-in for com.inmobi.media.a1 (InMobi SDK internal, obfuscated): an SDK web-container step; it
// does nothing here.
package com.inmobi.media;

public class a1 {
    public static void b(g container, String script) {
    }
}
