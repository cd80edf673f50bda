package app.ui

import android.media.MediaPlayer
import com.melvalia.today.`fun`.dialog.HowToPrankDialog

/**
 * The how-to-prank video is ready: it plays over and over while the dialog is open.
 */
class HowToPrankPreparedListener(val dialog: HowToPrankDialog) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
    }
}
