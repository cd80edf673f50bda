package com.applovin.exoplayer2.b

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import com.melvalia.today.`10`.BaseRewardedAdUtils

/**
 * Merged task class; kind 1 is the load timeout of a rewarded ad, posted by
 * BaseRewardedAdUtils.startTimeout. When it runs before the ad has loaded, the ad is marked timed
 * out and dropped, and the request goes on to the next entry.
 */
class OooOO0O_2(
    private val target: Any,
    private val loader: AdDispatcher,
    private val request: AdQuotaManager,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 1) {
            val ad = target as BaseRewardedAdUtils
            if (ad.isFinishLoad) {
                return
            }
            ad.isTimeout = true
            ad.onDestroy()
            loader.loadAd(request)
        }
    }
}
