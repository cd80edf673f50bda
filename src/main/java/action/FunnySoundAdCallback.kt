package action

import com.melvalia.today.`fun`.activity.FunnySoundDetailsActivity
import com.melvalia.today.`fun`.statistics.utils.action.Action0

/**
 * Runs when the sound grid's full-screen ad loading dialog gives up (time out or back key): the
 * dialog closes, the ad that may still arrive is no longer shown, and on the back-press path
 * (isFinish) the grid closes.
 */
class FunnySoundAdCallback(
    private val activity: FunnySoundDetailsActivity,
    private val isFinish: Boolean
) : Action0 {
    override fun call() {
        if (activity.isDestroyed) return
        activity.loadingDialog?.dismissSafely()
        activity.adLoading = false
        if (isFinish) {
            activity.finish()
        }
    }
}
