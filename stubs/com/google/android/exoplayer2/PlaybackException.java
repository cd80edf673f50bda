// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): PlaybackException.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {

    public PlaybackException(String message) {
        super(message);
    }

    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
