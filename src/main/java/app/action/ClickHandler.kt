package app.action

import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsActivity
import com.permissionx.guolindev.PermissionX

/**
 * The camera screen's second image (type 1): switches between the back and the front camera; the
 * preview is bound again when the camera may be used.
 */
class ClickHandler(private val activity: GhostDetectorDetailsActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.isBack = !activity.isBack
        if (PermissionX.isGranted(activity, android.Manifest.permission.CAMERA)) {
            val cameraProvider = ProcessCameraProvider.getInstance(activity).get()
            activity.bindCamera(cameraProvider, activity.binding.previewView)
        }
    }
}
