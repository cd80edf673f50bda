package app.ads.support

import android.view.View
import com.melvalia.today.`fun`.dialog.HowToPrankDialog

/**
 * The how-to dialog's text (type 1): stops the video and closes the dialog.
 */
class DialogClickListener(private val dialog: HowToPrankDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.binding.videoView.stopPlayback()
        dialog.dismiss()
    }
}
