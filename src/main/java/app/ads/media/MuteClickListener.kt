package app.ads.media

import android.view.View
import com.melvalia.today.`fun`.adplatform.custom.CustomAdMediaView

/**
 * The mute button of the house ad's video: switches the sound off or on.
 */
class MuteClickListener(private val mediaView: CustomAdMediaView) : View.OnClickListener {
    override fun onClick(v: View?) {
        mediaView.mute = !mediaView.mute
        val volume = if (mediaView.mute) 0f else 1f
        mediaView.player?.setVolume(volume, volume)
    }
}
