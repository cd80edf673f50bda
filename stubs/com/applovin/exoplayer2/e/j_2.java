// Stand-in for com.applovin.exoplayer2.e.j (AppLovin SDK's bundled ExoPlayer, obfuscated; the app names it j_2): where
// an extractor puts what it finds: a() says every track is known, a(seekMap) gives the stream's seek map.
package com.applovin.exoplayer2.e;

public interface j_2 {
    void a();

    void a(v seekMap);
}
