/*
 * Forwards file download events to an ApplyGhostDialog, always posting the UI work to that
 * dialog's UI thread. Progress values go to GhostDownloadProgressTask and errors go to
 * AdLoadRunnable2. A finished file is renamed first, and then OooO0OO_2 is run.
 */
package app.dialogs

import androidx.exifinterface.media.OooO00o_2
import app.action.AdLoadRunnable2
import app.core3.FileDownloader
import app.ui.GhostDownloadProgressTask
import com.applovin.exoplayer2.extractor.OooO0OO_2
import com.melvalia.today.`fun`.dialog.ApplyGhostDialog
import java.io.File

class GhostDownloadCallback(
    @JvmField val directory: String,
    @JvmField val fileName: String,
    @JvmField val view: ApplyGhostDialog,
    @JvmField val file: File
) : FileDownloader.DownloadListener {
    override fun onProgress(progress: Int) {
        OooO00o_2.OooO00o("progress:", progress, "tester")
        view.runOnUiThread(GhostDownloadProgressTask(view, progress))
    }

    override fun onSuccess(file: File) {
        // The downloaded file is moved to directory/fileName, so "/a" and "b.zip" give "/a/b.zip".
        // The UI step below then receives the constructor's file, not this parameter.
        file.renameTo(File("$directory/$fileName"))
        view.runOnUiThread(OooO0OO_2(view, this.file, 1))
    }

    override fun onError(e: Exception) {
        view.runOnUiThread(AdLoadRunnable2(view, 1))
    }
}
