package app.ui

import android.view.View
import com.melvalia.today.`11`.PickGhostDialog

/**
 * Shows the ghost chooser's download progress on the UI thread: the progress bar stays up until
 * the download reaches 100 percent.
 */
class DownloadProgressTask(private val dialog: PickGhostDialog, private val progress: Int) : Runnable {
    override fun run() {
        dialog.binding.listProgress.visibility = if (progress < 100) View.VISIBLE else View.INVISIBLE
    }
}
