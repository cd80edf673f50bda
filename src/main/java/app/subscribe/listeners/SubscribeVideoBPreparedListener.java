/*
 * Configures the SubscribeVideoBActivity player once it is prepared. It stores the player on the
 * activity, makes it loop, and starts it muted with a matching isMuted flag and volume icon. It
 * then shows the volume button and hides the close layout.
 */
package app.subscribe.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoBActivity;

public final class SubscribeVideoBPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SubscribeVideoBActivity activity;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SubscribeVideoBActivity activity = this.activity;
        activity.mediaPlayer = mediaPlayer;
        mediaPlayer.setLooping(true);
        // Zero volume on both channels matches the isMuted flag set next.
        activity.mediaPlayer.setVolume(0, 0);
        activity.isMuted = true;
        activity.volumeButton.setImageResource(2131689512);
        activity.volumeButton.setVisibility(View.VISIBLE);
        activity.closeLayout.setVisibility(View.INVISIBLE);
    }

    public SubscribeVideoBPreparedListener(SubscribeVideoBActivity activity) {
        this.activity = activity;
    }
}
