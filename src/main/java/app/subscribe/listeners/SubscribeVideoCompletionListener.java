/*
 * Completion listener for the SubscribeVideoActivity media player, exposed as one shared stateless
 * instance.
 */
package app.subscribe.listeners;

import android.media.MediaPlayer;

import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;

public final class SubscribeVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Holds no per-player state, so this single instance can be reused for every player.
     */
    public static final SubscribeVideoCompletionListener INSTANCE = new SubscribeVideoCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Only reads the static field; completion triggers no further action
        int defaultIndex = SubscribeVideoActivity.defaultIndex;
    }
}
