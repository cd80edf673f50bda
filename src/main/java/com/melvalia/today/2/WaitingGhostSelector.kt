/*
 * Records the ghost passed in as the activity's waitingUnlockGhost, for a later SubEvent.
 */
package com.melvalia.today.`2`

class WaitingGhostSelector(private val activity: GhostDetectorSecondActivity) : Function1<Ghost, Unit> {
    override fun invoke(ghost: Ghost) {
        activity.waitingUnlockGhost = ghost
    }
}
