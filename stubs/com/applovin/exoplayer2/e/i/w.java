// Stand-in for com.applovin.exoplayer2.e.i.w (AppLovin SDK's bundled ExoPlayer, obfuscated): one of the stream
// extractors, with OooO00o() making a new one; it recognises no stream (NoStreamExtractor).
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class w extends NoStreamExtractor {

    public static h_2[] OooO00o() {
        return new h_2[]{new w()};
    }
}
