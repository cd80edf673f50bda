package app.action

import com.melvalia.today.`fun`.activity.HairClipperActivity
import com.melvalia.today.`fun`.statistics.utils.action.Action0

/**
 * Runs when the full-screen ad's loading dialog gives up (time out or back key): the dialog
 * closes, no ad is shown any more, and after the exit ad's wait the screen closes.
 */
class HairClipperAdCallback(
    private val activity: HairClipperActivity,
    private val isBackPressed: Boolean
) : Action0 {
    override fun call() {
        if (activity.isDestroyed) return
        activity.loadingDialog?.dismissSafely()
        activity.isAdLoading = false
        if (isBackPressed) {
            activity.finish()
        }
    }
}
