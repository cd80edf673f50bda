package app.ads.tasks

import com.inmobi.ads.InMobiBanner
import com.melvalia.today.`3`.BannerInmobi

/**
 * Merged task class; kind 0 loads an InMobi banner for a BannerInmobi on the UI thread: the banner
 * view for the ad's adid (kept for reloads), with its events going to AdListener2.
 */
class InmobiBannerTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val inmobi = target as BannerInmobi
            if (inmobi.imobiBannerView == null) {
                val banner = InMobiBanner(inmobi.activity, inmobi.adid.toLong())
                banner.setListener(BannerInmobi.AdListener2(inmobi))
                inmobi.imobiBannerView = banner
            }
            inmobi.imobiBannerView!!.load()
        }
    }
}
