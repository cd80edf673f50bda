/*
 * Creates and prepares a MediaPlayer for an OooO0O0_2 player from a source URL, registering that
 * player as every MediaPlayer listener. prepare() is synchronous and blocks until the source is
 * ready, which makes the task suited to a background thread. Failures are reported through OooO0O0
 * with an IO or an unknown error code.
 */
package ad.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.pubmatic.sdk.video.player.OooO0O0_2;

import java.io.IOException;
import java.util.Objects;

public final class MediaPrepareTask implements Runnable {
    public final OooO0O0_2 videoPlayer;
    public final String sourceUrl;

    public MediaPrepareTask(OooO0O0_2 player, String sourceUrl) {
        this.videoPlayer = player;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final void run() {
        OooO0O0_2 pobPlayer = videoPlayer;
        Objects.requireNonNull(pobPlayer);

        // The new MediaPlayer replaces whatever OooOO0 held. Listeners are attached before
        // setDataSource and prepare so that callbacks raised during preparation reach the player.
        pobPlayer.OooOO0 = new MediaPlayer();
        pobPlayer.OooOO0.setOnPreparedListener(pobPlayer);
        pobPlayer.OooOO0.setOnCompletionListener(pobPlayer);
        pobPlayer.OooOO0.setOnBufferingUpdateListener(pobPlayer);
        pobPlayer.OooOO0.setAudioStreamType(AudioManager.STREAM_MUSIC);
        pobPlayer.OooOO0.setOnErrorListener(pobPlayer);
        pobPlayer.OooOO0.setOnInfoListener(pobPlayer);
        pobPlayer.OooOO0.setOnVideoSizeChangedListener(pobPlayer);

        try {
            if (pobPlayer.OooOO0 != null) {
                pobPlayer.OooOO0.setDataSource(sourceUrl);
                OooO0O0_2.OooO0oo(pobPlayer);
                pobPlayer.OooOO0.prepare();
            }
        } catch (IOException e) {
            String message = e.getMessage();
            // An exception without a message is dropped: nothing is reported and the player is
            // left unprepared. The same holds for the general catch below.
            if (message == null) {
                return;
            }
            pobPlayer.OooO0O0(MediaPlayer.MEDIA_ERROR_IO, message);
        } catch (Exception e2) {
            String message = e2.getMessage();
            if (message == null) {
                return;
            }
            pobPlayer.OooO0O0(MediaPlayer.MEDIA_ERROR_UNKNOWN, message);
        }
    }
}
