/*
 * Handles full-screen ad callbacks for GhostDetectorDetailsActivity. A rendered BaseFullUtils is
 * stored and is shown only if fullAdShown is set, and closing the ad destroys it and finishes the
 * activity.
 */
package app.ghost.ui

import ad.quota.BaseAd
import android.view.View
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsActivity
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils

class GhostDetailsAdListener(private val activity: GhostDetectorDetailsActivity) : AdListener2 {
    /**
     * This is always true, so onAdClose finishes the activity whenever it is not already
     * destroyed.
     */
    private val closeActivity: Boolean = true

    override fun onAdShown(page: String?) {
        activity.loadingDialog?.dismissSafely()
        page?.let {
            AdDisplayLimiter.tryShowAd(activity, it)
        }
    }

    override fun onAdReady() {
        activity.fullAdShown = false
    }

    override fun onAdRendered(loader: BaseAd?, name: View?) {
        if (loader is BaseFullUtils) {
            activity.fullAdUtils = loader
            // onAdReady clears this flag, so if it runs before rendering, the ad is stored but not
            // shown.
            if (activity.fullAdShown) {
                activity.fullAdUtils?.show()
            }
            activity.fullAdShown = false
        } else {
            loader!!.onDestroy()
        }
    }

    override fun onAdClose() {
        activity.fullAdUtils?.onDestroy()
        if (!activity.isDestroyed) {
            if (closeActivity) {
                activity.finish()
            }
        }
    }

    override fun onAdClicked() {

    }

    override fun onAdRewarded() {

    }

    override fun onAdFailed() {

    }

}
