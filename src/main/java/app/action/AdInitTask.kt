package app.action

import com.melvalia.today.`fun`.activity.LieDetectorThirdActivity

/**
 * Posted when the lie detector's full-screen ad arrived before the minimum wait: shows it then,
 * if the screen still waits for it. switchingField 0 is the lie detector.
 */
class AdInitTask(private val activity: LieDetectorThirdActivity, private val switchingField: Int) : Runnable {
    override fun run() {
        when (switchingField) {
            0 -> {
                if (activity.isFullAdLoading && !activity.isDestroyed) {
                    activity.fullAdUtils?.show()
                }
                activity.isFullAdLoading = false
            }
        }
    }
}
