package app.core

import android.widget.Toast
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsActivity

/**
 * Runs on the UI thread when the camera screen's ghost video could not be downloaded (type 0):
 * tells the user to wait and try again.
 */
class FullAdRunnable(private val activity: GhostDetectorDetailsActivity, private val type: Int) : Runnable {
    override fun run() {
        if (!activity.isDestroyed) {
            Toast.makeText(activity, R.string.str_just_a_moment, Toast.LENGTH_SHORT).show()
        }
    }
}
