package app.ads.listeners

import android.view.View
import ad.quota.BaseAd
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import app.ads.state.NetworkConfig
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.activity.HairClipperActivity
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils

/**
 * The hair clipper's full-screen ad (opening or, with isBackPressed, exit ad). startTime is when
 * the request began. After the exit ad, or when it fails, the screen closes.
 */
class HairClipperAdListener(
    val activity: HairClipperActivity,
    val startTime: Long,
    val isBackPressed: Boolean
) : AdListener2 {
    override fun onAdShown(page: String?) {
        activity.loadingDialog?.dismissSafely()
        activity.isAdLoading = false
        if (page != null) {
            AdDisplayLimiter.tryShowAd(activity, page)
        }
        if (isBackPressed) {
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
        if (isBackPressed) {
            activity.finish()
        }
    }

    override fun onAdRendered(baseAd: BaseAd?, view: View?) {
        if (baseAd is BaseFullUtils) {
            activity.fullAdUtils = baseAd
            // Shown only while the screen still waits for it (the loading dialog did not give up).
            if (activity.isAdLoading) {
                baseAd.show()
            }
            activity.isAdLoading = false
        } else {
            baseAd?.onDestroy()
        }
    }

    override fun onAdReady() {
        activity.isAdLoading = false
    }
}
