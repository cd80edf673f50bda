// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): Clock, the time source players and
// meters read.
package com.google.android.exoplayer2.util;

public interface Clock {
    long elapsedRealtime();
}
