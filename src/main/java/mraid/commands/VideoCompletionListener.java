/*
 * Sets the OooOO0o flag to true on the POBVideoPlayerActivity given at construction once its
 * MediaPlayer finishes playback.
 */
package mraid.commands;

import android.media.MediaPlayer;

import com.pubmatic.sdk.webrendering.mraid.POBVideoPlayerActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final POBVideoPlayerActivity activity;

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.OooOO0o = true;
    }

    public VideoCompletionListener(POBVideoPlayerActivity activity) {
        this.activity = activity;
    }
}
