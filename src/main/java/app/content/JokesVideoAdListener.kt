/*
 * Handles a full-screen ad's lifecycle for the video detail screen and keeps the rendered ad and
 * its show decision on the activity. onAdRendered stores a BaseFullUtils and shows it only while
 * isFullAdShowing is still set, clearing the flag afterwards. onAdReady also clears that flag, and
 * onAdClose destroys the stored ad. In the unlock flow, the show is held back until adDelayMs have
 * passed since adShowTime.
 */
package app.content

import ad.quota.BaseAd
import android.view.View
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import app.ads.state.NetworkConfig
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import com.melvalia.today.`fun`.adplatform.full.IFullAd
import com.melvalia.today.`fun`.ui.activity.jokes.JokesVideoDetailsActivity

class JokesVideoAdListener(
    val activity: JokesVideoDetailsActivity,
    val adShowTime: Long
) : AdListener2 {
    override fun onAdClose() {
        activity.fullAdUtils?.onDestroy()
    }

    override fun onAdRewarded() {
    }

    override fun onAdFailed() {
    }

    override fun onAdReady() {
        activity.isFullAdShowing = false
    }

    override fun onAdShown(page: String?) {
        activity.fullAdDialog?.dismissSafely()
        page?.let { AdDisplayLimiter.tryShowAd(activity, it) }
    }

    override fun onAdRendered(ad: BaseAd?, view: View?) {
        if (ad is BaseFullUtils) {
            activity.fullAdUtils = ad as BaseFullUtils
            if (activity.isUnlockAdFlow) {
                // The remaining delay is adDelayMs minus the elapsed time, at least 100 ms: with
                // adDelayMs 3000 and 1200 ms elapsed the show waits 1800 ms, and with 2950 ms
                // elapsed it waits 100 ms.
                if (System.currentTimeMillis() - adShowTime < activity.adDelayMs)
                    return App.postDelayed({
                        if (activity.isFullAdShowing)
                            (activity.fullAdUtils as IFullAd?)?.show()
                        activity.isFullAdShowing = false
                    }, (activity.adDelayMs - (System.currentTimeMillis() - adShowTime)).coerceAtLeast(100))
            }
            if (activity.isFullAdShowing)
                (activity.fullAdUtils as IFullAd?)?.show()
            activity.isFullAdShowing = false
        } else {
            ad!!.onDestroy()
        }
    }

    override fun onAdClicked() {
        if (NetworkConfig.modeC == 1)
            App.adShowing = true
    }
}
