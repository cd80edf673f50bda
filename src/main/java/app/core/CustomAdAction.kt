package app.core

import androidx.camera.lifecycle.ProcessCameraProvider
import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsActivity
import com.permissionx.guolindev.callback.RequestCallback

/**
 * The camera permission request has ended: with the permission granted the camera preview starts;
 * without it the screen stays without a preview.
 */
class CustomAdAction(private val activity: GhostDetectorDetailsActivity) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted && !activity.isDestroyed) {
            val cameraProvider = ProcessCameraProvider.getInstance(activity).get()
            activity.bindCamera(cameraProvider, activity.binding.previewView)
        }
    }
}
