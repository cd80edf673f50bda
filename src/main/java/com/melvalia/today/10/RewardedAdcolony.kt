/*
 * Wraps an AdColony interstitial as a rewarded ad on top of BaseRewardedAdUtils. load posts a
 * request on the UI thread, and the private listener handles the result. A kept fill is stored in
 * interstitial, this wrapper is put in the shared cache under adid, and onAdRendered is sent. A
 * fill that arrives too late is torn down, and a missed fill hands the request back to the loader.
 * The cache entry is removed when the ad opens or expires, and onDestroy frees the native ad only
 * when no entry for adid remains.
 */
package com.melvalia.today.`fun`.adplatform.rewarded

import com.melvalia.today.`10`.BaseRewardedAdUtils
import android.app.Activity
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.helper.AdClickReporter
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus

class RewardedAdcolony(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseRewardedAdUtils(activity, page, adid, adsStatus, loader, request) {

    /**
     * Set only by a kept fill. Cleared by onDestroy, but only when the cache holds no entry for
     * adid.
     */
    var interstitial: AdColonyInterstitial? = null

    companion object{
        /**
         * Shared by all instances and keyed by adid, so a later fill for the same adid replaces
         * the earlier wrapper. While an entry exists, onDestroy of any wrapper with that adid
         * leaves its interstitial alive.
         */
        val cache = mutableMapOf<String, RewardedAdcolony>()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        // The check is by adid, not by instance: after onRequestFilled cached this wrapper and
        // before onOpened or onExpiring removed it, the interstitial survives destroy.
        if (cache[adid] == null) {
            interstitial?.destroy()
            interstitial = null
        }
    }

    override fun load() {
        // getInstance() must not return null here, because !! throws before anything is posted. An
        // exception from the request itself is only printed.
        StatManager.getInstance()!!.postRunOnUiThread {
            try {
                AdColony.requestInterstitial(adid, AdColonyListener(this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing when no ad was kept or when it has expired, and no listener is told in either
     * case.
     */
    override fun show() {
        interstitial?.let {
            if (!it.isExpired) {
                interstitial?.show()
            }
        }
    }

    /**
     * Routes SDK callbacks into the wrapper's state and into the request's listener.
     */
    private class AdColonyListener(private val adcolony: RewardedAdcolony): AdColonyInterstitialListener() {

        override fun onRequestFilled(ad: AdColonyInterstitial) {
            // Debug text is composed but not printed
            StringDecoder.decode(-237077824481330757L)
            AppController.instance.session

            adcolony.apply {
                loadTime = System.currentTimeMillis()
                // The cache write happens only for a fill that is kept.
                // A fill that arrives after the activity died, after this instance was destroyed,
                // or after the timeout is dropped, and the listener is not told.
                if (adcolony.activity.isDestroyed || adcolony.isDestroy || adcolony.isTimeout) {
                    onDestroy()
                    // The ad is destroyed directly because it was never assigned to interstitial,
                    // so onDestroy cannot reach it.
                    ad.destroy()
                    StringDecoder.decode(-237077931855513157L)
                    AppController.instance.session
                } else {
                    adcolony.interstitial = ad
                    cache[adcolony.adid] = adcolony
                    adcolony.isFinishLoad = true
                    cancelTimeout()
                    request.listener?.onAdRendered(adcolony, null)
                }
            }

        }

        /**
         * A missed fill always tears down. After a timeout nothing more happens; otherwise the
         * same request goes back to loader.loadAd, and a failure there is only printed.
         */
        override fun onRequestNotFilled(zone: AdColonyZone) {
            super.onRequestNotFilled(zone)
            StringDecoder.decode(-237078043524662853L) + zone
            AppController.instance.session
            adcolony.apply {
                onDestroy()
                if (isTimeout){
                    return
                }
                try {
                    loader.loadAd(adcolony.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onOpened(ad: AdColonyInterstitial) {
            super.onOpened(ad)
            StringDecoder.decode(-237078163783747141L)
            AppController.instance.session
            adcolony.apply {
                // Statistics, the click-report entry and the daily count are recorded only when a
                // session exists. onAdShown is sent either way.
                AppController.instance.session?.let {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237078271157929541L), StringDecoder.decode(-237078288337798725L), page,
                        StringDecoder.decode(-237078309812635205L), PlatformName.getName(adsStatus.name),
                        StringDecoder.decode(-237078352762308165L), PlatformType.getName(adsStatus.type),
                        StringDecoder.decode(-237078387122046533L), StringDecoder.decode(-237078438661654085L)
                    )

                    AdClickReporter.cacheRequest(
                        adcolony.activity,
                        page,
                        StringDecoder.decode(-237078473021392453L),
                        PlatformName.getName(adsStatus.name),
                        PlatformType.getName(adsStatus.type),
                        adcolony.adid
                    )
                    request.incrementDayCount()
                }
            }
            adcolony.request.listener?.onAdShown(adcolony.page)
            // With the entry gone, a later onDestroy frees the interstitial.
            cache.remove(adcolony.adid)
        }

        override fun onClosed(ad: AdColonyInterstitial) {
            super.onClosed(ad)
            StringDecoder.decode(-237078494496228933L)
            AppController.instance.session
            // The reward is granted on close; no separate reward event is checked.
            adcolony.request.listener?.onAdRewarded()
        }

        override fun onClicked(ad: AdColonyInterstitial) {
            super.onClicked(ad)
            StringDecoder.decode(-237078627640215109L)
            AppController.instance.session
            // Reporting needs a session, while onAdClicked reaches the listener regardless.
            AppController.instance.session?.let {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237078726424462917L), StringDecoder.decode(-237078743604332101L), adcolony.page,
                    StringDecoder.decode(-237078765079168581L), PlatformName.getName(adcolony.adsStatus.name),
                    StringDecoder.decode(-237078808028841541L), PlatformType.getName(adcolony.adsStatus.type),
                    StringDecoder.decode(-237078842388579909L), StringDecoder.decode(-237078893928187461L)
                )

                AdClickReporter.cacheRequest(
                    adcolony.activity,
                    adcolony.page,
                    StringDecoder.decode(-237078919697991237L),
                    PlatformName.getName(adcolony.adsStatus.name),
                    PlatformType.getName(adcolony.adsStatus.type),
                    adcolony.adid
                )
            }
            adcolony.request.listener?.onAdClicked()
        }

        override fun onExpiring(ad: AdColonyInterstitial?) {
            super.onExpiring(ad)
            // Dropping the entry lets onDestroy free the ad. show already skips it once isExpired
            // is true.
            cache.remove(adcolony.adid)
        }

    }
}
