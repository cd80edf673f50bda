package app.action

import com.melvalia.today.`fun`.activity.BrokenScreenActivity
import com.melvalia.today.`fun`.statistics.utils.action.Action0

/**
 * Runs when the broken screen's full-screen ad loading dialog gives up (time out or back key):
 * the dialog closes and the ad that may still arrive is no longer shown.
 */
class AdLoadCallback(private val activity: BrokenScreenActivity) : Action0 {
    override fun call() {
        if (activity.isDestroyed) return
        activity.fullAdDialog?.dismissSafely()
        activity.isAdLoading = false
    }
}
