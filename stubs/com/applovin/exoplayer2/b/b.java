// Stand-in for com.applovin.exoplayer2.b.b (AppLovin SDK's bundled ExoPlayer, obfuscated): the AC-3 header reader.
// a(header) gives the size of the frame a header starts; AC-3 isn't decoded here, so no frame size is known (-1).
package com.applovin.exoplayer2.b;

public final class b {

    private b() {
    }

    public static int a(byte[] header) {
        return -1;
    }
}
