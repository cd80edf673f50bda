/*
 * Wraps a Vungle rewarded video placement, identified by adid, in the shared rewarded-ad flow.
 * load initializes the SDK once if it is not ready, then loadRequest posts Vungle.loadAd to the UI
 * thread. A successful load stores this object in the shared cache, cancels the timeout and
 * reports onAdRendered. A failed load or play tears the object down and, unless the base timeout
 * has fired, hands the same request back to loader.loadAd. show plays the ad only if Vungle says
 * it can; its callbacks report views and clicks, count the day's impressions, and clear the cache
 * entry.
 */
package com.melvalia.today.`fun`.adplatform.rewarded

import com.melvalia.today.`10`.BaseRewardedAdUtils
import android.app.Activity
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.vungle.warren.InitCallback
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import app.helper.AdClickReporter
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder

/**
 * All constructor values go to the base class. adid doubles as the Vungle placement id for loadAd,
 * canPlayAd and playAd, and as the cache key.
 */
class RewardedVungle(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseRewardedAdUtils(activity, page, adid, adsStatus, loader, request) {

    var vungleRwardedAd: PlayAdCallback? = null
    /**
     * Set by onAdRewarded during playback and read in onAdEnd, so the listener hears onAdRewarded
     * before onAdClose. Nothing in this class resets it.
     */
    var hasGetRewarded = false

    companion object {
        /**
         * One map shared by every instance, keyed by placement id. A second successful load of the
         * same adid replaces the earlier instance, and the entry is removed when the ad is viewed
         * or ends.
         */
        val cache = LinkedHashMap<String, RewardedVungle>()
    }

    /**
     * Either branch ends in loadRequest once the SDK is ready. Init failure goes straight to the
     * fallback instead.
     */
    override fun load() {
        if (Vungle.isInitialized()) {
            loadRequest()
        } else {
            // A null session does not stop Vungle.init from being reached.
            AppController.getInstance().session
            Vungle.init(
                "YOUR_VUNGLE_APP_ID",
                activity.applicationContext,
                object : InitCallback {
                    override fun onSuccess() {
                        StringDecoder.decode(-237082085088888389L)
                        AppController.getInstance().session
                        loadRequest()
                    }

                    // Init failure skips loadRequest and passes the request to loader.loadAd. Any
                    // exception from that is printed and swallowed so it does not escape into the
                    // SDK callback.
                    override fun onError(e: VungleException?) {
                        e?.let {
                            it.printStackTrace()
                            StringBuilder().append(StringDecoder.decode(-237082145218430533L)).append(it.message)
                            AppController.getInstance().session
                        }
                        try {
                            loader.loadAd(request)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The auto-cache notice does not start a load or touch the cache.
                    override fun onAutoCacheAdAvailable(s: String?) {
                        StringDecoder.decode(-237082205347972677L)
                        AppController.getInstance().session
                    }
                })
        }
    }

    /**
     * The load is posted through StatManager's UI-thread runner. The !! throws if getInstance
     * returns null.
     */
    fun loadRequest() {
        StatManager.getInstance()!!.postRunOnUiThread {
            Vungle.loadAd(adid, object : LoadAdCallback {
                // Unlike the init failure path, this first calls onDestroy, which cancels the
                // timeout. A request whose timeout has already fired is then dropped instead of
                // being passed on.
                override fun onError(placementId: String, e: VungleException) {
                    StringBuilder().append(StringDecoder.decode(-237067490790016581L)).append(e.exceptionCode)
                    AppController.getInstance().session
                    onDestroy()
                    // 检查是否超时
                    if (isTimeout)
                        return
                    // 未超时，继续加载
                    try {
                        loader.loadAd(request)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onAdLoad(placementId: String) {
                    StringDecoder.decode(-237067181552371269L)
                    AppController.getInstance().session
                    // The load time is written before the staleness check; the cache entry only
                    // for a load that is kept.
                    loadTime = System.currentTimeMillis()
                    // A result that arrives after the activity or this object was destroyed, or
                    // after the timeout, is discarded without notifying the listener.
                    if (activity.isDestroyed || isDestroy || isTimeout) {
                        onDestroy()
                        StringDecoder.decode(-237067276041651781L)
                        AppController.getInstance().session
                        return
                    }
                    cache[adid] = this@RewardedVungle
                    isFinishLoad = true
                    // Cancelled only after isFinishLoad is set, so the timer cannot later treat a
                    // finished load as timed out.
                    cancelTimeout()
                    request.listener?.onAdRendered(this@RewardedVungle, null)
                }

            })
        }
    }

    /**
     * Base cleanup runs first, then the timeout is cancelled. Both load and play errors come
     * through here.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        vungleRwardedAd = null
    }

    /**
     * If canPlayAd is false, nothing is played and no listener method is called.
     */
    override fun show() {
        if (Vungle.canPlayAd(adid)) {
            Vungle.playAd(adid, null, object : PlayAdCallback {
                override fun onAdStart(placementId: String) {

                }

                // The three-argument end callback is left empty; closing is handled by the
                // one-argument onAdEnd below.
                override fun onAdEnd(placementId: String, completed: Boolean, clicked: Boolean) {

                }

                override fun creativeId(id: String?) {

                }

                // Example: if onAdRewarded fired during playback, the listener gets onAdRewarded,
                // then onAdClose. Otherwise it gets only onAdClose.
                override fun onAdEnd(placementId: String?) {
                    StringDecoder.decode(-237069097107785285L)
                    AppController.getInstance().session
                    if (hasGetRewarded) {
                        request.listener?.onAdRewarded()
                    }
                    cache.remove(adid)
                    request.listener?.onAdClose()
                }

                override fun onAdLeftApplication(placementId: String?) {

                }

                // The statistics event and the cached click request are sent only when a session
                // exists. onAdClicked reaches the listener either way.
                override fun onAdClick(placementId: String?) {
                    StringDecoder.decode(-237069191597065797L)
                    AppController.getInstance().session
                    if (AppController.getInstance().session != null) {
                        LogStatistics.reportEventWithFourPairs(
                            StringDecoder.decode(-237069277496411717L),
                            StringDecoder.decode(-237069294676280901L),
                            page,
                            StringDecoder.decode(-237069316151117381L),
                            PlatformName.getName(adsStatus.name),
                            StringDecoder.decode(-237069359100790341L),
                            PlatformType.getName(adsStatus.type),
                            StringDecoder.decode(-237069393460528709L),
                            StringDecoder.decode(-237069445000136261L)
                        )
                        AdClickReporter.cacheRequest(
                            activity, page,
                            StringDecoder.decode(-237069470769940037L),
                            PlatformName.getName(adsStatus.name),
                            PlatformType.getName(adsStatus.type), adid
                        )
                    }
                    request.listener?.onAdClicked()
                }

                override fun onAdRewarded(placementId: String?) {
                    StringDecoder.decode(-237069479359874629L)
                    AppController.getInstance().session
                    hasGetRewarded = true
                }

                // The view report follows the same session rule as clicks. Removing the cache
                // entry here means the entry is gone before onAdEnd removes it again.
                override fun onAdViewed(placementId: String?) {
                    StringDecoder.decode(-237069801482421829L)
                    AppController.getInstance().session
                    if (AppController.getInstance().session != null) {
                        LogStatistics.reportEventWithFourPairs(
                            StringDecoder.decode(-237069895971702341L),
                            StringDecoder.decode(-237069913151571525L),
                            page,
                            StringDecoder.decode(-237069934626408005L),
                            PlatformName.getName(adsStatus.name),
                            StringDecoder.decode(-237069977576080965L),
                            PlatformType.getName(adsStatus.type),
                            StringDecoder.decode(-237070011935819333L),
                            StringDecoder.decode(-237070063475426885L)
                        )
                        AdClickReporter.cacheRequest(
                            activity, page,
                            StringDecoder.decode(-237070097835165253L),
                            PlatformName.getName(adsStatus.name),
                            PlatformType.getName(adsStatus.type), adid
                        )
                    }
                    // The daily count is raised whether or not a session exists.
                    request.incrementDayCount()
                    request.listener?.onAdShown(page)
                    cache.remove(adid)
                }

                // Playback errors reuse the load-failure path: tear down, then fall back to
                // loader.loadAd unless the timeout already fired.
                override fun onError(placementId: String, e: VungleException) {
                    StringBuilder().append(StringDecoder.decode(-237069706993141317L)).append(e.exceptionCode)
                    AppController.getInstance().session
                    this@RewardedVungle.onDestroy()
                    if (isTimeout)
                        return
                    try {
                        loader.loadAd(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
        }
    }
}
