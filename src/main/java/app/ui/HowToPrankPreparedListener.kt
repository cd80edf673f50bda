package app.ui

import android.media.MediaPlayer
import com.melvalia.today.`fun`.dialog.HowToPrankDialog

/**
 * The how-to video is ready: it plays in a loop while the dialog shows.
 */
class HowToPrankPreparedListener(private val dialog: HowToPrankDialog) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
    }
}
