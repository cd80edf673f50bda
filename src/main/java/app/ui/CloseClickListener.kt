package app.ui

import android.app.Activity
import android.view.View

/**
 * Close click with a selector. 0: closes the screen it is set on (the ghost chooser's header).
 * 2: the banner's tap area hands the click on to the ad's own close button (the target).
 */
class CloseClickListener(private val target: Any, private val type: Int = 0) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as Activity).finish()
            2 -> (target as View).performClick()
        }
    }
}
