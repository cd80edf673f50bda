package app.ads.media

import android.media.MediaPlayer
import com.melvalia.today.`fun`.adplatform.custom.CustomAdMediaView

/**
 * The house ad's video is ready: it plays on the view's surface, silent while the view is muted.
 */
class MediaPreparedListener(private val mediaView: CustomAdMediaView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        val volume = if (mediaView.mute) 0f else 1f
        mp.setVolume(volume, volume)
        mediaView.holder?.let { mp.setDisplay(it) }
        mp.start()
    }
}
