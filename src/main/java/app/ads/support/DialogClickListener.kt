package app.ads.support

import android.app.Dialog
import android.view.View

/**
 * A dialog's button: closes the dialog.
 */
class DialogClickListener(private val dialog: Dialog, private val switchingField: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
