package app.ui

import android.view.View
import com.melvalia.today.`fun`.dialog.HowToPrankGhostDialog

/**
 * The ghost how-to dialog's text (type 0): stops the video and closes the dialog.
 */
class MediaToggleClickListener(private val dialog: HowToPrankGhostDialog, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.binding.videoView.stopPlayback()
        dialog.dismiss()
    }
}
