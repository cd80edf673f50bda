package app.core

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.ApplyGhostClickListener
import com.melvalia.today.`11`.PickGhostDialog
import com.melvalia.today.`fun`.entity.UnlockEvent
import org.greenrobot.eventbus.EventBus

/**
 * Type 0, the camera screen's ghost image: opens the ghost chooser for that screen. Type 1, the
 * chooser's footer: the chosen ghost is remembered; opened from the camera screen, it is posted so
 * that screen plays it next, otherwise the camera screen opens with it; the chooser closes.
 */
class GhostPickClickListener(private val host: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = host as Activity
                activity.startActivity(Intent(activity, PickGhostDialog::class.java).apply {
                    putExtra("Is_Ghost_Detector_Details_Activity", true)
                })
            }
            1 -> {
                val dialog = host as PickGhostDialog
                val ghost = dialog.firstSelectedGhost ?: return
                dialog.mmkv.encode(dialog.firstSelectGhostNameKey, ghost.responseContent.contentName)
                dialog.mmkv.encode(dialog.firstSelectGhostContentUrlKey, ghost.responseContent.contentUrl)
                if (dialog.fromDetailsActivity) {
                    EventBus.getDefault().post(UnlockEvent(ghost))
                } else {
                    dialog.startActivity(Intent().setClassName(dialog, ApplyGhostClickListener.CAMERA_SCREEN).apply {
                        putExtra("CONTENT_URL", ghost.responseContent.contentUrl)
                        putExtra("GHOST_NAME", ghost.responseContent.contentName)
                    })
                }
                dialog.finish()
            }
        }
    }
}
