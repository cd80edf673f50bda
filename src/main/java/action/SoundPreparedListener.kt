package action

import android.media.MediaPlayer
import android.widget.ImageView
import com.melvalia.today.`fun`.activity.ActualSoundActivity

/**
 * The sound is ready: it plays, repeating while the loop switch is on. With shake, the current
 * page's image shakes while it plays. Once a sound has played, leaving the sound grid may show
 * its exit ad and home may ask for a rating.
 */
class SoundPreparedListener(private val activity: ActualSoundActivity, private val shake: Boolean) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = activity.mBinding.switchView.isChecked
        mediaPlayer.start()
        activity.lastPlayTime = System.currentTimeMillis()
        activity.mmkv.encode(activity.finishStateKey, true)
        // A played sound lets home's rating prompt start; an existing count is kept.
        if (!activity.mmkv.contains(activity.ratingTimesKey)) {
            activity.mmkv.encode(activity.ratingTimesKey, 1)
        }
        if (shake) {
            activity.mBinding.viewPager.findViewWithTag<ImageView>(activity.mBinding.viewPager.currentItem)
                ?.startAnimation(activity.shakeAnimation)
        }
    }
}
