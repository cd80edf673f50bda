package app.state

import android.os.Handler
import android.os.Looper

/**
 * Lazily created singleton holding the current session and controller flags.
 */

class AppController {
    var session: Session? = null
    val limit: Int = Int.MAX_VALUE

    var paused = false
    var controllerOpen = false
    var adShowing = false
    var adLoaded = false
    var adClosed = false
    var adClicked = false
    var hasError = false
    var reloadPending = false

    val lifecycleCallbacks: ActivityTracker = ActivityTracker()
    val handler: Handler = Handler(Looper.getMainLooper())

    companion object {
        val instance: AppController by lazy { AppController() }
        var initialized: Boolean = false
    }
}
