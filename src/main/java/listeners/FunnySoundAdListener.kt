package listeners

import android.view.View
import ad.quota.BaseAd
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import app.ads.state.NetworkConfig
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.activity.FunnySoundDetailsActivity
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils

/**
 * The sound grid's full-screen ad, on entry or (isFinish) on leaving. startTime is when the request
 * began. After the leaving ad, or when it fails, the grid closes.
 */
class FunnySoundAdListener(
    val activity: FunnySoundDetailsActivity,
    val startTime: Long,
    val isFinish: Boolean
) : AdListener2 {
    override fun onAdShown(page: String?) {
        activity.loadingDialog?.dismissSafely()
        activity.adLoading = false
        if (page != null) {
            AdDisplayLimiter.tryShowAd(activity, page)
        }
        if (isFinish) {
            activity.finish()
        }
    }

    override fun onAdClose() {
        activity.loadingDialog?.dismissSafely()
    }

    override fun onAdClicked() {
        if (NetworkConfig.modeC == 1) {
            App.isAdClicked = true
        }
    }

    override fun onAdFailed() {
    }

    override fun onAdRewarded() {
        if (isFinish) {
            activity.finish()
        }
    }

    override fun onAdRendered(baseAd: BaseAd?, view: View?) {
        if (baseAd is BaseFullUtils) {
            activity.fullAdUtils = baseAd
            // Shown only while the grid still waits for it (the loading dialog did not give up).
            if (activity.adLoading) {
                baseAd.show()
            }
            activity.adLoading = false
        } else {
            baseAd?.onDestroy()
        }
    }

    override fun onAdReady() {
        activity.adLoading = false
    }
}
