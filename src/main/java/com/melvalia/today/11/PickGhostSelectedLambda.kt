/*
 * Callback that stores the Ghost it receives as the dialog's firstSelectedGhost, replacing any
 * earlier value.
 */
package com.melvalia.today.`fun`.dialog

import com.melvalia.today.`11`.PickGhostDialog
import com.melvalia.today.`2`.Ghost

class PickGhostSelectedLambda(
    val dialog: PickGhostDialog
) : Function1<Ghost, Unit> {

    override fun invoke(ghost: Ghost) {
        dialog.firstSelectedGhost = ghost
    }
}
