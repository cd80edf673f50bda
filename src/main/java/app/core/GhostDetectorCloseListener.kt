package app.core

import android.view.View
import com.melvalia.today.`2`.GhostDetectorActivity

/**
 * The intro's back image: closes the ghost detector intro.
 */
class GhostDetectorCloseListener(private val activity: GhostDetectorActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
