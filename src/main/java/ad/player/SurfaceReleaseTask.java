/*
 * Detaches the video surface from an OooO0O0_2 player's MediaPlayer when run, after calling the
 * static OooO0o0 on that player. A missing MediaPlayer is skipped.
 */
package ad.player;

import android.media.MediaPlayer;

import com.pubmatic.sdk.video.player.OooO0O0_2;

public final class SurfaceReleaseTask implements Runnable {
    public final OooO0O0_2 player;

    public SurfaceReleaseTask(OooO0O0_2 player) {
        this.player = player;
    }

    @Override
    public final void run() {
        OooO0O0_2.OooO0o0(player);
        MediaPlayer mediaPlayer = player.OooOO0;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
    }
}
