package app.action

import com.inmobi.ads.InMobiInterstitial
import com.melvalia.today.`10`.RewardedInmobi

/**
 * Merged task class; kind 2 loads an InMobi rewarded ad for a RewardedInmobi on the UI thread: the
 * placement is the ad's adid, the load timeout runs, and its events go to InmobiAdEventListener.
 */
class AdLoadTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            val inmobi = target as RewardedInmobi
            inmobi.startTimeout()
            val ad = InMobiInterstitial(inmobi.activity, inmobi.adid.toLong(), RewardedInmobi.InmobiAdEventListener(inmobi))
            inmobi.inmobiRewardedAd = ad
            ad.load()
        }
    }
}
