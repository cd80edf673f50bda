// Stand-in for com.applovin.exoplayer2.e.l (AppLovin SDK's bundled ExoPlayer, obfuscated): a factory of the
// extractors a media source tries on a stream, new ones on every call.
package com.applovin.exoplayer2.e;

public interface l {
    h_2[] createExtractors();
}
