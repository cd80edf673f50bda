package app.action

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.listeners.LieDetectorAdStartLambda
import com.melvalia.today.`fun`.activity.LieDetectorThirdActivity
import kotlinx.coroutines.launch

/**
 * The fingerprint scanner: a finger on it starts a scan (animations, fast vibration pulses) whose
 * result (the volume key pressed last: up truth, down lie) comes about 15 s later. A finger put
 * down again while a scan runs does nothing; after the result it starts a new scan.
 */
class LieDetectorTouchListener(private val activity: LieDetectorThirdActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // job is lateinit: no scan has started before the first touch.
            val lastScan = try {
                activity.job
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (lastScan == null || !lastScan.isActive || activity.isAnswered) {
                // A finished scan's job still waits on the lifecycle; it ends before the next one.
                lastScan?.cancel()
                activity.isAnswered = false
                activity.showCountdown = true
                activity.startTime = System.currentTimeMillis()
                activity.setupAnimations()
                activity.vibrator.vibrate(activity.fastPattern, 1)
                val scan = LieDetectorAdStartLambda(activity)
                activity.job = activity.lifecycleScope.launch { scan() }
            }
        }
        return true
    }
}
