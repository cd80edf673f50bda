/*
 * Adapts the MBridge interstitial SDK to the app's full-screen ad flow built on BaseFullUtils.
 * load posts an AdLoadTaskRunner onto the UI thread, and the nested listener then receives the SDK
 * callbacks and moves state on the outer instance: the isTimeout, isDestroy, isFinishLoad and
 * loadTime flags and the request's listener. A successful resource load cancels the timeout and
 * reports the ad as rendered. A failed load tears down and retries through the loader unless the
 * timeout has already passed. Show and click events are reported to statistics only while a
 * session exists.
 */
package com.melvalia.today.`7`

import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.ads.AdLoadTaskRunner
import app.helper.AdClickReporter
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import android.app.Activity
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.mbridge.msdk.MBridgeConstans
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

class FullMintegral(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    dispatcher: AdDispatcher,
    quotaManager: AdQuotaManager
) : BaseFullUtils(activity, page, adid, adsStatus, dispatcher, quotaManager) {

    /**
     * Nothing in this class assigns the handler, and show does nothing while it is null.
     */
    var mMBInterstitalVideoHandler: MBNewInterstitialHandler? = null

    /**
     * The base cleanup runs first, then the pending timeout is cancelled, so every path that
     * destroys this ad also stops the timeout, including the failure callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
    }

    /**
     * The handler is shown only if it exists and reports ready; otherwise the call returns without
     * any callback or error.
     */
    override fun show() {
        mMBInterstitalVideoHandler?.apply {
            if (isReady()) {
                mMBInterstitalVideoHandler!!.show()
            }
        }
    }

    /**
     * Loading is queued through StatManager rather than run in place, so load returns before any
     * SDK work starts.
     */
    override fun load() {
        // The actual loading runs on the UI thread
        StatManager.getInstance()!!.postRunOnUiThread(AdLoadTaskRunner(this, 0))
    }

    /**
     * Holds the outer ad as a field, so every callback reads and updates that instance's shared
     * state.
     */
    class InterstitialListener2 constructor(@JvmField val mintegral: FullMintegral) : NewInterstitialListener {
        /**
         * The click statistics and cached click request are sent only when the session is
         * non-null, but the request listener gets onAdClicked in both cases.
         */
        override fun onAdClicked(ad: MBridgeIds) {
            StringDecoder.decode(-237007863759046213L)
            val session = AppController.instance.session
            if (AppController.instance.session != null) {
                mintegral.apply {
                    LogStatistics.reportEventWithFourPairs(StringDecoder.decode(-237007945363424837L), StringDecoder.decode(-237007962543294021L), page, StringDecoder.decode(-237007984018130501L), PlatformName.getName(adsStatus.name), StringDecoder.decode(-237008026967803461L), PlatformType.getName(adsStatus.type), StringDecoder.decode(-237008061327541829L), StringDecoder.decode(-237008112867149381L))
                    AdClickReporter.cacheRequest(activity, page, StringDecoder.decode(-237008138636953157L), PlatformName.getName(adsStatus.name), PlatformType.getName(adsStatus.type), adid)
                }
            }
            mintegral.request.listener?.let {
                mintegral.adsStatus
                mintegral.page
                mintegral.adid
                it.onAdClicked()
            }
        }

        /**
         * Forwards the close to the request listener when one is attached; the close does not
         * touch the load flags.
         */
        override fun onAdClose(ad: MBridgeIds, info: RewardInfo) {
            StringDecoder.decode(-237007631830812229L)
            val isReward = info.isCompleteView
            StringDecoder.decode(-237007812219438661L)
            val ids = ad.toString()
            val session = AppController.instance.session
            mintegral.request.listener?.let {
                mintegral.adsStatus
                mintegral.page
                mintegral.adid
                it.onAdClose()
            }
        }

        /**
         * Branches on the reward alert status against three SDK constants; any other status
         * matches no branch and falls through.
         */
        override fun onAdCloseWithNIReward(ad: MBridgeIds, info: RewardInfo) {
            val isVideoComplete = if (info.isCompleteView) {
                StringDecoder.decode(-237008512299107909L)
            } else {
                StringDecoder.decode(-237008671212897861L)
            }
            StringBuilder().append(StringDecoder.decode(-237008344795383365L)).append(isVideoComplete)
            val session = AppController.instance.session
            val alert = info.rewardAlertStatus
            when (alert) {
                MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN -> {
                    StringDecoder.decode(-237008847306556997L)
                    val session =
                        AppController.instance.session
                }
                MBridgeConstans.IVREWARDALERT_STATUS_CLICKCONTINUE -> {
                    StringDecoder.decode(-237009014810281541L)
                    val session =
                        AppController.instance.session
                }
                MBridgeConstans.IVREWARDALERT_STATUS_CLICKCANCEL -> {
                    StringDecoder.decode(-237009242443548229L)
                    val session =
                        AppController.instance.session
                }
            }
        }

        /**
         * Follows the same pattern as onAdClicked: statistics only with a session, then onAdShown
         * with the page for the listener.
         */
        override fun onAdShow(ad: MBridgeIds) {
            StringDecoder.decode(-237007292528395845L)
            val session = AppController.instance.session
            if (AppController.instance.session != null) {
                mintegral.apply {
                    LogStatistics.reportEventWithFourPairs(StringDecoder.decode(-237007382722709061L), StringDecoder.decode(-237007399902578245L), page, StringDecoder.decode(-237007421377414725L), PlatformName.getName(adsStatus.name), StringDecoder.decode(-237007464327087685L), PlatformType.getName(adsStatus.type), StringDecoder.decode(-237007498686826053L), StringDecoder.decode(-237007550226433605L))
                    AdClickReporter.cacheRequest(activity, page, StringDecoder.decode(-237007584586171973L), PlatformName.getName(adsStatus.name), PlatformType.getName(adsStatus.type), adid)
                }
            }
            mintegral.request.listener?.let {
                mintegral.adsStatus
                val page = mintegral.page
                mintegral.adid
                it.onAdShown(page)
            }
            // request.incrementDayCount() runs even when no listener is attached.
            mintegral.request.incrementDayCount()
        }

        /**
         * Only builds a message and reads the session; it changes no state and calls no listener.
         */
        override fun onEndcardShow(ad: MBridgeIds) {
            StringBuilder().append(StringDecoder.decode(-237009478666749509L)).append(ad)
            val session = AppController.instance.session
        }

        /**
         * A campaign load alone does not mark the ad finished; that happens only in
         * onResourceLoadSuccess.
         */
        override fun onLoadCampaignSuccess(ad: MBridgeIds) {
            StringBuilder().append(StringDecoder.decode(-237006583858792005L)).append(ad).append(StringDecoder.decode(-237006751362516549L)).append(Thread.currentThread())
            val session = AppController.instance.session
        }

        /**
         * Calls onDestroy first so the timeout is cancelled before any retry, then stops if the
         * timeout has already been hit. Otherwise it hands the same request back to the loader.
         */
        override fun onResourceLoadFail(ad: MBridgeIds, msg: String) {
            StringBuilder().append(StringDecoder.decode(-237007004765587013L)).append(msg)
            val session = AppController.instance.session
            mintegral.onDestroy()
            if (mintegral.isTimeout){
                return
            }
            mintegral.apply {
                // Exceptions from the retry are printed and swallowed, so they do not propagate
                // back into the SDK callback.
                try {
                    loader.loadAd(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * loadTime is stamped before the checks, so it is set even when the result is then
         * discarded.
         */
        override fun onResourceLoadSuccess(ad: MBridgeIds) {
            StringDecoder.decode(-237006781427287621L)
            val session = AppController.instance.session
            mintegral.apply {
                loadTime = System.currentTimeMillis()
                // A late result is dropped if the activity is gone, this ad was destroyed, or the
                // timeout fired; it is cleaned up and the listener is never told.
                if (activity.isDestroyed || isDestroy || isTimeout) {
                    onDestroy()
                    StringDecoder.decode(-237006871621600837L)
                    val session = AppController.instance.session
                    return
                }
                // The ad is marked finished before the timeout is cancelled, then the listener
                // receives this instance through onAdRendered with null as the second argument.
                isFinishLoad = true
                cancelTimeout()
                request.listener?.let {
                    adsStatus
                    page
                    adid
                    it.onAdRendered(mintegral, null)
                }
            }
        }

        /**
         * Show failures are only formatted and logged against the session; no listener is told and
         * no state changes.
         */
        override fun onShowFail(ad: MBridgeIds, msg: String) {
            StringBuilder().append(StringDecoder.decode(-237007155089442373L)).append(ad)
            val session = AppController.instance.session
        }

        override fun onVideoComplete(ad: MBridgeIds) {
            StringBuilder().append(StringDecoder.decode(-237008164406756933L)).append(ad)
            val session = AppController.instance.session
        }

    }
}
