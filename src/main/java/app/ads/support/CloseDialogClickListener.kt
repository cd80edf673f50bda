package app.ads.support

import android.view.View
import com.melvalia.today.`fun`.adplatform.custom.rewarded.CloseRewardedDialog

/**
 * The "give up the reward" button of CloseRewardedDialog: the dialog closes and its builder's
 * give-up callback receives it.
 */
class CloseDialogClickListener(private val dialog: CloseRewardedDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        dialog.builder.onGiveUp?.call(dialog)
    }
}
