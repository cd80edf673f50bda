package app.ui

import android.media.MediaPlayer
import com.melvalia.today.`fun`.dialog.HowToPrankGhostDialog

/**
 * The ghost how-to video is ready (type 0): it plays in a loop while the dialog shows.
 */
class MediaPreparedListener(private val dialog: HowToPrankGhostDialog, private val type: Int) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
    }
}
