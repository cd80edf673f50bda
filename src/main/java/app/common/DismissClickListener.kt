package app.common

import android.view.View
import com.melvalia.today.`fun`.dialog.ApplyGhostDialog

/**
 * The ghost preview's cover image (type 1): closes the preview.
 */
class DismissClickListener(private val dialog: ApplyGhostDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.finish()
    }
}
