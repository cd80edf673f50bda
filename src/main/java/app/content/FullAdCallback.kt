/*
 * Handles a full-screen ad's lifecycle for the details activity. It keeps the rendered ad in
 * activity.fullAdUtils and keeps the activity's isFullAdRequested flag in step. For reward ads,
 * showing is postponed until minLoadingTime has passed since startTime.
 */
package app.content

import android.view.View
import ad.quota.BaseAd
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import app.ads.state.NetworkConfig
import app.util.tasks.AdTask
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import com.melvalia.today.`fun`.ui.activity.jokes.JokesImageDetailsActivity

class FullAdCallback(val activity: JokesImageDetailsActivity, val startTime: Long) : AdListener2 {
    override fun onAdReady() {
        activity.isFullAdRequested = false
    }

    override fun onAdClose() {
        activity.fullAdUtils?.onDestroy()
    }

    override fun onAdRendered(ad: BaseAd?, view: View?) {
        if(ad is BaseFullUtils) {
            activity.fullAdUtils = ad
            if (activity.isRewardAd) {
                val timeElapsed = System.currentTimeMillis() - startTime
                val defaultDelay = activity.minLoadingTime.toLong()
                if(timeElapsed < defaultDelay) {
                    // 未到最短等待时间则延迟展示，至少延迟100ms
                    val task = AdTask(activity, 1)
                    // Example: with minLoadingTime 1500 and 1450ms elapsed, 50ms remain, which is
                    // raised to 100ms. Returning here skips both the show check and the flag
                    // reset.
                    val remaining = defaultDelay - (System.currentTimeMillis() - startTime)
                    App.postDelayed(task, if (remaining < 100L) 100L else remaining)
                    return
                }
            }
            if (activity.isFullAdRequested) {
                activity.fullAdUtils?.show()
            }
            activity.isFullAdRequested = false
        } else {
            // Any other ad type is destroyed. A null ad throws here.
            ad!!.onDestroy()
        }
    }

    override fun onAdRewarded() {}

    override fun onAdFailed() {}

    override fun onAdClicked() {
        // The click flag is recorded only in mode 1.
        if (NetworkConfig.modeC == 1) {
            App.adClicked = true
        }
    }

    override fun onAdShown(page: String?) {
        activity.fullAdLoadingDialog?.dismissSafely()
        page?.let { AdDisplayLimiter.tryShowAd(activity, it) }
    }

}
