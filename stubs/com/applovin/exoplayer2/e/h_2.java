// Stand-in for com.applovin.exoplayer2.e.h (AppLovin SDK's bundled ExoPlayer, obfuscated; the app names it h_2): an
// extractor. a(input) tells whether it can read the stream, a(output) gives it where its tracks go, a(position,
// timeUs) seeks, a(input, seekPosition) reads (0 to go on, -1 at the end), c() releases it.
package com.applovin.exoplayer2.e;

import java.io.IOException;

public interface h_2 {
    boolean a(i_2 input) throws IOException;

    void a(j_2 output);

    void a(long position, long timeUs);

    int a(i_2 input, u seekPosition) throws IOException;

    void c();
}
