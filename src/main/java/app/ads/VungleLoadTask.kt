package app.ads

import com.melvalia.today.`fun`.adplatform.full.FullVungle
import com.vungle.warren.Vungle

/**
 * FullVungle's load on the UI thread: Vungle loads the placement (the ad's adid) with the load
 * timeout running, its result going to FullVungle.LoadCallback.
 */
class VungleLoadTask(private val vungle: FullVungle) : Runnable {
    override fun run() {
        vungle.startTimeout()
        Vungle.loadAd(vungle.adid, FullVungle.LoadCallback(vungle))
    }
}
