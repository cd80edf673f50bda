package app.action

import android.view.View
import android.widget.Toast
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.dialog.ApplyGhostDialog

/**
 * Runs on the UI thread when the ghost preview's video could not be downloaded (type 1): the
 * progress is hidden and the user is told to try again.
 */
class AdLoadRunnable2(private val dialog: ApplyGhostDialog, private val type: Int) : Runnable {
    override fun run() {
        if (dialog.isDestroyed) {
            return
        }
        dialog.binding.loadingBar.visibility = View.INVISIBLE
        dialog.binding.durationText.visibility = View.INVISIBLE
        Toast.makeText(dialog, R.string.download_click_download_again, Toast.LENGTH_SHORT).show()
    }
}
