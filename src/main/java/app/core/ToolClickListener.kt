package app.core

import android.view.View
import com.melvalia.today.`2`.GhostDetectorSecondActivity
import com.melvalia.today.`fun`.dialog.HowToPrankGhostDialog

/**
 * The ghost list's title: shows how to play the ghost prank. The screen keeps the dialog so it
 * can pause and resume its video.
 */
class ToolClickListener(private val activity: GhostDetectorSecondActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.howToPrankGhostDialog = HowToPrankGhostDialog(activity)
        // The dialog builds its content in create(), which show() alone does not call.
        activity.howToPrankGhostDialog.create()
        activity.howToPrankGhostDialog.show()
    }
}
