package app.loader

import com.applovin.mediation.ads.MaxAppOpenAd
import com.melvalia.today.`fun`.adplatform.open.OpenMax

/**
 * Merged task class; kind 0 loads a MAX app-open ad for an OpenMax on the UI thread, its events
 * going to OpenMax.MaxAdCallback.
 */
class SwitchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val max = target as OpenMax
            val ad = MaxAppOpenAd(max.adid, max.activity)
            max.maxOpenAd = ad
            ad.setListener(OpenMax.MaxAdCallback(max))
            ad.loadAd()
        }
    }
}
