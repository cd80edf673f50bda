package action

import android.view.View
import com.melvalia.today.`fun`.activity.ActualSoundActivity

/**
 * The button on the player's no-network view: loads the current sound again and plays it.
 */
class SoundPlayClickListener(private val activity: ActualSoundActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        ActualSoundActivity.togglePlayback(activity, true)
    }
}
