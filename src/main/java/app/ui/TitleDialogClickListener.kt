package app.ui

import android.view.View
import com.melvalia.today.`11`.TitleDialog

/**
 * The title dialog's text: closes the dialog.
 */
class TitleDialogClickListener(private val dialog: TitleDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
