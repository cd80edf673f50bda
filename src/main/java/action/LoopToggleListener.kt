package action

import android.view.View
import com.melvalia.today.`fun`.activity.ActualSoundActivity

/**
 * The loop switch: the sound repeats while it is on.
 */
class LoopToggleListener(private val activity: ActualSoundActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.mediaPlayer.isLooping = activity.mBinding.switchView.isChecked
    }
}
