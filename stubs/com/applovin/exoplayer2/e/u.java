// Stand-in for com.applovin.exoplayer2.e.u (AppLovin SDK's bundled ExoPlayer, obfuscated): the position an extractor
// asks the reader to go to. Nothing here asks for one.
package com.applovin.exoplayer2.e;

public final class u {
}
