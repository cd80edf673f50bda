// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): C, shared constants.
package com.google.android.exoplayer2;

public final class C {

    /** Flag for a buffer that marks the end of the stream. */
    public static final int BUFFER_FLAG_END_OF_STREAM = 1 << 2;

    private C() {
    }
}
