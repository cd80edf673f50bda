package app.ui

import android.content.Intent
import android.view.View
import com.melvalia.today.`fun`.dialog.ApplyGhostDialog
import com.tencent.mmkv.MMKV

/**
 * The ghost preview's apply text: the ghost is remembered as the chosen one (the unlock dialog
 * reads it back once the camera screen has been shown) and the camera screen opens with it. The
 * camera screen is named, not linked, so the preview does not depend on its ad code.
 */
class ApplyGhostClickListener(private val dialog: ApplyGhostDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("FIRST_SELECT_GHOST_NAME", dialog.ghostName)
        mmkv.encode("FIRST_SELECT_GHOST_CONTENT_URL", dialog.contentUrl)
        mmkv.encode("HasShowGhostDetector", true)
        dialog.startActivity(Intent().setClassName(dialog, CAMERA_SCREEN).apply {
            putExtra("CONTENT_URL", dialog.contentUrl)
            putExtra("GHOST_NAME", dialog.ghostName)
        })
        dialog.finish()
    }

    companion object {
        const val CAMERA_SCREEN = "com.melvalia.today.fun.activity.ghostDetector.GhostDetectorDetailsActivity"
    }
}
