// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): Format (only its constant).
package com.google.android.exoplayer2;

public final class Format {

    /** Sample times are relative to the time of the sample that holds them. */
    public static final long OFFSET_SAMPLE_RELATIVE = Long.MAX_VALUE;

    private Format() {
    }
}
