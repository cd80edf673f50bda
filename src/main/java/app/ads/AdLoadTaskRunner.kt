package app.ads

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.melvalia.today.`7`.FullMintegral

/**
 * Merged task class; kind 0 loads a Mintegral interstitial for a FullMintegral on the UI thread:
 * a fresh handler for the ad's adid with the load timeout running, its events going to
 * InterstitialListener2.
 */
class AdLoadTaskRunner(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val mintegral = target as FullMintegral
            mintegral.startTimeout()
            val handler = MBNewInterstitialHandler(mintegral.activity, null, mintegral.adid)
            mintegral.mMBInterstitalVideoHandler = handler
            handler.setInterstitialVideoListener(FullMintegral.InterstitialListener2(mintegral))
            handler.load()
        }
    }
}
