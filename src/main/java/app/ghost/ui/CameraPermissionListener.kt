package app.ghost.ui

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.view.View
import app.core.CustomAdAction
import app.core.GhostDetailsHolder
import app.permission.DeniedHandler
import app.permission.ForeverDeniedHandler
import app.permission.GrantedHandler
import app.permission.PermissionGroups
import app.permission.PermissionRequest
import app.permission.PermissionState
import app.permission.RationaleHandler
import app.permission.SettingsHandler
import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsActivity
import java.util.Objects

class CameraPermissionListener(private val activity: GhostDetectorDetailsActivity) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        var deniedCallback = GhostDetectorDetailsActivity.DEFAULT_VALUE;
        val permissions = arrayOf(Manifest.permission.CAMERA)

        Objects.requireNonNull(activity)
        // This runs on each attach, so every reattach starts another request unless one is already
        // running.
        val permissionsList: List<String> = listOf(*permissions)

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
        // On API 29, or API 30 with targetSdk below 30, background location is requested together
        // with the normal permissions instead of separately.
        if (special.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if ((sdk == 29) || (sdk == 30 && targetSdk < 30)) {
                special.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normal.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        val builder = PermissionState(activity, normal, special)
        builder.callback = CustomAdAction(activity)
        builder.onDenied = GhostDetailsHolder(activity)

        // Only one request runs at a time; the flag is set before anything else changes.
        if (PermissionState.occupied) return
        PermissionState.occupied = true
        // The current orientation is locked while the request runs so a rotation does not recreate
        // the activity; the previous value is kept in originalOrientation.
        builder.originalOrientation = builder.activity.requestedOrientation
        when (builder.activity.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                builder.activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                builder.activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
        val request = PermissionRequest(builder)
        val rationale = RationaleHandler(builder)
        val settings = SettingsHandler(builder)
        val denied = DeniedHandler(builder)
        val forever = ForeverDeniedHandler(builder)
        val granted = GrantedHandler(builder)
        // Each step hands the request on to the next one.
        request.next = rationale
        rationale.next = settings
        settings.next = denied
        denied.next = forever
        forever.next = granted
        // Starts the chain at the request step.
        request.request()
    }

    override fun onViewDetachedFromWindow(v: View) {

    }
}
