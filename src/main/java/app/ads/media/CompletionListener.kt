package app.ads.media

import android.media.MediaPlayer
import android.view.View
import com.melvalia.today.`fun`.adplatform.custom.CustomAdMediaView

/**
 * The house ad's video has played to its end: the replay overlay shows and the view's complete
 * listener hears of it.
 */
class CompletionListener(private val mediaView: CustomAdMediaView) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        mediaView.replayContainer.visibility = View.VISIBLE
        mediaView.completeListener?.call()
    }
}
