/*
 * Once the native ad's media view has been laid out, it is resized to a 16:9 height of the screen
 * width. The ad view is then sized so that the media and the rest of the ad fit within 268dp.
 */
package app.guide

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.core3.RuntimeFlags
import com.melvalia.today.`fun`.activity.guide.GuidePageActivity2
import com.github.dranorix.utils.ScreenUtils

class AdLayoutListener(val parentView: View, val activity: GuidePageActivity2) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first makes this run only once, because the height changes below trigger
        // a new layout pass that would otherwise call it again.
        parentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val videoHeight = parentView.height
        // media view gets a 16:9 height, the ad view takes what is left of 268dp
        val textureHeight = RuntimeFlags.screenWidth * 9 / 16
        val adHeight2 =ScreenUtils.dp2px(activity,268f)- (videoHeight - textureHeight)
        val layoutParams: ViewGroup.LayoutParams = activity.adView.layoutParams
        layoutParams.height = adHeight2
        activity.adView.layoutParams = layoutParams

        val layoutParams2: ViewGroup.LayoutParams = parentView.layoutParams
        layoutParams2.height = textureHeight
        parentView.layoutParams = layoutParams2
    }
}
