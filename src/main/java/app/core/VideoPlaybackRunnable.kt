package app.core

import android.net.Uri
import android.view.View
import app.statistics2.LogStatistics
import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsActivity
import java.io.File

/**
 * Runs on the UI thread once the ghost video is downloaded (type 0): plays the file over the
 * camera preview, unless the screen has closed meanwhile.
 */
class VideoPlaybackRunnable(
    private val activity: GhostDetectorDetailsActivity,
    private val file: File,
    private val type: Int
) : Runnable {
    override fun run() {
        if (activity.isDestroyed) {
            return
        }
        activity.videoShowing = true
        activity.videoView?.setVideoURI(Uri.fromFile(file))
        activity.videoView?.start()
        activity.videoView?.visibility = View.VISIBLE
        LogStatistics.logMessage("S_GHOST_SHOW")
    }
}
