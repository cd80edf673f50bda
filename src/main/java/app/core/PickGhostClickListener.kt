package app.core

import android.view.View
import app.ghost.ui.GhostListAdapter
import com.melvalia.today.`11`.PickGhostDialog
import com.melvalia.today.`2`.Ghost
import com.melvalia.today.`fun`.App
import android.content.Intent

/**
 * A ghost row. An unlocked ghost (or any ghost for a premium user) is chosen at once and shown
 * checked; a locked one is kept as the ghost awaiting unlock and the unlock dialog opens, whose
 * UnlockEvent then chooses it. The unlock dialog is named, not linked, with the extras
 * ADsDialog.start gives it, so the list does not depend on every screen that dialog can open.
 */
class PickGhostClickListener(private val ghost: Ghost, private val adapter: GhostListAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (PickGhostDialog.isGhostUnlocked(ghost) || App.isPremium()) {
            adapter.onGhostClick(ghost)
            adapter.markSelected(ghost)
            adapter.notifyDataSetChanged()
        } else {
            adapter.onGhostDetails(ghost)
            val content = ghost.responseContent
            val intent = Intent().setClassName(adapter.activity, UNLOCK_DIALOG)
            intent.putExtra("activityName", "Ghost Detector")
            intent.putExtra("contentUrl", content.contentUrl)
            intent.putExtra("unlockType", content.unlockType.toIntOrNull() ?: 0)
            intent.putExtra("categoryNameIsUnlockAll", content.categoryName + "IS_UNLOCK_ALL")
            intent.putExtra("ghost", ghost)
            adapter.activity.startActivity(intent)
        }
    }

    companion object {
        const val UNLOCK_DIALOG = "com.melvalia.today.fun.dialog.ADsDialog"
    }
}
