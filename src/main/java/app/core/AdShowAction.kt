package app.core

import com.melvalia.today.`2`.GhostDetectorSecondActivity
import com.melvalia.today.`fun`.statistics.utils.action.Action0

/**
 * Called when the ghost list's ad loading dialog closes: the open ad is no longer awaited, so a
 * late render shows nothing.
 */
class AdShowAction(private val activity: GhostDetectorSecondActivity) : Action0 {
    override fun call() {
        activity.isLoadingFullAd = false
    }
}
