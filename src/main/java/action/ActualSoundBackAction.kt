package action

import app.helper.PreferenceStore
import com.melvalia.today.`fun`.activity.ActualSoundActivity
import com.melvalia.today.`fun`.statistics.utils.action.Action0

/**
 * Runs when the player's full-screen ad loading dialog gives up (time out or back key): the
 * dialog closes and the ad that may still arrive is no longer shown; when the ad belonged to
 * leaving (KEY_PLAY_SOUND_PAGE_BACK_AD), the player closes.
 */
class ActualSoundBackAction(private val activity: ActualSoundActivity) : Action0 {
    override fun call() {
        if (activity.isDestroyed) return
        activity.loadingDialog?.dismissSafely()
        activity.isAdShowing = false
        if (PreferenceStore.getInstance().getBoolean("KEY_PLAY_SOUND_PAGE_BACK_AD", false)) {
            activity.finish()
        }
    }
}
