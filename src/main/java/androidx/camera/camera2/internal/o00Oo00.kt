package androidx.camera.camera2.internal

import com.mbridge.msdk.out.MBSplashHandler
import com.melvalia.today.`9`.OpenMintegral

/**
 * Merged task class (the name the code calls it by); kind 1 loads a Mintegral splash ad for an
 * OpenMintegral on the UI thread: a fresh handler for the ad's adid with the load timeout running,
 * its load events going to LoadListener and its show events to ShowListener.
 */
class o00Oo00(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            val mintegral = target as OpenMintegral
            val handler = MBSplashHandler(null, mintegral.adid)
            mintegral.mtgOpenAd = handler
            handler.setSplashLoadListener(OpenMintegral.LoadListener(mintegral))
            handler.setSplashShowListener(OpenMintegral.ShowListener(mintegral))
            handler.preLoad()
        }
    }
}
