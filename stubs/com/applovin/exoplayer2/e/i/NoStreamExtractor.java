// Stand-in for the stream extractors of the AppLovin SDK's bundled ExoPlayer (obfuscated): the part they share
// here. The format isn't read: an extractor recognises no stream and reads nothing (the end of input at once).
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i_2;
import com.applovin.exoplayer2.e.j_2;
import com.applovin.exoplayer2.e.u;

abstract class NoStreamExtractor implements h_2 {

    @Override
    public boolean a(i_2 input) {
        return false;
    }

    @Override
    public void a(j_2 output) {
    }

    @Override
    public void a(long position, long timeUs) {
    }

    @Override
    public int a(i_2 input, u seekPosition) {
        return -1;
    }

    @Override
    public void c() {
    }
}
