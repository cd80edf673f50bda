/*
 * Loads and shows an InMobi interstitial for one page and ad id, and reports the outcome to the
 * request's listener. If loading fails it hands the request back to the dispatcher. load
 * initialises the InMobi SDK if needed, then loadRequest either reuses a loaded ad kept in the
 * shared companion cache under the same ad id or builds a new InMobiInterstitial whose events
 * reach InterstitialListener2. The listener adds the instance to the cache when a load succeeds
 * and removes it once the ad is displayed or dismissed. It checks the base class's timeout and
 * destroy flags to decide whether a result still counts, and show works only after inmobiFullAd
 * has been set.
 */
package com.melvalia.today.`7`

import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import android.app.Activity
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.statistics2.LogStatistics
import app.state.AppController
import app.helper.AdClickReporter
import app.strings2.StringDecoder
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import org.json.JSONException
import org.json.JSONObject

public class FullInmobi(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseFullUtils(activity, page, adid, adsStatus, loader, request) {

    companion object {
        /**
         * Shared by every instance and keyed by ad id, it holds an instance whose ad has loaded
         * but has not yet been displayed or dismissed, so a later request for the same id can take
         * that ad over.
         */
        public val cache = LinkedHashMap<String, FullInmobi>()
    }

    /**
     * Stays null until loadRequest creates or borrows an ad, and show does nothing while it is
     * null.
     */
    var inmobiFullAd: InMobiInterstitial? = null

    override fun load() {
        // Once the SDK reports itself initialised, later loads skip the consent and init steps and
        // go straight to the request.
        if (InMobiSdk.isSDKInitialized()) {
            loadRequest()
        } else {
            // If any put throws, the exception is printed and the partly filled consent object is
            // still passed to init.
            val consentObject = JSONObject()
            try {
                // Provide consent values to the SDK.
                consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, false)
                consentObject.put(StringDecoder.decode(-237009800789296709L), StringDecoder.decode(-237009822264133189L))
                consentObject.put(InMobiSdk.IM_GDPR_CONSENT_IAB, StringDecoder.decode(-237009830854067781L))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Reads the session, which may be absent, before the SDK is initialised
            AppController.getInstance().session
            InMobiSdk.init(activity.applicationContext, "YOUR_INMOBI_ACCOUNT_ID", consentObject, object: SdkInitializationListener {
                override fun onInitializationComplete(error: Error?) {
                    // A failed init passes the request back to the dispatcher through
                    // loader.loadAd so that another source can be tried, and any exception from
                    // that call is only printed.
                    if (error != null) {
                        StringDecoder.decode(-237020714301195845L) + error.message
                        AppController.getInstance().session
                        try {
                            loader.loadAd(request)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        StringDecoder.decode(-237020774430737989L)
                        AppController.getInstance().session
                        // After a successful init the flow continues as if the SDK had already
                        // been initialised.
                        loadRequest()
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        // An instance that is still cached keeps its ad so that another FullInmobi with the same
        // id can reuse it; otherwise the reference is dropped.
        if(!cache.containsKey(adid)) {
            inmobiFullAd = null
        }
    }

    fun loadRequest() {
        // The cache lookup and the creation of the ad both run on the UI thread through
        // StatManager.
        StatManager.getInstance()!!.postRunOnUiThread {
            // For example, if a second FullInmobi asks for id X while the first one's loaded ad is
            // cached, it takes that ad, cancels its own timeout and reports onAdRendered without a
            // new network load. Once this instance has timed out, the cache is not used.
            if(cache.containsKey(adid) && !isTimeout){
                isFinishLoad = true
                val cacheLayout = cache[adid]
                if(cacheLayout != null && cacheLayout.inmobiFullAd != null){
                    this@FullInmobi.inmobiFullAd = cacheLayout.inmobiFullAd
                    cancelTimeout()
                }

                // onAdRendered is reported even if the cached entry had no ad, and in that case
                // inmobiFullAd stays null.
                request.listener?.onAdRendered(
                    this@FullInmobi,
                    null
                )
                return@postRunOnUiThread
            }
            // adid must be a numeric placement id, because toLong throws NumberFormatException on
            // any other text.
            inmobiFullAd  = InMobiInterstitial(activity, adid.toLong(), InterstitialListener2(this))
            inmobiFullAd?.load()
        }
    }

    override fun show() {
        inmobiFullAd?.show()
    }

    class InterstitialListener2(private val inmobi:FullInmobi) : InterstitialAdEventListener() {

        override fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {
            super.onAdLoadSucceeded(ad, info)
            StringDecoder.decode(-237022002791384645L)
            AppController.getInstance().session
            inmobi.loadTime = System.currentTimeMillis()
            // The instance is cached before the flags are checked, so an ad that arrives after its
            // page was destroyed or timed out can still be reused by the same id, and the
            // onDestroy call below keeps the ad because the key is now present.
            cache[inmobi.adid] = inmobi
            if(inmobi.activity.isDestroyed || inmobi.isDestroy || inmobi.isTimeout){
                inmobi.onDestroy()
                StringDecoder.decode(-237022080100795973L)
                AppController.getInstance().session
                return
            }
            inmobi.isFinishLoad = true
            inmobi.cancelTimeout()
            inmobi.request.listener?.onAdRendered(
                inmobi,
                null
            )
        }

        override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
            super.onAdLoadFailed(ad, status)
            StringDecoder.decode(-237021899712169541L)
            status.message
            AppController.getInstance().session
            inmobi.onDestroy()
            // A request that has already timed out is not passed back to the dispatcher.
            if (!inmobi.isTimeout) {
                try {
                    inmobi.loader.loadAd(inmobi.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {
            super.onAdDisplayed(ad, info)
            StringDecoder.decode(-237022170295109189L)
            AppController.getInstance().session
            // The event report and the cached click request run only when the app controller has a
            // session.
            if(AppController.getInstance().session != null){
                LogStatistics.reportEventWithFourPairs(StringDecoder.decode(-237022247604520517L), StringDecoder.decode(-237022264784389701L), inmobi.page, StringDecoder.decode(-237022286259226181L), PlatformName.getName(inmobi.adsStatus.name), StringDecoder.decode(-237022329208899141L), PlatformType.getName(inmobi.adsStatus.type), StringDecoder.decode(-237022363568637509L), StringDecoder.decode(-237022415108245061L))

                AdClickReporter.cacheRequest(
                    inmobi.activity,
                    inmobi.page,
                    StringDecoder.decode(-237022449467983429L),
                    PlatformName.getName(inmobi.adsStatus.name),
                    PlatformType.getName(inmobi.adsStatus.type),
                    inmobi.adid
                )
            }

            inmobi.request.listener?.onAdShown(inmobi.page)
            // The display counts toward the daily quota, and removing the cache entry stops a
            // displayed ad from being reused.
            inmobi.request.incrementDayCount()
            cache.remove(inmobi.adid)
        }

        override fun onAdDismissed(ad: InMobiInterstitial) {
            super.onAdDismissed(ad)
            StringDecoder.decode(-237022754410661445L)
            AppController.getInstance().session
            // Dismissal also clears the cache entry before the listener is told that the ad has
            // closed.
            cache.remove(inmobi.adid)
            inmobi.request.listener?.onAdClose()
        }

        override fun onAdClicked(ad: InMobiInterstitial, params: MutableMap<Any, Any>?) {
            super.onAdClicked(ad, params)
            StringDecoder.decode(-237022470942819909L)
            AppController.getInstance().session
            if(AppController.getInstance().session != null){
                LogStatistics.reportEventWithFourPairs(StringDecoder.decode(-237022539662296645L), StringDecoder.decode(-237022556842165829L), inmobi.page, StringDecoder.decode(-237022578317002309L), PlatformName.getName(inmobi.adsStatus.name), StringDecoder.decode(-237022621266675269L), PlatformType.getName(inmobi.adsStatus.type), StringDecoder.decode(-237022655626413637L), StringDecoder.decode(-237022707166021189L))

                AdClickReporter.cacheRequest(
                    inmobi.activity,
                    inmobi.page,
                    StringDecoder.decode(-237022732935824965L),
                    PlatformName.getName(inmobi.adsStatus.name),
                    PlatformType.getName(inmobi.adsStatus.type),
                    inmobi.adid
                )
            }

            // The listener hears about the click after the session-gated reporting, whether or not
            // there is a session.
            inmobi.request.listener?.onAdClicked()
        }
    }

}
