package app.core

import android.media.MediaPlayer

/**
 * The camera screen's ghost video has ended: the ghost stays on its last frame until back closes
 * it, so nothing is done here.
 */
object GhostVideoCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
    }
}
