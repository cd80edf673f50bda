package app.listeners

import android.view.View
import app.dialogs.LieDetectorDialog

/**
 * An image of the lie detector's how-to dialog: closes the dialog, as its button does.
 * kind 2 is the lie detector's dialog.
 */
class DialogKindClickListener(private val dialog: LieDetectorDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
