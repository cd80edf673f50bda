package app.ads.tasks

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.melvalia.today.`3`.BannerAdmob

/**
 * Merged task class; kind 0 loads an AdMob banner for a BannerAdmob on the UI thread: a banner or,
 * for the MREC kind, a medium rectangle, with its events going to BannerAdmobListener.
 */
class BannerAdTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val admob = target as BannerAdmob
            val banner = AdView(admob.activity)
            banner.adUnitId = admob.adid
            banner.setAdSize(if (admob.isBanner) AdSize.BANNER else AdSize.MEDIUM_RECTANGLE)
            banner.adListener = BannerAdmob.BannerAdmobListener(admob)
            admob.admobBanner = banner
            banner.loadAd(AdRequest.Builder().build())
        }
    }
}
