// Stand-in for com.inmobi.media.fb (InMobi SDK internal, obfuscated): background SDK jobs; there are
// none, so its entry points do nothing.
package com.inmobi.media;

public class fb {
    public static void a() {
    }

    public static void e() {
    }
}
