package app.core

import android.view.View
import com.melvalia.today.`2`.GhostDetectorSecondActivity

/**
 * The ghost list's no-network panel: asks for the list again.
 */
class GhostSoundClickListener(private val activity: GhostDetectorSecondActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.loadGhostList()
    }
}
