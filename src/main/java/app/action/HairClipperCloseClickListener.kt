package app.action

import android.view.View
import com.melvalia.today.`fun`.activity.HairClipperActivity

/**
 * The back image of the hair clipper: leaves the screen as the back key does (with its exit ad).
 */
class HairClipperCloseClickListener(private val activity: HairClipperActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
