package action

import android.media.MediaPlayer
import com.melvalia.today.`fun`.activity.ActualSoundActivity

/**
 * The player failed on the sound (cached file): it is reset, so the next tap loads the sound again.
 */
class SoundErrorListener(private val activity: ActualSoundActivity) : MediaPlayer.OnErrorListener {
    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        activity.isPlaying = false
        activity.isSourceLoaded = false
        mediaPlayer.reset()
        return true
    }
}
