// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): PlaybackException, which can also
// be rebuilt from a Bundle. No error is sent in a Bundle here, so that one is made with nothing read from it.
package com.google.android.exoplayer2;

import android.os.Bundle;

public class PlaybackException extends Exception implements OooOO0O_2 {

    public PlaybackException(String message) {
        super(message);
    }

    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }

    public PlaybackException(Bundle bundle) {
        super((String) null);
    }
}
