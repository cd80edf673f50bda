package app.action

import android.app.Activity
import android.view.View
import com.melvalia.today.`fun`.activity.BrokenScreenActivity
import com.melvalia.today.`fun`.activity.LieDetectorThirdActivity
import com.melvalia.today.`fun`.ui.activity.jokes.JokesVideoDetailsActivity

/**
 * Posted when a screen's full-screen ad arrived before the screen's minimum wait: shows it then,
 * if the screen still waits for it. switchingField 0 needs a LieDetectorThirdActivity owner, 1 a
 * BrokenScreenActivity. 4 hides the JokesVideoDetailsActivity's message after a failed save.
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
            4 -> {
                val owner = activity as JokesVideoDetailsActivity
                owner.binding.secondContainerLayout.visibility = View.GONE
            }
        }
    }
}
