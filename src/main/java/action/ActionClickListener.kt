package action

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * The ghost detector intro's title: opens the ghost list (type 1, the only one the intro uses).
 * The list is named, not linked, so the intro does not depend on the list's ad code.
 */
class ActionClickListener(private val activity: Activity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 1) {
            activity.startActivity(Intent().setClassName(activity, GHOST_LIST))
        }
    }

    companion object {
        const val GHOST_LIST = "com.melvalia.today.2.GhostDetectorSecondActivity"
    }
}
