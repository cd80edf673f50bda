/*
 * Receives full-screen ad callbacks for LieDetectorThirdActivity and drives its ad state. A
 * rendered BaseFullUtils is stored on the activity and is either shown at once or deferred through
 * App.postDelayedUnique with an AdInitTask until delayMillis has passed since startTime. The
 * activity's isFullAdLoading flag is shared with onAdReady, which clears it, so an immediate show
 * happens only while the flag is still set.
 */
package app.ads.listeners

import ad.quota.BaseAd
import android.view.View
import app.action.AdInitTask
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import app.ads.state.NetworkConfig
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.activity.LieDetectorThirdActivity
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils

class LieDetectorAdListener(private val activity: LieDetectorThirdActivity, private val startTime: Long) :
    AdListener2 {
    override fun onAdShown(page: String?) {
        activity.loadingDialog?.dismissSafely()
        page?.let {
            AdDisplayLimiter.tryShowAd(activity, it)
        }
    }

    override fun onAdReady() {
        activity.isFullAdLoading = false
    }

    override fun onAdRendered(loader: BaseAd?, name: View?) {
        if (loader is BaseFullUtils) {
            activity.fullAdUtils = loader
            // Hold the ad back until the minimum delay since start has passed.
            if (activity.adRequested && System.currentTimeMillis() - startTime < activity.delayMillis) {
                // Example: with delayMillis 3000 and 2950 ms elapsed, 50 ms remain, and the clamp
                // below raises that to 100 ms.
                var dura = activity.delayMillis - (System.currentTimeMillis() - startTime)
                if (dura < 100) {
                    dura = 100
                }
                App.postDelayedUnique(
                    AdInitTask(
                        activity, 0
                    ), dura
                )
            } else {
                if (activity.isFullAdLoading) {
                    activity.fullAdUtils?.show()
                }
                activity.isFullAdLoading = false
            }
        } else {
            // A null loader fails the !! here with a NullPointerException; any other ad that is
            // not a BaseFullUtils is destroyed.
            loader!!.onDestroy()
        }
    }

    override fun onAdClose() {
        activity.fullAdUtils?.onDestroy()
    }

    override fun onAdClicked() {
        // Only when modeC is 1 does a click set App.displayMetricsPending.
        if (NetworkConfig.modeC == 1) {
            App.displayMetricsPending = true
        }
    }

    override fun onAdRewarded() {

    }

    override fun onAdFailed() {

    }

}
