package app.core

import com.melvalia.today.`2`.GhostDetectorSecondActivity
import com.melvalia.today.`fun`.statistics.utils.action.Action0

/**
 * Work posted to run later on the main thread. Type 0: the ghost list's open ad, held back until
 * the list's minimum delay has passed, is shown if it is still awaited. Type 1: the host is an
 * Action0 and is called.
 */
class DelayedTask(private val host: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val activity = host as GhostDetectorSecondActivity
                if (activity.isLoadingFullAd) {
                    activity.adUtils?.show()
                }
                activity.isLoadingFullAd = false
            }
            1 -> (host as Action0).call()
        }
    }
}
