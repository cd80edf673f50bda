package app.ui

import android.view.View
import app.dialogs.LieDetectorDialog

/**
 * The lie detector's how-to dialog: its button closes it.
 */
class DismissClickListener(private val dialog: LieDetectorDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
