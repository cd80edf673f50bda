package app.ads.support

import android.view.View
import app.helper.PreferenceStore
import com.melvalia.today.`fun`.dialog.ApplyGhostDialog

/**
 * The ghost preview's sound icon (type 1): turns the ghost's sound on or off and applies it to
 * the playing video.
 */
class ActionClickListener(private val dialog: ApplyGhostDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val store = PreferenceStore.getInstance()
        store.putBoolean("IS_MUTE_GHOST", !store.getBoolean("IS_MUTE_GHOST", false))
        dialog.updateVolume()
    }
}
