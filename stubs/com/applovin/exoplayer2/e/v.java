// Stand-in for com.applovin.exoplayer2.e.v (AppLovin SDK's bundled ExoPlayer, obfuscated): a stream's seek map, and
// b, the map of a stream that can't be seeked, with its duration.
package com.applovin.exoplayer2.e;

public interface v {

    final class b implements v {
        public final long durationUs;

        public b(long durationUs) {
            this.durationUs = durationUs;
        }
    }
}
