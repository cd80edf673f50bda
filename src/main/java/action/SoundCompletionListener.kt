package action

import android.media.MediaPlayer
import android.widget.ImageView
import com.melvalia.today.`fun`.activity.ActualSoundActivity

/**
 * The sound played to its end (without loop, cached file): the page stops shaking and the player
 * is stopped, so the next tap prepares it again.
 */
class SoundCompletionListener(private val activity: ActualSoundActivity) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        activity.isPlaying = false
        mediaPlayer.stop()
        activity.mBinding.viewPager.findViewWithTag<ImageView>(activity.mBinding.viewPager.currentItem)
            ?.animation?.cancel()
    }
}
