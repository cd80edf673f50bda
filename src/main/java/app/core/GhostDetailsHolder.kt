package app.core

import app.dialogs.PermissionRationaleDialog
import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsActivity
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

/**
 * The camera permission was denied: the rationale dialog explains why the camera is needed and
 * its positive button asks again.
 */
class GhostDetailsHolder(private val activity: GhostDetectorDetailsActivity) : ExplainReasonCallback {
    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(PermissionRationaleDialog(activity, deniedList))
    }
}
