package app.ads.media

import android.view.View
import com.melvalia.today.`fun`.adplatform.custom.CustomAdMediaView

/**
 * The replay button of the house ad's video: hides the replay overlay and plays the video again.
 */
class PlayClickListener(private val mediaView: CustomAdMediaView) : View.OnClickListener {
    override fun onClick(v: View?) {
        mediaView.replayContainer.visibility = View.GONE
        mediaView.player?.start()
    }
}
