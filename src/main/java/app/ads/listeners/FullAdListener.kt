/*
 * Reacts to full-screen ad events for a BrokenScreenActivity, reading and writing that activity's
 * fullAdDialog, fullAdUtils, isAdLoading and isStartAdFlow fields. A rendered BaseFullUtils ad is
 * stored on the activity and then either shown at once or, during the start flow, put off through
 * an AdInitTask until adLoadTimeout milliseconds have passed since startTime. A shown event
 * dismisses the dialog and passes the page to AdDisplayLimiter, and a close event destroys the
 * stored ad.
 */
package app.ads.listeners

import android.view.View
import ad.quota.BaseAd
import app.action.AdInitTask
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import app.ads.state.NetworkConfig
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.activity.BrokenScreenActivity
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils

class FullAdListener(
    val activity: BrokenScreenActivity,
    val startTime: Long
) : AdListener2 {
    override fun onAdShown(page: String?) {
        if (activity.fullAdDialog != null) {
            activity.fullAdDialog!!.dismissSafely()
        }
        if (page != null) {
            AdDisplayLimiter.tryShowAd(activity, page)
        }
    }

    override fun onAdClose() {
        if (activity.fullAdUtils != null) {
            activity.fullAdUtils!!.onDestroy()
        }
    }

    override fun onAdClicked() {
        if (NetworkConfig.modeC == 1) {
            App.isAdClicked = true
        }
    }

    override fun onAdFailed() {
    }

    override fun onAdRewarded() {
    }

    override fun onAdRendered(baseAd: BaseAd?, view: View?) {
        if (baseAd is BaseFullUtils) {
            activity.fullAdUtils = baseAd
            if (activity.isStartAdFlow) {
                val costTime = System.currentTimeMillis() - startTime
                val limit = activity.adLoadTimeout
                if (costTime < limit) {
                    // 未到最短等待时间，延迟后再处理，至少延迟 100ms
                    val task = AdInitTask(activity, 1)
                    // The remaining wait is recomputed from the current time and raised to at
                    // least 100 ms. With a limit of 3000, 2950 ms elapsed gives 50, which becomes
                    // 100, while 1000 ms elapsed gives 2000.
                    val delayTime = limit - (System.currentTimeMillis() - startTime)
                    val safeDelay = if (delayTime < 100L) 100L else delayTime
                    App.postDelayedUnique(task, safeDelay)
                    return  // 必须要 return，等待上面的定时逻辑
                }
            }

            // 正常逻辑：展示广告
            if (activity.isAdLoading) {
                if (activity.fullAdUtils != null) {
                    activity.fullAdUtils!!.show()
                }
            }
            activity.isAdLoading = false
        } else {
            // Ads of any other type are destroyed instead of being kept.
            baseAd!!.onDestroy()
        }
    }

    override fun onAdReady() {
        activity.isAdLoading = false
    }
}
