/*
 * Wraps an IronSource interstitial behind the BaseFullUtils contract. load() registers an
 * InterstitialAdListener and an ImpressionRevenueListener on the global IronSource SDK and starts
 * loading, and show() displays the ad only when the SDK reports it ready. The interstitial
 * listener forwards SDK events to request.listener: ready becomes onAdRendered, clicks and closes
 * are reported and forwarded, and a load failure destroys this wrapper and hands request back to
 * loader. Revenue is reported only for an impression that arrives while isShowing is set, which
 * show() turns on and the impression handler turns off. The isDestroy, isTimeout and isFinishLoad
 * flags shared with BaseFullUtils gate the click, close, load and impression paths.
 */
package com.melvalia.today.`7`

import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import app.statistics2.LogStatistics
import android.app.Activity
import com.melvalia.today.`fun`.adplatform.custom.rewarded.CloseRewardedActivity
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.state.AppController
import app.strings2.StringDecoder
import app.ads.limit.AdRevenueTracker
import app.helper.AdClickReporter

/**
 * Holds no ad object of its own; the loaded interstitial lives inside the IronSource SDK, and this
 * instance only tracks flags and listeners for one load and show.
 */
class FullIronSource(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseFullUtils(activity, page, adid, adsStatus, loader, request) {

    /**
     * Kept so this exact instance can be removed from IronSource in onDestroy and
     * onInterstitialAdClosed; replaced on each load().
     */
    var impressionDataListener: ImpressionDataListener? = null
    /**
     * ImpressionRevenueListener ignores every impression unless this is true, and clears it after
     * handling one.
     */
    var isShowing = false

    /**
     * Cancels the load timeout and detaches the impression listener; a failed removal is only
     * printed, so destroy still completes.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        impressionDataListener?.let {
            try {
                IronSource.removeImpressionDataListener(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun show() {
        // When the SDK is not ready nothing happens, so isShowing stays false and no later
        // impression is attributed to this wrapper.
        if (IronSource.isInterstitialReady()) {
            CloseRewardedActivity.closeRequested = false
            isShowing = true
            // adid is passed as the placement argument of showInterstitial.
            IronSource.showInterstitial(adid)
        }
    }

    override fun load() {
        // Runs on the UI thread; isFinishLoad is reset before listeners are attached so an earlier
        // ready state is not reused.
        StatManager.getInstance()!!.postRunOnUiThread {
            isFinishLoad = false
            // IronSource holds one interstitial listener at a time, so this replaces the listener
            // registered by any earlier FullIronSource.
            IronSource.setInterstitialListener(InterstitialAdListener(this))
            val listener = ImpressionRevenueListener(this)
            // Stored before registration so the same object can later be passed to
            // removeImpressionDataListener.
            impressionDataListener = listener
            IronSource.addImpressionDataListener(listener)
            IronSource.loadInterstitial()
        }
    }

    class InterstitialAdListener(private val source: FullIronSource) : InterstitialListener {
        /**
         * Statistics and AdClickReporter are reached only with a session, but onAdClicked is
         * forwarded whenever this wrapper is not destroyed.
         */
        override fun onInterstitialAdClicked() {
            StringDecoder.decode(-237020224674924101L)
            AppController.getInstance().session
            if (!source.isDestroy) {
                if (AppController.getInstance().session != null) {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237020310574270021L),
                        StringDecoder.decode(-237020327754139205L),
                        source.page,
                        StringDecoder.decode(-237020349228975685L),
                        PlatformName.getName(source.adsStatus.name),
                        StringDecoder.decode(-237020392178648645L),
                        PlatformType.getName(source.adsStatus.type),
                        StringDecoder.decode(-237020426538387013L),
                        StringDecoder.decode(-237020478077994565L)
                    )
                    AdClickReporter.cacheRequest(
                        source.activity,
                        source.page,
                        StringDecoder.decode(-237020503847798341L),
                        PlatformName.getName(source.adsStatus.name),
                        PlatformType.getName(source.adsStatus.type),
                        source.adid
                    )
                }
                val listener = source.request.listener
                listener?.onAdClicked()
            }
        }

        /**
         * The close is forwarded only while alive, yet the impression listener is removed in both
         * cases so later impressions stop reaching this wrapper.
         */
        override fun onInterstitialAdClosed() {
            StringDecoder.decode(-237019863897671237L)
            AppController.getInstance().session
            if (!source.isDestroy) {
                val listener = source.request.listener
                listener?.onAdClose()
            }
            source.impressionDataListener?.let {
                try {
                    IronSource.removeImpressionDataListener(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Ignored after a timeout; otherwise this wrapper is destroyed and request goes back to
         * loader, with any exception from that call only printed.
         */
        override fun onInterstitialAdLoadFailed(param: IronSourceError?) {
            "${StringDecoder.decode(-237019593314731589L)}${param?.errorMessage}"
            AppController.getInstance().session
            if (source.isTimeout) return
            if (!source.isDestroy) {
                // Destroying first cancels this instance's timeout and detaches its impression
                // listener before loader starts another attempt.
                source.onDestroy()
                try {
                    source.loader.loadAd(source.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onInterstitialAdOpened() {
            StringDecoder.decode(-237019692098979397L)
            AppController.getInstance().session
        }

        /**
         * Renders only when the activity, this wrapper and the timeout all allow it; success marks
         * the load finished and cancels the timeout so it cannot fire afterwards, while a late
         * ready destroys the wrapper instead.
         */
        override fun onInterstitialAdReady() {
            StringDecoder.decode(-237019249717347909L)
            AppController.getInstance().session
            if (!source.isDestroy) {
                StringDecoder.decode(-237019417221072453L)
                AppController.getInstance().session
                if (!source.activity.isDestroyed && !source.isDestroy && !source.isTimeout) {
                    source.isFinishLoad = true
                    source.cancelTimeout()
                    val listener = source.request.listener
                    listener?.onAdRendered(source, null)
                } else {
                    source.onDestroy()
                    StringDecoder.decode(-237019511710352965L)
                    AppController.getInstance().session
                }
            }
        }

        override fun onInterstitialAdShowFailed(param: IronSourceError?) {
            StringDecoder.decode(-237020035696363077L)
            AppController.getInstance().session
        }

        override fun onInterstitialAdShowSucceeded() {
            StringDecoder.decode(-237020512437732933L)
            AppController.getInstance().session
        }
    }

    /**
     * Registered on the SDK-wide impression stream, so it relies on isShowing to pick out
     * impressions of this wrapper's show.
     */
    class ImpressionRevenueListener(private val source: FullIronSource) : ImpressionDataListener {
        override fun onImpressionSuccess(impressionData: ImpressionData?) {
            // Example: an impression with isShowing false, or after destroy, returns here without
            // tracking revenue, calling onAdShown or counting a show.
            if (impressionData == null || source.isDestroy || !source.isShowing) return
            StringDecoder.decode(-237001932409210437L)
            AppController.getInstance().session
            StringDecoder.decode(-237002026898490949L)
            impressionData.revenue
            AppController.getInstance().session
            // The statistics event and the revenue request to AdClickReporter need a session;
            // tracking, onAdShown and the daily count below run either way.
            if (AppController.getInstance().session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237002112797836869L),
                    StringDecoder.decode(-237002129977706053L),
                    source.page,
                    StringDecoder.decode(-237002151452542533L),
                    PlatformName.getName(source.adsStatus.name),
                    StringDecoder.decode(-237002194402215493L),
                    PlatformType.getName(source.adsStatus.type),
                    StringDecoder.decode(-237002228761953861L),
                    StringDecoder.decode(-237002280301561413L)
                )
                AdClickReporter.saveRequest(
                    source.activity,
                    source.page,
                    StringDecoder.decode(-237002314661299781L),
                    PlatformName.getName(source.adsStatus.name),
                    PlatformType.getName(source.adsStatus.type),
                    source.adid,
                    impressionData.revenue.toString()
                )
            }
            AdRevenueTracker.trackRevenue(impressionData)
            val listener = source.request.listener
            listener?.onAdShown(source.page)
            // Counts one show against the daily quota for each accepted impression.
            source.request.incrementDayCount()
            // Cleared so a second impression callback for the same show is rejected by the guard
            // above.
            source.isShowing = false
        }
    }
}
