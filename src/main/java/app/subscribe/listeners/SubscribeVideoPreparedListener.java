package app.subscribe.listeners;

import com.melvalia.today.fun.R;
import android.media.MediaPlayer;
import android.view.View;

import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;

public final class SubscribeVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SubscribeVideoActivity activity;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Playback always starts looping and muted. isMuted and the volume button icon are set to
        // match, and the loading layout is hidden.
        SubscribeVideoActivity activity = this.activity;
        activity.mediaPlayer = mp;
        mp.setLooping(true);
        activity.mediaPlayer.setVolume(0, 0);
        activity.isMuted = true;
        activity.volumeButton.setImageResource(R.mipmap.ic_vol_mute_white_24dp);
        activity.volumeButton.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.INVISIBLE);
    }

    public SubscribeVideoPreparedListener(SubscribeVideoActivity activity) {
        this.activity = activity;
    }
}
