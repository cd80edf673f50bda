package app.action

import com.melvalia.today.`fun`.activity.LieDetectorThirdActivity
import com.melvalia.today.`fun`.statistics.utils.action.Action0

/**
 * Runs when the lie detector's full-screen ad loading dialog gives up (time out or back key): the
 * dialog closes and the ad that may still arrive is no longer shown.
 */
class CallbackAdapter(private val activity: LieDetectorThirdActivity) : Action0 {
    override fun call() {
        if (activity.isDestroyed) return
        activity.loadingDialog?.dismissSafely()
        activity.isFullAdLoading = false
    }
}
