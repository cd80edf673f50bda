// Stand-in for com.applovin.exoplayer2.e.i.ac (AppLovin SDK's bundled ExoPlayer, obfuscated): one of the stream
// extractors, with OooO00o() making a new one. The format isn't read here: it recognises no stream and reads
// nothing (the end of input at once).
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i_2;
import com.applovin.exoplayer2.e.j_2;
import com.applovin.exoplayer2.e.u;

public final class ac implements h_2 {

    public static h_2[] OooO00o() {
        return new h_2[]{new ac()};
    }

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
