/*
 * Wraps Unity Ads as a rewarded ad on top of BaseRewardedAdUtils. load() initializes the SDK on
 * the UI thread. InitListener then starts the base class's timeout and loads the placement. Its
 * nested LoadListener either marks the ad ready and notifies the request listener, or on failure
 * tears down and hands the same request to the loader unless the timeout has already fired. show()
 * plays the ad only once that ready flag is set, and ShowListener turns the SDK's show callbacks
 * into statistics, quota counts and quota listener events.
 */
package com.melvalia.today.`10`

import android.app.Activity
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.helper.AdClickReporter
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

/**
 * The same adid string serves as the Unity game ID for initialize and as the placement ID for load
 * and show.
 */
class RewardedUnity(
    activity: Activity,
    adid: String,
    page: String,
    status: LogStatus,
    dispatcher: AdDispatcher,
    adQuota: AdQuotaManager,
) : BaseRewardedAdUtils(activity, adid, page, status, dispatcher, adQuota) {


    /**
     * Set only in onUnityAdsAdLoaded, after the destroyed and timeout checks pass. While it is
     * false, show() does nothing and no show callback fires.
     */
    private var ready = false


    /**
     * Built once per instance, so every show() call reuses this listener with the adid, page and
     * status captured at construction.
     */
    private val showListener = ShowListener(adQuota, status, adid, page, activity,this)

    override fun onDestroy() {
        super.onDestroy()
        // Every teardown path in the listeners goes through onDestroy, so each of them also
        // cancels the timeout.
        cancelTimeout()
    }

    class InitListener(private val unity: RewardedUnity) : IUnityAdsInitializationListener {

        override fun onInitializationComplete() {
            // The timeout starts only once initialization succeeds, so it covers the load alone;
            // LoadListener cancels it on success.
            unity.startTimeout()
            UnityAds.load(unity.adid, LoadListener(unity))
        }

        override fun onInitializationFailed(
            error: UnityAds.UnityAdsInitializationError,
            message: String,
        ) {
            val logMsg = "${StringDecoder.decode(-237080306972427845L)}$error${StringDecoder.decode(-237080568965432901L)}$message"
            unity.onDestroy()


            // Teardown comes first. The request goes on to the loader only if the timeout has not
            // fired, so a timed-out request is not loaded again from here.
            if(unity.isTimeout) return

            // Exceptions from the loader are printed and swallowed, so they never propagate out of
            // the SDK callback.
            try {
                unity.loader.loadAd(unity.request)
            }catch (e:Exception)
            {
                e.printStackTrace()
            }
        }

        class LoadListener(private val unity: RewardedUnity) : IUnityAdsLoadListener{
            override fun onUnityAdsAdLoaded(placementId: String) {
                val logMsg = StringDecoder.decode(-237067636818904645L)
                // loadTime is stamped before the checks, so it is recorded even when the loaded ad
                // is then discarded.
                unity.loadTime = System.currentTimeMillis()

                // A load that finishes after the activity died, after this ad was destroyed or
                // after the timeout is dropped. The ad is torn down and the request listener is
                // never told.
                if(unity.activity.isDestroyed || unity.isDestroy || unity.isTimeout)
                {
                    unity.onDestroy()
                    val de = StringDecoder.decode(-237067727013217861L)
                    return
                }
                // The finished flag, the cancelled timeout and ready are all set before
                // onAdRendered, so the listener is told only about an ad that show() will play.
                unity.isFinishLoad = true
                unity.cancelTimeout()
                unity.ready = true
                unity.request.listener?.onAdRendered(unity, null)
            }

            override fun onUnityAdsFailedToLoad(
                placementId: String,
                error: UnityAds.UnityAdsLoadError,
                message: String,
            ) {
                val logMsg =
                    "${StringDecoder.decode(-237067915991778885L)}$placementId${StringDecoder.decode(-237068122150209093L)}$error${StringDecoder.decode(-237068186574718533L)}$message"
                unity.onDestroy()


                // Same rule as for an initialization failure: no fallback once the timeout has
                // fired.
                if(unity.isTimeout) return

                try {
                    unity.loader.loadAd(unity.request)
                }catch (e:Exception)
                {
                    e.printStackTrace()
                }
            }
        }
    }


    class ShowListener(
        private val adQuota: AdQuotaManager,
        private val status: LogStatus,
        private val adid: String,
        private val page: String,
        private val activity: Activity,
        private val unity: RewardedUnity
    ) : IUnityAdsShowListener {
        override fun onUnityAdsShowClick(placementId: String) {
            val logMsg = StringDecoder.decode(-237081385009219141L)

            // Statistics and the cached click request need an active session; without one, only
            // the quota listener hears of the click.
            if (AppController.instance.session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237081470908565061L),
                    StringDecoder.decode(-237081488088434245L),
                    adid,
                    StringDecoder.decode(-237081509563270725L),
                    PlatformName.getName(status.name),
                    StringDecoder.decode(-237081552512943685L),
                    PlatformType.getName(status.type),
                    StringDecoder.decode(-237081586872682053L),
                    StringDecoder.decode(-237081638412289605L)
                )
                AdClickReporter.cacheRequest(
                    activity,
                    adid,
                    StringDecoder.decode(-237081664182093381L),
                    PlatformName.getName(status.name),
                    PlatformType.getName(status.type),
                    page
                )
            }
            adQuota.listener?.onAdClicked()

        }

        override fun onUnityAdsShowComplete(
            placementId: String,
            state: UnityAds.UnityAdsShowCompletionState,
        ) {

            val logMsg = StringDecoder.decode(-237081750081439301L)
            // The reward is reported only for a completed view. onAdClose below is reported for
            // every completion state.
            if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                val dismiss = StringDecoder.decode(-237081904700261957L)
                // Reached only for a COMPLETED view. A skipped view still gets onAdClose below,
                // but no reward.
                adQuota.listener?.onAdRewarded()
            }
            val show = StringDecoder.decode(-237081994894575173L)
            adQuota.listener?.onAdClose()
        }

        override fun onUnityAdsShowFailure(
            placementId: String,
            error: UnityAds.UnityAdsShowError,
            message: String,
        ) {
            val logMsg =
                "${StringDecoder.decode(-237080693519484485L)}$placementId${StringDecoder.decode(-237080899677914693L)}$error${StringDecoder.decode(-237080964102424133L)}$message"
            // A failed show ends with onAdClose and never onAdRewarded.
            adQuota.listener?.onAdClose()
        }

        override fun onUnityAdsShowStart(placementId: String) {
            val logMsg = StringDecoder.decode(-237081028526933573L)

            if (AppController.instance.session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237081123016214085L),
                    StringDecoder.decode(-237081140196083269L),
                    adid,
                    StringDecoder.decode(-237081161670919749L),
                    PlatformName.getName(status.name),
                    StringDecoder.decode(-237081204620592709L),
                    PlatformType.getName(status.type),
                    StringDecoder.decode(-237081238980331077L),
                    StringDecoder.decode(-237081290519938629L)
                )
                AdClickReporter.cacheRequest(
                    activity,
                    adid,
                    StringDecoder.decode(-237081324879676997L),
                    PlatformName.getName(status.name),
                    PlatformType.getName(status.type),
                    page
                )
                // The daily quota count rises only inside the session check, so a start without a
                // session is not counted. onAdShown below is sent in every case.
                adQuota.incrementDayCount()
            }
            adQuota.listener?.onAdShown(adid)
        }

    }


    override fun show() {
        // Calls made before LoadListener has set ready are ignored silently.
        if(ready) UnityAds.show(activity, adid, UnityAdsShowOptions(), showListener)


    }

    override fun load() {
        // Initialization is posted to the UI thread, and each load creates a fresh InitListener
        // bound to this instance. The false argument turns Unity test mode off.
        StatManager.getInstance().postRunOnUiThread {
            UnityAds.initialize(activity, adid, false, InitListener(this))
        }

    }
}
