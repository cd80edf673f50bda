package action

import android.view.View
import com.melvalia.today.`fun`.activity.ActualSoundActivity

/**
 * The sound player's clicks, picked by switchingField: 0 is its back button, which leaves as the
 * back key does.
 */
class ClickHandler(private val activity: ActualSoundActivity, private val switchingField: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (switchingField) {
            0 -> activity.onBackPressed()
        }
    }
}
