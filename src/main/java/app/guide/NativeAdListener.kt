/*
 * Handles callbacks for a native ad shown on GuidePageActivity2. Only rendering and clicks do
 * anything; the other callbacks are empty.
 */
package app.guide

import ad.quota.BaseAd
import android.view.View
import androidx.core.view.isGone
import app.ads.limit.AdListener2
import app.statistics2.LogStatistics
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.activity.guide.GuidePageActivity2
import com.melvalia.today.`8`.BaseNativeUtils

/**
 * 原生广告监听器
 */
class NativeAdListener(val activity: GuidePageActivity2): AdListener2 {

    /**
     * A rendered BaseNativeUtils ad is kept on the activity, the loading view is hidden, and the
     * ad view replaces whatever adLayout held. If the ad has a gdt_media_view, it gets an
     * AdLayoutListener so it is resized once laid out. Calls that arrive after the activity is
     * destroyed are ignored.
     */
    override fun onAdRendered(nativeAd: BaseAd?, view: View?) {
        if(activity.isDestroyed) return
        if(nativeAd is BaseNativeUtils) {
            activity.nativeAdUtils = nativeAd
            activity.nativeLoading.isGone = true
            if (view != null) {
                view.findViewById<View>(R.id.gdt_media_view)?.let { mediaView ->
                    mediaView.viewTreeObserver?.addOnGlobalLayoutListener(
                        AdLayoutListener(mediaView, activity)
                    )
                }
                activity.adLayout.removeAllViews()
                activity.adLayout?.addView(view)
                activity.adLayout?.invalidate()
            }
        }else {
            // Any other ad type is destroyed instead of shown.
            nativeAd?.onDestroy()
        }
    }

    override fun onAdClicked() {
        // Each click is logged under the event name F_ADS_CLICK.
        LogStatistics.logMessage("F_ADS_CLICK")
    }

    override fun onAdClose() {
    }

    override fun onAdRewarded() {

    }

    override fun onAdFailed() {

    }

    override fun onAdShown(page: String?) {

    }

    override fun onAdReady() {
    }
}
