/*
 * Completion listener for the SubscribeVideoBActivity media player, exposed as one shared
 * stateless instance.
 */
package app.subscribe.listeners;

import android.media.MediaPlayer;

import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoBActivity;

public final class SubscribeVideoBCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Holds no per-player state, so this single instance can be reused for every player.
     */
    public static final SubscribeVideoBCompletionListener INSTANCE = new SubscribeVideoBCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Only reads the static field; completion triggers no further action
        int noPlan = SubscribeVideoBActivity.NO_PLAN;
    }
}
