/*
 * Handles full-screen ad callbacks for GhostDetectorSecondActivity. A rendered BaseFullUtils is
 * stored in adUtils and is shown only once delayMillis has passed since startTime; before that, a
 * DelayedTask is posted through App.postDelayedUnique for the remaining time. Clicks set
 * App.displayMetricsPending when NetworkConfig.modeC is 1.
 */
package app.ghost.ui

import ad.quota.BaseAd
import android.view.View
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import app.ads.state.NetworkConfig
import app.core.DelayedTask
import com.melvalia.today.`fun`.App
import com.melvalia.today.`2`.GhostDetectorSecondActivity
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils

class GhostSecondAdListener(private val activity: GhostDetectorSecondActivity, private val startTime: Long) :
    AdListener2 {
    override fun onAdShown(page: String?) {
        activity.loadingDialog?.dismissSafely()
        page?.let {
            AdDisplayLimiter.tryShowAd(activity, it)
        }
    }

    override fun onAdReady() {
        activity.isLoadingFullAd = false
    }

    override fun onAdRendered(loader: BaseAd?, name: View?) {
        if (loader is BaseFullUtils) {
            activity.adUtils = loader
            // Hold the ad back until the minimum delay since start has passed.
            if (System.currentTimeMillis() - startTime < activity.delayMillis) {
                // Example: with delayMillis 2000 and 1800 ms elapsed, 200 ms remain. A remainder
                // under 100 is raised to 100.
                var dura = activity.delayMillis - (System.currentTimeMillis() - startTime)
                if (dura < 100) {
                    dura = 100
                }
                App.postDelayedUnique(
                    DelayedTask(activity, 0), dura
                )
            } else {
                // The ad is shown only while isLoadingFullAd is still set. onAdReady clears the
                // flag, and it is cleared here either way.
                if (activity.isLoadingFullAd) {
                    activity.adUtils?.show()
                }
                activity.isLoadingFullAd = false
            }
        } else {
            loader!!.onDestroy()
        }
    }

    override fun onAdClose() {
        activity.adUtils?.onDestroy()
    }

    override fun onAdClicked() {
        if (NetworkConfig.modeC == 1) {
            App.displayMetricsPending = true
        }
    }

    override fun onAdRewarded() {

    }

    override fun onAdFailed() {

    }

}
