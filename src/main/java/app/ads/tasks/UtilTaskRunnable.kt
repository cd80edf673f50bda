package app.ads.tasks

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import com.melvalia.today.`3`.BaseBannerUtils

/**
 * Merged task class; kind 0 is the load timeout of a banner: when it runs before the banner has
 * loaded, the banner is marked timed out and dropped, and the request goes on to the next entry.
 */
class UtilTaskRunnable(
    private val target: Any,
    private val loader: AdDispatcher,
    private val request: AdQuotaManager,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            val banner = target as BaseBannerUtils
            if (banner.isFinishLoad) {
                return
            }
            banner.isTimeout = true
            banner.onDestroy()
            loader.loadAd(request)
        }
    }
}
