/*
 * A MediaPlayer error listener that returns false for every error, so the player calls its
 * completion listener afterwards.
 */
package com.melvalia.today.fun.view.videoview;

import android.media.MediaPlayer;

public final class NoOpErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
