// Stand-in for com.applovin.exoplayer2.e.i.ad (AppLovin SDK's bundled ExoPlayer, obfuscated): the payload reader's
// d, which hands out track ids under a program number, from a first id on.
package com.applovin.exoplayer2.e.i;

public interface ad {

    final class d {
        public final int programNumber;
        public final int firstTrackId;

        public d(int programNumber, int firstTrackId) {
            this.programNumber = programNumber;
            this.firstTrackId = firstTrackId;
        }
    }
}
