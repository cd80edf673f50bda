/*
 * Wraps an AdMob RewardedAd behind BaseRewardedAdUtils. load builds a default AdRequest on the UI
 * thread and passes an AdLoadCallback that carries a FullScreenCallback. A kept ad gets that
 * callback and a paid-event logger, and onAdRendered is sent. show then installs its own
 * full-screen callback over it, so FullScreenCallback only applies between load and show, and the
 * reward is granted through the reward listener given to show. A load failure tears down and,
 * unless timed out, hands the request back to the loader.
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
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdmob(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseRewardedAdUtils(activity, page, adid, adsStatus, loader, request) {

    /**
     * Set by a kept load and cleared on dismissal. show does nothing while it is null.
     */
    var ad: RewardedAd? = null

    /**
     * Does not clear ad, so the reference stays until dismissal or until the wrapper is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
    }

    override fun load() {
        // getInstance() must not be null, or !! throws before the load is posted. A load exception
        // is only printed.
        StatManager.getInstance()!!.postRunOnUiThread {
            val adRequest = AdRequest.Builder().build()
            try {
                RewardedAd.load(activity, adid, adRequest, AdLoadCallback(this, FullScreenCallback(this)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun show() {
        // A new callback object is built on every call and replaces the one set at load time.
        val showCallback = object : FullScreenContentCallback() {
            // The show is reported to statistics on impression rather than when content appears.
            // onAdShown is sent even without a session.
            override fun onAdImpression() {
                super.onAdImpression()
                // Debug text is composed but not printed
                StringDecoder.decode(-237073310470702661L)
                AppController.instance.session
                AppController.instance.session?.let {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237073400665015877L), StringDecoder.decode(-237073417844885061L), page,
                        StringDecoder.decode(-237073439319721541L), PlatformName.getName(adsStatus.name),
                        StringDecoder.decode(-237073482269394501L), PlatformType.getName(adsStatus.type),
                        StringDecoder.decode(-237073516629132869L), StringDecoder.decode(-237073568168740421L)
                    )
                }
                request.listener?.onAdShown(page)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                StringDecoder.decode(-237072919628678725L)
                AppController.instance.session
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                StringDecoder.decode(-237073108607239749L)
                AppController.instance.session
                // Clearing ad makes later show calls do nothing until another load stores a new
                // ad.
                this@RewardedAdmob.ad = null
                request.listener?.onAdClose()
            }

            // A show failure is neither passed to the listener nor does it clear ad.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                StringDecoder.decode(-237072825139398213L) + adError
                AppController.instance.session
            }

            override fun onAdClicked() {
                super.onAdClicked()
                StringDecoder.decode(-237073602528478789L)
                AppController.instance.session
                // The statistics event and the click-report entry need a session, but onAdClicked
                // is forwarded in every case.
                AppController.instance.session?.let {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237073684132857413L), StringDecoder.decode(-237073701312726597L), page,
                        StringDecoder.decode(-237073722787563077L), PlatformName.getName(adsStatus.name),
                        StringDecoder.decode(-237073765737236037L), PlatformType.getName(adsStatus.type),
                        StringDecoder.decode(-237073800096974405L), StringDecoder.decode(-237073851636581957L)
                    )

                    AdClickReporter.cacheRequest(
                        activity,
                        page,
                        StringDecoder.decode(-237073877406385733L),
                        PlatformName.getName(adsStatus.name),
                        PlatformType.getName(adsStatus.type),
                        adid
                    )
                }
                request.listener?.onAdClicked()
            }
        }

        ad?.let {
            it.fullScreenContentCallback = showCallback
            // The lambda runs when the SDK reports the reward as earned, which is separate from
            // dismissal.
            it.show(activity) { request.listener?.onAdRewarded() }
        }
    }

    /**
     * callback is attached only to an ad that is kept.
     */
    private class AdLoadCallback(private val admob: RewardedAdmob, private val callback: FullScreenContentCallback): RewardedAdLoadCallback(){
        override fun onAdLoaded(ad: RewardedAd) {
            StringDecoder.decode(-237063629614417477L)
            AppController.instance.session
            admob.apply {
                // A late result is dropped: only teardown runs, ad stays unset and the listener is
                // not told.
                if (activity.isDestroyed || isDestroy || isTimeout) {
                    onDestroy()
                    StringDecoder.decode(-237063719808730693L)
                    AppController.instance.session
                } else {
                    admob.ad = ad
                    // Logs the precision and then currency with valueMicros. For example, 1500000
                    // micros means 1.5 units of currencyCode. An unknown precision logs only the
                    // second line.
                    admob.ad?.onPaidEventListener = OnPaidEventListener {
                        when (it?.precisionType) {
                            AdValue.ESTIMATED_PRECISION -> AppController.instance.session?.logd(
                                "ESTIMATED_PRECISION"
                            )
                            AdValue.PUBLISHER_PROVIDED_PRECISION -> AppController.instance.session?.logd(
                                "PUBLISHER_PROVIDED_PRECISION"
                            )
                            AdValue.PRECISE_PRECISION -> AppController.instance.session?.logd(
                                "PRECISE_PRECISION"
                            )
                        }
                        AppController.instance.session?.logd(
                            "${it?.currencyCode} revenue ${it?.valueMicros}"
                        )
                    }
                    ad.fullScreenContentCallback = callback
                    // isFinishLoad and the timeout cancel come before onAdRendered, so the timeout
                    // cannot act on an ad already handed over.
                    isFinishLoad = true
                    cancelTimeout()
                    request.listener?.onAdRendered(admob, null)
                }
            }
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            StringDecoder.decode(-237063848657749573L) + error
            AppController.instance.session
            admob.apply {
                // Teardown always comes first. After a timeout nothing more happens; otherwise the
                // same request goes back to loader.loadAd, and a failure there is only printed.
                onDestroy()
                if (isTimeout){
                    return
                }
                try {
                    loader.loadAd(admob.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * In effect only until show replaces it with its own callback.
     */
    private class FullScreenCallback(private val admob: RewardedAdmob): FullScreenContentCallback(){

        /**
         * The show is recorded as a statistics event and a click-report entry when a session
         * exists, then forwarded as onAdClicked.
         */
        override fun onAdShowedFullScreenContent() {
            StringDecoder.decode(-237074461521937989L)
            AppController.instance.session
            AppController.instance.session?.let {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237074543126316613L), StringDecoder.decode(-237074560306185797L), admob.page,
                    StringDecoder.decode(-237074581781022277L), PlatformName.getName(admob.adsStatus.name),
                    StringDecoder.decode(-237074624730695237L), PlatformType.getName(admob.adsStatus.type),
                    StringDecoder.decode(-237074659090433605L), StringDecoder.decode(-237074710630041157L)
                )

                AdClickReporter.cacheRequest(
                    admob.activity,
                    admob.page,
                    StringDecoder.decode(-237074736399844933L),
                    PlatformName.getName(admob.adsStatus.name),
                    PlatformType.getName(admob.adsStatus.type),
                    admob.adid
                )
            }
            admob.request.listener?.onAdClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            StringDecoder.decode(-237074744989779525L)
            AppController.instance.session
            // Only clears ad; no listener is called on this path.
            admob.ad = null
        }
    }
}
