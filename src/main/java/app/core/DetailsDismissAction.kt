package app.core

import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsActivity
import com.melvalia.today.`fun`.statistics.utils.action.Action0

/**
 * Called when the camera screen's finish-ad loading dialog is closed: the ad is no longer awaited
 * and the screen closes.
 */
class DetailsDismissAction(private val activity: GhostDetectorDetailsActivity) : Action0 {
    override fun call() {
        activity.fullAdShown = false
        if (!activity.isDestroyed) {
            activity.finish()
        }
    }
}
