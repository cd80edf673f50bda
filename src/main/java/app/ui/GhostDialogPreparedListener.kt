package app.ui

import android.media.MediaPlayer
import com.melvalia.today.`fun`.dialog.ApplyGhostDialog

/**
 * The ghost preview's video is ready: the preview keeps its player, loops it and sets its volume
 * from the mute flag.
 */
class GhostDialogPreparedListener(private val dialog: ApplyGhostDialog) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        dialog.mediaPlayer = mediaPlayer
        mediaPlayer.isLooping = true
        dialog.updateVolume()
    }
}
