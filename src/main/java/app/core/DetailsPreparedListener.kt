package app.core

import android.media.MediaPlayer
import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsActivity

/**
 * The camera screen's ghost video is ready: the screen keeps its player (released in onDestroy);
 * the ghost plays once.
 */
class DetailsPreparedListener(private val activity: GhostDetectorDetailsActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        activity.mediaPlayer = mediaPlayer
        mediaPlayer.isLooping = false
    }
}
