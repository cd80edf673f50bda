/*
 * Wraps the Unity Ads SDK as an interstitial loader on top of BaseFullUtils. load() initializes
 * the SDK on the UI thread, then InitListener starts the base timeout and requests the ad.
 * LoadListener marks the ad loaded and hands this object to the quota manager's listener through
 * onAdRendered, unless the activity, the wrapper or the timeout has already ended the attempt.
 * show() displays the ad only after a successful load, and ShowListener reports shows and clicks,
 * bumps the day count and tears down on close or failure. Init or load failures that happen before
 * the timeout fall back to loader.loadAd with the same request.
 */
package com.melvalia.today.`7`

import app.helper.AdClickReporter
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import android.app.Activity
import app.state.AppController
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import app.statistics2.LogStatistics
import app.strings2.StringDecoder

/**
 * Description : unity android 插页广告
 */
class FullUnity(
    activity: Activity,
    page: String,
    adid: String,
    adStatus: LogStatus,
    adDispatcher: AdDispatcher,
    request: AdQuotaManager
) : BaseFullUtils(
    activity,
    page,
    adid,
    adStatus,
    adDispatcher,
    request
) {
    /**
     * A single listener instance is reused for every show call; it keeps a reference to this
     * wrapper so that show completion or failure can call onDestroy.
     */
    private val showListener = ShowListener(request, adStatus, page, adid, activity, this)

    /**
     * Set only by LoadListener on a successful load and cleared by onDestroy; it gates show() so
     * UnityAds.show is not called before a load has finished.
     */
    private var loaded = false
    /**
     * Cancels the base timeout and clears loaded, so any later show() does nothing; every terminal
     * callback below ends up here.
     */
    override fun onDestroy(){
        super.onDestroy()
        cancelTimeout()
        loaded = false
    }

    /**
     * When no ad is loaded this returns silently, so the caller gets no close or failure callback.
     */
    override fun show() {
        if (loaded) {
            UnityAds.show(activity, adid, UnityAdsShowOptions(), showListener)
        }
    }

    /**
     * SDK initialization is posted to the UI thread through StatManager; the rest of the load
     * chain continues in InitListener.
     */
    override fun load() {
        StatManager.getInstance()!!.postRunOnUiThread {
            UnityAds.initialize(activity, adid, false, InitListener(this))
        }
    }

    /**
     * 监听广告展示
     */
    private class ShowListener(
        val request: AdQuotaManager,
        val adsStatus: LogStatus,
        val page: String,
        val adid: String,
        val activity: Activity,
        val unity: FullUnity
    ) : IUnityAdsShowListener {

        /**
         * A click-report request is cached only when a session exists. onAdShown and
         * incrementDayCount always run, so each started show counts once against the daily quota.
         */
        override fun onUnityAdsShowStart(p0: String) {
            StringDecoder.decode(-237012150136407621L)
            AppController.getInstance().session
            if (AppController.getInstance().session != null) {
                StringDecoder.decode(-237012227445818949L) + StringDecoder.decode(-237012244625688133L) +
                    page + StringDecoder.decode(-237012266100524613L) + PlatformName.getName(adsStatus.name) +
                    StringDecoder.decode(-237012309050197573L) + PlatformType.getName(adsStatus.type) +
                    StringDecoder.decode(-237012343409935941L) + StringDecoder.decode(-237012394949543493L)
                AdClickReporter.cacheRequest(
                    activity, page, StringDecoder.decode(-237012429309281861L),
                    PlatformName.getName(adsStatus.name), PlatformType.getName(adsStatus.type), adid
                )
            }
            request.listener?.onAdShown(page)
            request.incrementDayCount()
        }

        /**
         * Reports the same way as show start but calls onAdClicked instead, and leaves the day
         * count unchanged.
         */
        override fun onUnityAdsShowClick(p0: String) {
            StringDecoder.decode(-237012489438824005L)
            AppController.getInstance().session
            if (AppController.getInstance().session != null) {
                StringDecoder.decode(-237012558158300741L) + StringDecoder.decode(-237012575338169925L) +
                    page + StringDecoder.decode(-237012596813006405L) + PlatformName.getName(adsStatus.name) +
                    StringDecoder.decode(-237012639762679365L) + PlatformType.getName(adsStatus.type) +
                    StringDecoder.decode(-237012674122417733L) + StringDecoder.decode(-237012725662025285L)
                AdClickReporter.cacheRequest(
                    activity, page, StringDecoder.decode(-237012751431829061L),
                    PlatformName.getName(adsStatus.name), PlatformType.getName(adsStatus.type), adid
                )
            }
            request.listener?.onAdClicked()
        }

        /**
         * Tears the wrapper down before calling onAdClose, so the listener treats a failed show
         * the same as a closed ad.
         */
        override fun onUnityAdsShowFailure(
            p0: String,
            p1: UnityAds.UnityAdsShowError,
            p2: String
        ) {
            "${StringDecoder.decode(-237011832308827717L)}$p0${StringDecoder.decode(-237012021287388741L)}$p1${StringDecoder.decode(-237012085711898181L)}$p2"
            AppController.getInstance().session
            unity.onDestroy()
            request.listener?.onAdClose()
        }

        /**
         * The completion state is not examined; a skipped ad and a fully watched ad both close the
         * same way.
         */
        override fun onUnityAdsShowComplete(
            p0: String,
            p1: UnityAds.UnityAdsShowCompletionState
        ) {
            StringDecoder.decode(-237012837331174981L)
            AppController.getInstance().session
            unity.onDestroy()
            request.listener?.onAdClose()

        }
    }

    /**
     * Starts the load timeout and requests the ad once the SDK is initialized
     */
    private class InitListener(val unity: FullUnity) : IUnityAdsInitializationListener {
        /**
         * The timeout starts only after initialization succeeds, so time spent initializing is not
         * counted against it.
         */
        override fun onInitializationComplete() {
            unity.startTimeout()
            UnityAds.load(unity.adid, LoadListener(unity))
        }

        override fun onInitializationFailed(p0: UnityAds.UnityAdsInitializationError, p1: String) {
            "${StringDecoder.decode(-237010689847526981L)}$p0${StringDecoder.decode(-237010934660662853L)}$p1"
            AppController.getInstance().session
            unity.onDestroy()
            // Once the timeout has fired, no fallback load is attempted.
            if (unity.isTimeout) {
                return
            }
            // Exceptions from loadAd are printed, not rethrown into the SDK callback.
            try {
                unity.loader.loadAd(unity.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private class LoadListener(val unity: FullUnity) : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(p0: String) {
                // Set before the checks below; in the late-arrival branch, onDestroy clears it
                // again.
                unity.loaded = true
                StringDecoder.decode(-237013528820909637L)
                AppController.getInstance().session
                unity.loadTime = System.currentTimeMillis()
                // An ad that arrives after the activity is destroyed, after the wrapper is
                // destroyed, or after the timeout fires is dropped rather than rendered.
                if (unity.activity.isDestroyed || unity.isDestroy || unity.isTimeout) {
                    unity.onDestroy()
                    StringDecoder.decode(-237013606130320965L)
                    AppController.getInstance().session
                } else {
                    // The attempt is marked finished and the timeout is cancelled before
                    // onAdRendered, so the timeout cannot fire after the ad has been delivered.
                    unity.isFinishLoad = true
                    unity.cancelTimeout()
                    unity.request.listener
                        ?.onAdRendered(
                            unity,
                            null
                        )
                }
            }

            override fun onUnityAdsFailedToLoad(
                p0: String,
                p1: UnityAds.UnityAdsLoadError,
                p2: String
            ) {
                "${StringDecoder.decode(-237013777929012805L)}$p0${StringDecoder.decode(-237013966907573829L)}$p1${StringDecoder.decode(-237014031332083269L)}$p2"
                AppController.getInstance().session
                unity.onDestroy()
                // As with init failure, a load that fails after the timeout has already fired does
                // not fall back to loader.loadAd.
                if (unity.isTimeout) {
                    return
                }
                // Exceptions from the fallback loadAd are printed and not rethrown into the SDK
                // callback.
                try {
                    unity.loader.loadAd(unity.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

}
