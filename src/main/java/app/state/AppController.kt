package app.state

import android.os.Handler
import android.os.Looper

/**
 * Lazily created singleton holding the current session and controller flags.
 */

class AppController {
    var session: Session? = null

    /**
     * The debug logger the ad code reads before it would log; the same handle as the session (none
     * until one is set), so nothing is logged without a session.
     */
    val logger: Session?
        get() = session

    /** The session under the name the ad classes read it by. */
    val config: Session?
        get() = session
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
        @get:JvmName("instanceValue")
        val instance: AppController by lazy { AppController() }

        @JvmStatic
        fun getInstance(): AppController = instance
        var initialized: Boolean = false
    }
}
