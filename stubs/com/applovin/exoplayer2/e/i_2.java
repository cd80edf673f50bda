// Stand-in for com.applovin.exoplayer2.e.i (AppLovin SDK's bundled ExoPlayer, obfuscated; the app names it i_2): the
// input an extractor reads: a(buffer, offset, length) reads (-1 at the end), d(buffer, offset, length) peeks,
// c(length) moves the peek position on, a() sets the peek position back to the read position.
package com.applovin.exoplayer2.e;

import java.io.IOException;

public interface i_2 {
    int a(byte[] buffer, int offset, int length) throws IOException;

    void d(byte[] buffer, int offset, int length) throws IOException;

    void c(int length) throws IOException;

    void a();
}
