// Stand-in for com.applovin.exoplayer2.e.i.b (AppLovin SDK's bundled ExoPlayer, obfuscated): the AC-3 payload reader
// an extractor feeds. a(output, idGenerator) makes its track, a() is told of a seek, a(timeUs, flags) of a new
// packet, a(data) gets the packet's bytes. AC-3 isn't decoded here: it makes no track and drops the bytes.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.j_2;
import com.applovin.exoplayer2.l.y;

public final class b {

    public void a(j_2 output, ad.d idGenerator) {
    }

    public void a() {
    }

    public void a(long timeUs, int flags) {
    }

    public void a(y data) {
    }
}
