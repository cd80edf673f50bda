package app.ui

import android.view.View
import app.dialogs.LieDetectorDialog

/**
 * An image of the lie detector's how-to dialog: closes the dialog, as its button does.
 * switchingField 0 is the lie detector's dialog.
 */
class VolumeToggleClickListener(private val dialog: LieDetectorDialog, private val switchingField: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
