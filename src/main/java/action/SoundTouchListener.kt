package action

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.melvalia.today.`fun`.activity.ActualSoundActivity

/**
 * A sound page's image: a tap plays or stops the sound; a locked sound opens the unlock dialog.
 */
class SoundTouchListener(
    private val activity: ActualSoundActivity,
    private val imageView: ImageView,
    private val item: Int
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (activity.isSoundUnlocked(item)) {
                ActualSoundActivity.togglePlayback(activity, true)
            } else {
                imageView.animation?.cancel()
                ActualSoundActivity.showUnlockDialog(activity, item)
            }
        }
        return true
    }
}
