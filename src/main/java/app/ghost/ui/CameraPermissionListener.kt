/*
 * Requests the camera permission each time the watched view is attached to a window. The requested
 * names are split into normal and special sets by whether they appear in PermissionGroups.special.
 * Both sets then go to a PermissionX PermissionBuilder, whose explain-reason callback is
 * GhostDetailsHolder and whose result callback is CustomAdAction.
 */
package app.ghost.ui

import android.Manifest
import android.os.Build
import android.view.View
import app.core.CustomAdAction
import app.core.GhostDetailsHolder
import app.permission.PermissionGroups
import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsActivity
import com.permissionx.guolindev.request.PermissionBuilder
import java.util.Objects

class CameraPermissionListener(private val activity: GhostDetectorDetailsActivity) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        var deniedCallback = GhostDetectorDetailsActivity.DEFAULT_VALUE;
        val permissions = arrayOf(Manifest.permission.CAMERA)

        Objects.requireNonNull(activity)
        // This runs on each attach, so every reattach starts another request.
        val permissionsList: List<String> = listOf(*permissions)

        // A LinkedHashSet keeps the request order and drops repeated names.
        val normal: MutableSet<String> = LinkedHashSet()
        val special: MutableSet<String> = LinkedHashSet()
        val sdk = Build.VERSION.SDK_INT
        val targetSdk = activity.applicationInfo.targetSdkVersion
        permissionsList.forEach {
            if (it in PermissionGroups.special) {
                special.add(it)
            } else {
                normal.add(it)
            }
        }
        // On API 29, or on API 30 when the app targets below 30, background location is asked as a
        // normal permission. With only CAMERA in the list, this branch changes nothing here.
        if (special.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if ((sdk == 29) || (sdk == 30 && targetSdk < 30)) {
                special.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normal.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        val builder = PermissionBuilder(activity, null, normal, special)
        builder.explainReasonCallback = GhostDetailsHolder(activity)
        // The served PermissionX request locks the orientation while it runs, then asks the
        // normal permissions and each special one in turn before calling back.
        builder.request(CustomAdAction(activity))
    }

    override fun onViewDetachedFromWindow(v: View) {

    }
}
