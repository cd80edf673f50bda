package app.core

import android.app.Activity
import android.view.View

/**
 * A screen's back image (the ghost list's, type 0): closes the screen.
 */
class LieDetectorClickListener(private val activity: Activity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
