/*
 * Wraps a Google Mobile Ads interstitial as a full-screen ad. load posts InterstitialAd.load to
 * the UI thread. The callback keeps a loaded ad only if the activity and the wrapper are alive and
 * no timeout fired, and then calls onAdRendered. show presents the kept ad on the wrapper's
 * activity. A failed load clears the ad, destroys the wrapper and, unless the timeout fired, hands
 * the same request back to the dispatcher.
 */
package com.melvalia.today.`7`

import com.melvalia.today.`fun`.adplatform.full.AdmobFullCallback
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import android.app.Activity
import app.state.AppController
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.strings2.StringDecoder

class FullAdmob(activity: Activity, page:String,adid: String,status: LogStatus, adLoader: AdDispatcher, adRequest: AdQuotaManager) : BaseFullUtils(activity, page,adid,status, adLoader, adRequest) {
    class AdmobLoadCallback(val fullAdmob: FullAdmob) : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            "${StringDecoder.decode(-237004389130503749L)}${loadAdError.message}"
            AppController.getInstance().session
            fullAdmob.admobFullAd = null
            // The wrapper is cleared and destroyed before the timeout check, so it ends without an
            // ad on both paths. An exception from the retry is printed and swallowed.
            fullAdmob.onDestroy()
            if (fullAdmob.isTimeout){
                return
            }
            try {
                fullAdmob.loader.loadAd(fullAdmob.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            super.onAdLoaded(interstitialAd)
            // The full-screen callback is attached to every loaded ad, including one that is then
            // discarded.
            interstitialAd.fullScreenContentCallback = AdmobFullCallback(fullAdmob)
            if (!fullAdmob.activity.isDestroyed && !fullAdmob.isDestroy && !fullAdmob.isTimeout) {
                fullAdmob.admobFullAd = interstitialAd
                // An empty listener is installed, so paid events are received and nothing is done
                // with them.
                fullAdmob.admobFullAd?.onPaidEventListener = OnPaidEventListener { }
                fullAdmob.isFinishLoad = true
                fullAdmob.cancelTimeout()
                StringDecoder.decode(-237004264576452165L)
                AppController.getInstance().session
                fullAdmob.request.listener?.onAdRendered(fullAdmob,null)
            } else {
                // A discarded ad is never stored, so onDestroy has nothing of it to clear; unlike
                // the AdColony path, no destroy call is made on the ad itself.
                fullAdmob.onDestroy()
                StringDecoder.decode(-237004204446910021L)
                AppController.getInstance().session
            }
        }
    }

    var admobFullAd: InterstitialAd? = null

    override fun load() {
        StatManager.getInstance()!!.postRunOnUiThread {
            InterstitialAd.load(activity, adid, AdRequest.Builder().build(), AdmobLoadCallback(this))
        }
    }

    override fun show() {
        // Does nothing when no ad was kept or onDestroy has already cleared it.
        admobFullAd?.show(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here covers failures and discards, so a destroyed wrapper leaves no timeout
        // task pending.
        cancelTimeout()
        admobFullAd = null
    }
}
