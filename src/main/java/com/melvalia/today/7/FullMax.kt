/*
 * Wraps an AppLovin MAX interstitial behind BaseFullUtils, with a companion cache holding one
 * loaded wrapper per ad unit id. load() first reuses a cached wrapper whose load finished,
 * otherwise it creates a MaxInterstitialAd with a MaxAdEventListener and starts loading. The
 * listener puts the wrapper in the cache on a successful load, reports clicks and displays, and
 * removes the entry on display, hide or display failure; a load failure releases the ad and asks
 * loader to load again unless a timeout has fired. onDestroy releases the MAX ad only when no
 * wrapper is cached for this unit, so a cached ad outlives the wrapper being destroyed.
 */
package com.melvalia.today.`7`

import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import app.statistics2.LogStatistics
import android.app.Activity
import android.text.TextUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.melvalia.today.`fun`.adplatform.custom.rewarded.CloseRewardedActivity
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.state.AppController
import app.strings2.StringDecoder
import app.helper.AdClickReporter

class FullMax(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseFullUtils(activity, page, adid, adsStatus, loader, request) {

    companion object {
        // Loaded ads by ad unit id, kept until shown or closed
        val cache: MutableMap<String, FullMax> = LinkedHashMap()
    }

    /**
     * Null until load() creates it and again after hide, failed display or failed load; show()
     * does nothing while it is null.
     */
    var maxFullAd: MaxInterstitialAd? = null

    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        // Example: after onAdLoaded cached this wrapper, destroy keeps maxFullAd so the cached
        // entry can still be shown; once onAdDisplayed has removed the entry, destroy releases it.
        if (cache[adid] == null) {
            maxFullAd?.destroy()
            maxFullAd = null
        }
    }


    override fun show() {
        maxFullAd?.let { ad ->
            if (ad.isReady) {
                CloseRewardedActivity.closeRequested = false
                try {
                    // A non-empty page is passed to MAX as the placement name.
                    if (!TextUtils.isEmpty(page)) {
                        ad.showAd(page)
                    } else {
                        ad.showAd()
                    }
                } catch (e: Exception) {
                    // An exception from showAd is only printed; no close or failure is reported to
                    // the listener.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun load() {
        StatManager.getInstance()!!.postRunOnUiThread {
            // Reset on this new wrapper; the cache check below reads the flag of the cached
            // instance, not this one.
            isFinishLoad = false
            // A cached instance is reused only when its isFinishLoad is true; otherwise a new ad is
            // created for this unit.
            cache[adid]?.let {
                if (it.isFinishLoad) {
                    val listener = request.listener
                    // The cached wrapper, not this one, is reported as rendered, so the caller
                    // shows the already loaded ad and this instance never creates its own.
                    listener?.onAdRendered(it, null)
                    return@postRunOnUiThread
                }
            }
            val maxFullAdTemp = MaxInterstitialAd(adid, activity)
            maxFullAd = maxFullAdTemp
            maxFullAdTemp.setListener(MaxAdEventListener(this))
            maxFullAdTemp.loadAd()
        }
    }

    class MaxAdEventListener(private val source: FullMax) : MaxAdListener {
        override fun onAdLoaded(maxAd: MaxAd?) {
            StringDecoder.decode(-237003250964170309L)
            maxAd.toString()
            AppController.getInstance().session
            // Set before the destroy check, so a load that is then discarded still updates
            // loadTime.
            source.loadTime = System.currentTimeMillis()
            // Stored after the destroy check, so an ad loaded after a timeout or a finished
            // activity is not cached; onDestroy then destroys its MaxInterstitialAd.
            if (source.activity.isDestroyed || source.isDestroy || source.isTimeout) {
                source.onDestroy()
                StringDecoder.decode(-237003319683647045L)
                AppController.getInstance().session
                return
            }
            // Replaces any earlier wrapper stored for the same unit id.
            cache[source.adid] = source
            source.isFinishLoad = true
            // Cancelling the timeout here keeps it from firing after the ad is already marked
            // loaded.
            source.cancelTimeout()
            val listener = source.request.listener
            listener?.onAdRendered(source, null)
        }

        /**
         * A failed display is handled like a close: the ad is released, onAdClose is forwarded and
         * the cache entry dropped, so the next load() builds a fresh ad.
         */
        override fun onAdDisplayFailed(maxAd: MaxAd?, maxError: MaxError?) {
            StringDecoder.decode(-237004062712989253L)
            maxError?.message
            AppController.getInstance().session
            source.maxFullAd?.destroy()
            source.maxFullAd = null
            val listener = source.request.listener
            listener?.onAdClose()
            cache.remove(source.adid)
        }

        /**
         * The network name is appended to the platform name with a dash; with a null maxAd the
         * value ends in "-null".
         */
        override fun onAdClicked(maxAd: MaxAd?) {
            StringDecoder.decode(-237003732000507461L)
            maxAd.toString()
            AppController.getInstance().session
            if (AppController.getInstance().session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237003792130049605L),
                    StringDecoder.decode(-237003809309918789L),
                    source.page,
                    StringDecoder.decode(-237003830784755269L),
                    "${PlatformName.getName(source.adsStatus.name)}-${maxAd?.networkName}",
                    StringDecoder.decode(-237003873734428229L),
                    PlatformType.getName(source.adsStatus.type),
                    StringDecoder.decode(-237003908094166597L),
                    StringDecoder.decode(-237003959633774149L)
                )
                AdClickReporter.cacheRequest(
                    source.activity,
                    source.page,
                    StringDecoder.decode(-237003985403577925L),
                    "${PlatformName.getName(source.adsStatus.name)}-${maxAd?.networkName}",
                    PlatformType.getName(source.adsStatus.type),
                    source.adid
                )
            }
            val listener = source.request.listener
            listener?.onAdClicked()
        }

        /**
         * Releases the shown ad and drops the cache entry so a later load() cannot hand out this
         * consumed wrapper.
         */
        override fun onAdHidden(maxAd: MaxAd?) {
            StringDecoder.decode(-237003641806194245L) // 广告关闭
            AppController.getInstance().session
            source.maxFullAd?.destroy()
            source.maxFullAd = null
            val listener = source.request.listener
            listener?.onAdClose()
            cache.remove(source.adid)
        }

        override fun onAdLoadFailed(s: String?, maxError: MaxError?) {
            StringDecoder.decode(-237003993993512517L) // 广告加载失败
            maxError?.message
            AppController.getInstance().session
            source.maxFullAd?.destroy()
            source.maxFullAd = null
            // maxFullAd is already null here, so onDestroy skips its own release but still cancels
            // the timeout before the check below.
            source.onDestroy()
            // After a timeout no retry is made.
            if (source.isTimeout) return
            try {
                source.loader.loadAd(source.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Forwards onAdShown and counts the show against the daily quota whether or not a session
         * exists.
         */
        override fun onAdDisplayed(maxAd: MaxAd?) {
            StringDecoder.decode(-237003371223254597L)
            maxAd.toString()
            AppController.getInstance().session
            if (AppController.getInstance().session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237003439942731333L),
                    StringDecoder.decode(-237003457122600517L),
                    source.page,
                    StringDecoder.decode(-237003478597436997L),
                    "${PlatformName.getName(source.adsStatus.name)}-${maxAd?.networkName}",
                    StringDecoder.decode(-237003521547109957L),
                    PlatformType.getName(source.adsStatus.type),
                    StringDecoder.decode(-237003555906848325L),
                    StringDecoder.decode(-237003607446455877L)
                )
            }
            val listener = source.request.listener
            listener?.onAdShown(source.page)
            source.request.incrementDayCount()
            // Removed as soon as the ad is displayed, before it is hidden, so another load()
            // cannot reuse this on-screen ad.
            cache.remove(source.adid)
        }
    }
}
