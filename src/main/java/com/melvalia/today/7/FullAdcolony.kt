/*
 * Wraps an AdColony interstitial as a full-screen ad. load posts requestInterstitial to the UI
 * thread with a listener bound to this wrapper, and show plays the kept ad if it has not expired.
 * The listener either keeps a delivered ad and calls onAdRendered, or destroys it. The companion
 * cache, keyed by adid, points at the wrapper from fill until open or expiry, and while it does,
 * onDestroy leaves the interstitial alone. On an unfilled request the wrapper is destroyed and,
 * unless the timeout already fired, the same request goes back to the dispatcher.
 */
package com.melvalia.today.`7`

import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import android.app.Activity
import app.state.AppController
import app.helper.AdClickReporter
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import app.statistics2.LogStatistics
import app.strings2.StringDecoder

class FullAdcolony : BaseFullUtils {
    constructor(activity: Activity, page: String, adid: String,status: LogStatus, adLoader: AdDispatcher, adRequest: AdQuotaManager) : super(activity, page, adid, status, adLoader, adRequest) {}
    /**
     * Holds a strong reference to its wrapper; each callback works on that wrapper's flags, cache
     * entry and request listener.
     */
    class AdcolonyListener(private val adcolony: FullAdcolony) : AdColonyInterstitialListener() {
        override fun onRequestFilled(ad: AdColonyInterstitial) {
            StringDecoder.decode(-237004779972527685L)
            AppController.getInstance().session
            // The fill time is recorded in epoch milliseconds whether the ad is kept or discarded.
            adcolony.loadTime = System.currentTimeMillis()
            // The entry is stored only for an ad that is kept, so the discard path releases the
            // interstitial.
            // An ad that arrives after the activity died, after the wrapper was destroyed or after
            // the timeout fired is discarded instead of rendered.
            if (!adcolony.activity.isDestroyed && !adcolony.isDestroy && !adcolony.isTimeout) {
                cache[adcolony.adid] = adcolony
                adcolony.interstitialAd = ad
                adcolony.isFinishLoad = true
                // Cancelling here stops the timeout task from firing after a successful fill.
                adcolony.cancelTimeout()
                adcolony.request.listener?.onAdRendered(adcolony, null)
            } else {
                ad.destroy()
                adcolony.onDestroy()
                StringDecoder.decode(-237004870166840901L)
                AppController.getInstance().session
            }
        }

        override fun onRequestNotFilled(zone: AdColonyZone) {
            super.onRequestNotFilled(zone)
            "${StringDecoder.decode(-237004964656121413L)}$zone"
            AppController.getInstance().session
            // Destroy comes before the timeout check, so the wrapper is torn down whether or not a
            // retry follows. An exception from the retry is printed and swallowed.
            adcolony.onDestroy()
            if (adcolony.isTimeout){
                return
            }
            try {
                adcolony.loader.loadAd(adcolony.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onOpened(ad: AdColonyInterstitial) {
            super.onOpened(ad)
            StringDecoder.decode(-237005067735336517L)
            AppController.getInstance().session
            // The reports, the shown callback and the day count depend on a live session, but the
            // cache entry is removed either way, so the onDestroy from onClosed can release the
            // interstitial.
            if (AppController.getInstance().session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237005157929649733L),
                    StringDecoder.decode(-237005175109518917L),
                    adcolony.page,
                    StringDecoder.decode(-237005196584355397L),
                    PlatformName.getName(adcolony.adsStatus.name),
                    StringDecoder.decode(-237005239534028357L),
                    PlatformType.getName(adcolony.adsStatus.type),
                    StringDecoder.decode(-237005273893766725L),
                    StringDecoder.decode(-237005325433374277L)
                )
                AdClickReporter.cacheRequest(
                    adcolony.activity,
                    adcolony.page,
                    StringDecoder.decode(-237005359793112645L),
                    PlatformName.getName(adcolony.adsStatus.name),
                    PlatformType.getName(adcolony.adsStatus.type),
                    adcolony.adid
                )
                adcolony.request.listener?.onAdShown(adcolony.page)
                // The count goes up on open, not on fill, so only ads that were actually opened
                // are counted.
                adcolony.request.incrementDayCount()
            }
            cache.remove(adcolony.adid)
        }

        override fun onExpiring(ad: AdColonyInterstitial?) {
            super.onExpiring(ad)
            // Removing the entry lets the next onDestroy free the expiring ad; show already
            // refuses it through isExpired.
            cache.remove(adcolony.adid)
        }

        override fun onClosed(ad: AdColonyInterstitial) {
            super.onClosed(ad)
            StringDecoder.decode(-237005381267949125L)
            AppController.getInstance().session
            try {
                // Runs before onAdClose. If onOpened already removed the cache entry, this
                // releases the interstitial.
                adcolony.onDestroy()
                adcolony.request.listener?.onAdClose()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onClicked(ad: AdColonyInterstitial) {
            super.onClicked(ad)
            StringDecoder.decode(-237005497232066117L)
            AppController.getInstance().session
            if (AppController.getInstance().session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237005578836444741L),
                    StringDecoder.decode(-237005596016313925L),
                    adcolony.page,
                    StringDecoder.decode(-237005617491150405L),
                    PlatformName.getName(adcolony.adsStatus.name),
                    StringDecoder.decode(-237005660440823365L),
                    PlatformType.getName(adcolony.adsStatus.type),
                    StringDecoder.decode(-237005694800561733L),
                    StringDecoder.decode(-237005746340169285L)
                )
                AdClickReporter.cacheRequest(
                    adcolony.activity,
                    adcolony.page,
                    StringDecoder.decode(-237005772109973061L),
                    PlatformName.getName(adcolony.adsStatus.name),
                    PlatformType.getName(adcolony.adsStatus.type),
                    adcolony.adid
                )
            }
            // Unlike the reports above, the click callback reaches the request listener even
            // without a session.
            adcolony.request.listener?.onAdClicked()
        }
    }

    /**
     * Set only when a fill is kept; onDestroy clears it whenever this wrapper is not the cached
     * one.
     */
    private var interstitialAd: AdColonyInterstitial? = null
    override fun show() {
        // A null or expired ad makes show do nothing, and no callback reports the skipped show.
        if (interstitialAd != null && !interstitialAd!!.isExpired) {
            interstitialAd!!.show()
        }
    }

    companion object {
        // Loaded ads by ad id; while an entry exists, onDestroy keeps its interstitial alive
        val cache: MutableMap<String, FullAdcolony?> = mutableMapOf()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        // The lookup is by adid, and only this wrapper being cached under it blocks the release.
        if (cache[adid] !== this) {
            if (interstitialAd != null) {
                interstitialAd!!.destroy()
            }
            interstitialAd = null
        }
    }

    override fun load() {
        // StatManager.getInstance() must be non-null or the !! throws; the request itself runs
        // later on the UI thread.
        StatManager.getInstance()!!.postRunOnUiThread {
            AdColony.requestInterstitial(adid, AdcolonyListener(this))
        }
    }
}
