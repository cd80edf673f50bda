/*
 * Handles an apply tap by storing the ghost as the activity's selectedGhost and opening
 * ApplyGhostDialog with its content URL and name as extras.
 */
package com.melvalia.today.`2`

import android.content.Intent
import com.melvalia.today.`fun`.dialog.ApplyGhostDialog

class ApplyGhostClickHandler(private val activity: GhostDetectorSecondActivity) : Function1<Ghost, Unit> {
    override fun invoke(ghost: Ghost) {
        activity.selectedGhost = ghost
        activity.startActivity(Intent(activity, ApplyGhostDialog::class.java).apply {
            putExtra("CONTENT_URL", ghost.responseContent.contentUrl)
            putExtra("GHOST_NAME", ghost.responseContent.contentName)
        })
    }
}
