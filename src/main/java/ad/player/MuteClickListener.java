/*
 * Toggles audio on the controller's video player when the mute button is clicked, then refreshes
 * the button icon. The player's OooOOOO flag is read as the current muted state. The audio state
 * listener is told the new state, and then the flag is flipped and the volume set through OooO.
 * The icon is picked from the flag as it stands afterwards. Nothing happens while the controller
 * has no player.
 */
package ad.player;

import com.melvalia.today.fun.R;
import android.view.View;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.video.player.OooO0O0_2;
import com.pubmatic.sdk.video.player.POBVideoPlayer;
import com.pubmatic.sdk.video.player.POBVideoPlayerController;
import com.pubmatic.sdk.video.player.POBVideoPlayerView;

public final class MuteClickListener implements View.OnClickListener {
    public final POBVideoPlayerController controller;

    public MuteClickListener(POBVideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        POBVideoPlayer player = controller.OooO;
        if (player != null) {
            // The cast assumes the controller's player is a POBVideoPlayerView; any other
            // POBVideoPlayer type throws ClassCastException.
            POBVideoPlayerView playerView = (POBVideoPlayerView) player;
            if (playerView.OooOOOO) {
                POBVideoPlayerView.OooO00o_2 audioStateListener = playerView.OooOO0o;
                if (audioStateListener != null) {
                    audioStateListener.onMute(false);
                }
                OooO0O0_2 mediaPlayer = playerView.OooO00o;
                // The flag is flipped only when a media player exists. If none exists, the
                // listener has still been notified, and the icon chosen below reflects the
                // unchanged flag.
                if (mediaPlayer != null) {
                    playerView.OooOOOO = false;
                    mediaPlayer.OooO(1, 1);
                } else {
                    POBLog.warn("POBVideoPlayerView", "Media player is null");
                }
            } else {
                POBVideoPlayerView.OooO00o_2 audioStateListener2 = playerView.OooOO0o;
                if (audioStateListener2 != null) {
                    audioStateListener2.onMute(true);
                }
                OooO0O0_2 mediaPlayer2 = playerView.OooO00o;
                if (mediaPlayer2 != null) {
                    playerView.OooOOOO = true;
                    mediaPlayer2.OooO(0, 0);
                } else {
                    POBLog.warn("POBVideoPlayerView", "Media player is null");
                }
            }
            POBVideoPlayerController videoController = controller;
            // The flag is read after the toggle, so a muted player shows pob_ic_volume_off and an
            // unmuted one shows pob_ic_volume_on.
            boolean isMuted = ((POBVideoPlayerView) videoController.OooO).OooOOOO;
            videoController.OooOO0O.setImageResource(
                    isMuted
                            ? R.drawable.pob_ic_volume_off
                            : R.drawable.pob_ic_volume_on);
        }
    }
}
