// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): DecoderException.
package com.google.android.exoplayer2.decoder;

public class DecoderException extends Exception {

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
