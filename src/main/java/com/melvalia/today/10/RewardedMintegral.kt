/*
 * Wraps a Mintegral rewarded video handler behind BaseRewardedAdUtils and relays its callbacks to
 * the listener on the shared AdQuotaManager. load posts an ActionRunnable to the UI thread, and
 * SDK events arrive at RewardedMintegralAdListener. Unlike the MAX wrapper, it has no cache and no
 * close de-duplication, and onDestroy leaves the handler alone. The reward decision is made in
 * onAdClose from RewardInfo.isCompleteView, so onAdRewarded and onAdClose arrive together when the
 * ad closes.
 */
package com.melvalia.today.`10`

import app.helper.AdClickReporter
import app.statistics2.LogStatistics
import android.app.Activity
import app.ads3.ActionRunnable
import app.state.AppController
import app.strings2.StringDecoder
import app.core2.DeviceInfo
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

class RewardedMintegral(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseRewardedAdUtils(activity, page, adid, status, loader, request) {

    /**
     * Assigned outside this class and never cleared here. show is a no-op while it is null or not
     * ready.
     */
    var mMBRewardVideoHandler: MBRewardVideoHandler? = null;

    override fun show() {
        // The SDK receives the user id from DeviceInfo for the activity, plus a fixed decoded
        // string as its second argument.
        if (mMBRewardVideoHandler != null) if (mMBRewardVideoHandler!!.isReady) mMBRewardVideoHandler!!.show(DeviceInfo.getUserId(activity), StringDecoder.decode(-237063406276118085L))
    }

    override fun load() {
        // The actual load happens in the posted ActionRunnable, built with this instance and 0.
        StatManager.getInstance()!!.postRunOnUiThread(ActionRunnable(this, 0))
    }

    /**
     * Only base cleanup and the timeout are handled here, and mMBRewardVideoHandler stays
     * assigned.
     */
    override fun onDestroy() {
        super.onDestroy();

        cancelTimeout();
    }

    /**
     * Implement class to listen for various Rewarded Video lifecycle events.
     */
    class RewardedMintegralAdListener(val mintegral: RewardedMintegral) : RewardVideoListener {

        override fun onAdShow(p0: MBridgeIds?) {
            StringDecoder.decode(-237083699996591685L)
            AppController.getInstance().logger
            if (AppController.getInstance().logger != null) {
                // In this adapter a show also passes through AdClickReporter.cacheRequest, as
                // clicks do. That call and incrementDayCount run only when a logger exists.
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237083807370774085L), StringDecoder.decode(-237083824550643269L),
                    mintegral.page, StringDecoder.decode(-237083846025479749L),
                    PlatformName.getName(mintegral.adsStatus.name), StringDecoder.decode(-237083888975152709L),
                    PlatformType.getName(mintegral.adsStatus.type), StringDecoder.decode(-237083923334891077L),
                    StringDecoder.decode(-237083974874498629L)
                )
                AdClickReporter.cacheRequest(
                    mintegral.activity, mintegral.page, StringDecoder.decode(-237084009234236997L),
                    PlatformName.getName(mintegral.adsStatus.name), PlatformType.getName(mintegral.adsStatus.type),
                    mintegral.adid
                )
                mintegral.request.incrementDayCount()
            }
            val listener = mintegral.request.listener
            if (listener != null) {
                mintegral.adsStatus
                val page = mintegral.page
                mintegral.adid
                // Display is reported through the listener's onAdShown, with the page as its
                // argument.
                listener.onAdShown(page)
            }
        }

        /**
         * Only logged. Readiness is taken from onVideoLoadSuccess, which does the timeout and
         * liveness checks.
         */
        override fun onLoadSuccess(p0: MBridgeIds?) {
            StringDecoder.decode(-237083038571628101L)
            AppController.getInstance().logger
        }

        override fun onVideoLoadSuccess(p0: MBridgeIds?) {
            StringDecoder.decode(-237083180305548869L)
            AppController.getInstance().logger

            // Set before the checks, so a rejected load still updates loadTime.
            mintegral.loadTime = System.currentTimeMillis()
            // All three conditions must hold for the load to be kept. For example, an activity
            // destroyed mid-load leads to onDestroy with no onAdRendered.
            if (!mintegral.activity.isDestroyed && !mintegral.isDestroy && !mintegral.isTimeout) {
                mintegral.isFinishLoad = true;
                mintegral.cancelTimeout()
                val listener = mintegral.request.listener
                if (listener != null) {
                    mintegral.adsStatus
                    mintegral.page
                    mintegral.adid
                    listener.onAdRendered(mintegral, null)
                }
                return
            }
            mintegral.onDestroy();
            StringDecoder.decode(-237083287679731269L)
            AppController.getInstance().logger
        }

        /**
         * Mirrors the MAX failure path. The wrapper is destroyed, and the same AdQuotaManager goes
         * back to loader.loadAd unless the timeout already fired; exceptions are printed and
         * dropped.
         */
        override fun onVideoLoadFail(p0: MBridgeIds?, p1: String) {
            StringDecoder.decode(-237083420823717445L)
            AppController.getInstance().logger
            mintegral.onDestroy()
            if (mintegral.isTimeout) return;

            try {
                mintegral.loader.loadAd(mintegral.request)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        override fun onVideoAdClicked(p0: MBridgeIds?) {
            StringDecoder.decode(-237084606234691141L)
            AppController.getInstance().logger
            if (AppController.getInstance().logger != null) {
                // Statistics and the click cache are gated on the logger, while onAdClicked is
                // sent to the listener either way.
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237084705018938949L), StringDecoder.decode(-237084722198808133L),
                    mintegral.page, StringDecoder.decode(-237084743673644613L),
                    PlatformName.getName(mintegral.adsStatus.name), StringDecoder.decode(-237084786623317573L),
                    PlatformType.getName(mintegral.adsStatus.type), StringDecoder.decode(-237084820983055941L),
                    StringDecoder.decode(-237084872522663493L)
                )
                AdClickReporter.cacheRequest(
                    mintegral.activity, mintegral.page, StringDecoder.decode(-237084898292467269L),
                    PlatformName.getName(mintegral.adsStatus.name), PlatformType.getName(mintegral.adsStatus.type),
                    mintegral.adid
                )
            }
            val listener = mintegral.request.listener
            if (listener != null) {
                mintegral.adsStatus
                mintegral.page
                mintegral.adid
                listener.onAdClicked()
            }
        }

        /**
         * A failed show is only logged, and the listener is not notified.
         */
        override fun onShowFail(p0: MBridgeIds?, p1: String) {
            StringDecoder.decode(-237083571147572805L)
            AppController.getInstance().logger
        }

        /**
         * Completion is only logged here. Reward and close are both decided later in onAdClose.
         */
        override fun onVideoComplete(p0: MBridgeIds?) {
            StringDecoder.decode(-237084906882401861L)
            AppController.getInstance().logger
        }

        override fun onEndcardShow(p0: MBridgeIds?) {
            StringDecoder.decode(-237085057206257221L)
            AppController.getInstance().logger
        }

        override fun onAdClose(p0: MBridgeIds?, p1: RewardInfo) {
            StringDecoder.decode(-237084065068811845L)
            // The reward name, amount and completion flag are read only for the log line.
            p1.rewardName
            StringDecoder.decode(-237084245457438277L)
            p1.rewardAmount
            StringDecoder.decode(-237084314176915013L)
            p1.isCompleteView
            AppController.getInstance().logger
            // onAdRewarded fires only for a complete view, while onAdClose below fires on every
            // close. A completed view therefore sends both, with onAdRewarded first.
            if (p1.isCompleteView) {
                StringDecoder.decode(-237084391486326341L)
                AppController.getInstance().logger
                val listener = mintegral.request.listener
                if (listener != null) {
                    mintegral.adsStatus
                    mintegral.page
                    mintegral.adid
                    listener.onAdRewarded()
                }
            }
            StringDecoder.decode(-237084498860508741L)
            AppController.getInstance().logger
            // There is no once-per-display guard here, so each close callback from the SDK
            // produces one onAdClose.
            val listener = mintegral.request.listener
            if (listener != null) {
                mintegral.adsStatus
                mintegral.page
                mintegral.adid
                listener.onAdClose()
            }
        }
    }
}
