package app.ads.tasks

import app.handlers.MaxAdRevenueHandler
import com.applovin.mediation.ads.MaxRewardedAd
import com.melvalia.today.`fun`.adplatform.rewarded.RewardedMax

/**
 * Merged task class; kind 1 loads a MAX rewarded ad for a RewardedMax on the UI thread: a fresh
 * load with the load timeout running, its events going to RewardedMaxAdListener and its paid
 * revenue to MaxAdRevenueHandler.
 */
class AdLoadRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            val max = target as RewardedMax
            max.startTimeout()
            val ad = MaxRewardedAd.getInstance(max.adid, max.activity)
            max.maxRewardedAd = ad
            ad.setListener(RewardedMax.RewardedMaxAdListener(max))
            ad.setRevenueListener(MaxAdRevenueHandler(max))
            ad.loadAd()
        }
    }
}
