package app.handlers

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdSize
import com.melvalia.today.`3`.BannerAdcolony

/**
 * Merged task class; kind 2 requests an AdColony banner for a BannerAdcolony on the UI thread: a
 * banner or, for the MREC kind, a medium rectangle, for the zone that is the ad's adid, with its
 * events going to BannerAdcolonyListener.
 */
class BackgroundTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            val adcolony = target as BannerAdcolony
            AdColony.requestAdView(
                adcolony.adid,
                BannerAdcolony.BannerAdcolonyListener(adcolony),
                if (adcolony.isBanner) AdColonyAdSize.BANNER else AdColonyAdSize.MEDIUM_RECTANGLE
            )
        }
    }
}
