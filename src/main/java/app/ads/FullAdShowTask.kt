package app.ads

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils

/**
 * Load timeout of a full ad: posted by BaseFullUtils.startTimeout. When it runs before the ad has
 * loaded, the ad is marked timed out and dropped, and the request goes on to the next entry.
 */
class FullAdShowTask(
    private val ad: BaseFullUtils,
    private val loader: AdDispatcher,
    private val request: AdQuotaManager
) : Runnable {
    override fun run() {
        if (ad.isFinishLoad) {
            return
        }
        ad.isTimeout = true
        ad.onDestroy()
        loader.loadAd(request)
    }
}
