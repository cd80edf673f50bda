package app.ads.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melvalia.today.`fun`.activity.LieDetectorThirdActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LieDetectorAdStartLambda(private val activity: LieDetectorThirdActivity) {
    // While started: start playback after a fixed delay, then apply the result shortly after.
    suspend operator fun invoke() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Runs from zero each time the activity reaches STARTED; leaving STARTED cancels the
        // pending delays, so both timers restart.
        delay(14100)
        // Started in a child coroutine so the 900 ms timer keeps running alongside it.
        launch {
            activity.mediaPlayer.start()
        }
        delay(900)
        if (activity.showCountdown) {
            activity.applyResult(activity.volumeUpPressed)
        }
    }
}
