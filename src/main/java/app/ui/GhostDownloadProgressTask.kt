package app.ui

import com.melvalia.today.`fun`.dialog.ApplyGhostDialog

/**
 * Shows the ghost preview's download progress, in whole percents, on the UI thread.
 */
class GhostDownloadProgressTask(private val dialog: ApplyGhostDialog, private val progress: Int) : Runnable {
    override fun run() {
        dialog.binding.durationText.text = "$progress%"
    }
}
