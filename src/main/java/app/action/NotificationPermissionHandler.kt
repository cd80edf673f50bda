/*
 * Handles a notification-permission result by logging a grant or fail statistics event, and also
 * acts as an insets listener that copies the top system-window inset into a ConstraintLayout top
 * margin. The class has no fields, so the two companion instances can be swapped; their names only
 * label the role each one fills.
 */
package app.action

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.statistics2.LogStatistics

class NotificationPermissionHandler : OnApplyWindowInsetsListener, ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        // Only a grant also logs the extra message, while a denial reports just the fail event.
        if (isGranted as Boolean) {
            LogStatistics.reportEventWithPair("permission", "NOTIFICATION", "grant")
            LogStatistics.logMessage("S_ALLOW_NOTI")
        } else {
            LogStatistics.reportEventWithPair("permission", "NOTIFICATION", "fail")
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val layoutParams: ConstraintLayout.LayoutParams =
            view.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.topMargin = windowInsetsCompat.getSystemWindowInsetTop()
        return windowInsetsCompat
    }

    companion object {
        @JvmField
        val permissionCallback = NotificationPermissionHandler()

        @JvmField
        val insetsListener = NotificationPermissionHandler()
    }
}
