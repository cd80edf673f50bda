package app.ui

import android.app.Activity
import android.view.View

/**
 * Closes the screen it is set on (the ghost chooser's header).
 */
class CloseClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
