package app.action

import android.app.Activity
import com.melvalia.today.`fun`.activity.BrokenScreenActivity
import com.melvalia.today.`fun`.activity.LieDetectorThirdActivity

/**
 * Posted when a screen's full-screen ad arrived before the screen's minimum wait: shows it then,
 * if the screen still waits for it. switchingField 0 needs a LieDetectorThirdActivity owner, 1 a
 * BrokenScreenActivity.
 */
class AdInitTask(private val activity: Activity, private val switchingField: Int) : Runnable {
    override fun run() {
        when (switchingField) {
            0 -> {
                val owner = activity as LieDetectorThirdActivity
                if (owner.isFullAdLoading && !owner.isDestroyed) {
                    owner.fullAdUtils?.show()
                }
                owner.isFullAdLoading = false
            }
            1 -> {
                val owner = activity as BrokenScreenActivity
                if (owner.isAdLoading && !owner.isDestroyed) {
                    owner.fullAdUtils?.show()
                }
                owner.isAdLoading = false
            }
        }
    }
}
