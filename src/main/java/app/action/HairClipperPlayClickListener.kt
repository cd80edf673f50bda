package app.action

import android.view.View
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.activity.HairClipperActivity
import com.tencent.mmkv.MMKV
import kotlin.concurrent.thread

/**
 * The clipper: a tap starts it (1 s vibrations in a loop off the main thread and the clipper
 * sound on repeat); the next tap stops both.
 */
class HairClipperPlayClickListener(private val activity: HairClipperActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.isVibrating) {
            activity.isVibrating = false
            // Ends the VibrationLoopTask loop within about one second.
            activity.isActive = false
            activity.vibrator.cancel()
            activity.mediaPlayer.stop()
        } else {
            activity.isVibrating = true
            val task = HairClipperActivity.VibrationLoopTask(activity)
            thread { task() }
            val sound = activity.resources.openRawResourceFd(R.raw.hair_clipper)
            activity.mediaPlayer.reset()
            activity.mediaPlayer.setDataSource(sound.fileDescriptor, sound.startOffset, sound.length)
            sound.close()
            activity.mediaPlayer.isLooping = true
            activity.mediaPlayer.prepare()
            activity.mediaPlayer.start()
            // The clipper played: home's rating prompt may start; an existing count is kept.
            val mmkv = MMKV.defaultMMKV()
            if (!mmkv.contains(activity.ratingTimesLabel)) {
                mmkv.encode(activity.ratingTimesLabel, 1)
            }
        }
    }
}
