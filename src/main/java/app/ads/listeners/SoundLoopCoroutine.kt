/*
 * Runs a sleep-timer countdown while the ActualSoundActivity is at least STARTED, and
 * repeatOnLifecycle runs the block again each time the activity returns to that state. It first
 * stops any playing sound. It then lowers sleepMinutes by one and writes the new count to
 * textView. When the count reaches zero, it starts the shake animation on the current page, calls
 * togglePlayback, sets looping from the switch, hides the timer views and cancels sleepTimerJob.
 */
package app.ads.listeners

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.activity.ActualSoundActivity
import kotlinx.coroutines.delay

suspend fun runSoundLoop(activity: ActualSoundActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { //当Activity在前台时，才运行
        if (activity.isPlaying) {
            val position = activity.mBinding.viewPager.currentItem
            val image: ImageView = activity.mBinding.viewPager.findViewWithTag(position)
            image.animation?.cancel()
            activity.mediaPlayer.stop()
            activity.isPlaying = false
        }
        // Each decrement is followed by a one-second delay, so the count drops by one per second.
        while (activity.sleepMinutes > 0) {
            activity.sleepMinutes = activity.sleepMinutes - 1
            if (activity.sleepMinutes >= 10) {
                activity.mBinding.textView.text = activity.getResources().getString(R.string.sleeptime) + activity.sleepMinutes
            } else {
                activity.mBinding.textView.text = activity.getResources().getString(R.string.sleeptime) + activity.sleepMinutes
            }
            delay(1000) //延迟1s，但是可以被cancel
        }
        val position = activity.mBinding.viewPager.currentItem
        val image: ImageView = activity.mBinding.viewPager.findViewWithTag(position)
        image.startAnimation(activity.shakeAnimation)
        ActualSoundActivity.togglePlayback(activity, false)
        activity.mediaPlayer.isLooping = activity.mBinding.switchView.isChecked
        if (activity.mBinding.secondImageView.getVisibility() == View.VISIBLE) {
            activity.mBinding.secondImageView.setVisibility(View.INVISIBLE)
        }
        activity.mBinding.textView.setVisibility(View.INVISIBLE)
        activity.sleepTimerJob?.cancel(null)
    }
}
