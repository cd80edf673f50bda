// Stand-in for com.applovin.exoplayer2.l.w (AppLovin SDK's bundled ExoPlayer, obfuscated): a set of
// listeners with its event (OooO00o) and iteration-finished (b) callbacks. The stand-in's set has no
// listeners, so the static OooO00o(set, finishedEvent) that would flush it does nothing.
package com.applovin.exoplayer2.l;

public class w {
    public interface OooO00o {
    }

    public interface b {
    }

    public static void OooO00o(w set, b iterationFinishedEvent) {
    }
}
