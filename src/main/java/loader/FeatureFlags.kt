package loader

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.melvalia.today.`fun`.adplatform.open.OpenAdmob

/**
 * Merged task class; kind 0 loads an AdMob app-open ad for an OpenAdmob on the UI thread, its
 * result going to OpenAdmob.AdmobLoadCallback.
 */
class FeatureFlags(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val admob = target as OpenAdmob
            AppOpenAd.load(admob.activity, admob.adid, AdRequest.Builder().build(), OpenAdmob.AdmobLoadCallback(admob))
        }
    }
}
