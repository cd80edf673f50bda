/*
 * Wraps an AppLovin MAX rewarded ad behind BaseRewardedAdUtils and relays its SDK callbacks to the
 * listener on the shared AdQuotaManager. load only posts an AdLoadRunnable to the UI thread; the
 * MAX events then arrive at RewardedMaxAdListener. A load that is kept goes into the companion
 * cache under its adid. It leaves the cache again on display or on hide, and while it is cached
 * onDestroy leaves the MaxRewardedAd alive. CloseRewardedActivity's static flags, set in show,
 * decide whether a reward is forwarded, and the listener's closeReported flag limits onAdClose to
 * one per display.
 */
package com.melvalia.today.`fun`.adplatform.rewarded

import app.helper.AdClickReporter
import app.statistics2.LogStatistics
import com.melvalia.today.`10`.BaseRewardedAdUtils
import android.app.Activity
import android.text.TextUtils
import app.ads.tasks.AdLoadRunnable
import app.state.AppController
import app.strings2.StringDecoder
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.melvalia.today.`fun`.adplatform.custom.rewarded.CloseRewardedActivity
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus

class RewardedMax(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseRewardedAdUtils(activity, page, adid, status, loader, request) {

    /**
     * Stays null until assigned outside this class. show does nothing while it is null, and
     * onDestroy clears it only when the cache has no entry under adid.
     */
    var maxRewardedAd: MaxRewardedAd? = null;

    /**
     * A missing or not-ready ad is ignored silently, with no callback to the listener. A non-empty
     * page is passed to showAd as the placement name.
     */
    override fun show() {
        val ad = maxRewardedAd;
        if (ad != null) {
            if (ad.isReady) {
                // These flags are set before showAd. onUserRewarded only calls onAdRewarded while
                // isDismissed is still false.
                CloseRewardedActivity.isShowing = true
                CloseRewardedActivity.isDismissed = false
                // Exceptions thrown by showAd are printed and swallowed, so the flags set just
                // above keep their new values.
                try {
                    if (!TextUtils.isEmpty(page)) maxRewardedAd!!.showAd(page) else maxRewardedAd!!.showAd()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    override fun load() {
        // The load runs inside the posted AdLoadRunnable, built with this instance and 1, rather
        // than in this method.
        StatManager.getInstance()!!.postRunOnUiThread(AdLoadRunnable(this, 1))
    }

    companion object AdCacheMap {
        // Loaded ads waiting to be shown; onDestroy keeps their MaxRewardedAd alive
        private val cache = LinkedHashMap<String, RewardedMax>();
    }

    /**
     * The SDK ad is destroyed only when no entry exists under adid, even if that entry belongs to
     * another instance. So once onAdLoaded has cached this instance, a destroy keeps the ad. A
     * later onDestroy releases it after onAdDisplayed or onAdHidden has removed the entry.
     */
    override fun onDestroy() {
        super.onDestroy();

        cancelTimeout();
        if (cache[adid] == null && maxRewardedAd != null) {
            maxRewardedAd?.destroy();
            maxRewardedAd = null;
        }
    }

    /**
     * Implement class to listen for various Rewarded Video lifecycle events.
     */
    class RewardedMaxAdListener(val max: RewardedMax) : MaxRewardedAdListener {

        // Set once onAdClose has been delivered for the current display.
        private var closeReported = false

        /**
         * loadTime is recorded before the checks, so even a discarded load updates it. A load is
         * kept only while the activity, this wrapper and its timeout are all still live. For
         * example, a load that finishes after isTimeout was set skips the cache and onAdRendered
         * and goes to onDestroy instead.
         */
        override fun onAdLoaded(ad: MaxAd?) {
            StringDecoder.decode(-237070510152025669L)
            AppController.getInstance().logger
            max.loadTime = System.currentTimeMillis()
            if (!max.activity.isDestroyed && !max.isDestroy && !max.isTimeout) {
                // Only a kept load is cached, so the onDestroy call below releases a late one.
                cache[max.adid] = max;
                max.isFinishLoad = true;
                max.cancelTimeout()
                val listener = max.request.listener
                if (listener != null) {
                    max.adsStatus
                    max.page
                    max.adid
                    listener.onAdRendered(max, null)
                }
                return
            }
            max.onDestroy();
            StringDecoder.decode(-237070591756404293L)
            AppController.getInstance().logger
        }

        /**
         * The wrapper is destroyed first. Unless the timeout already fired, the same
         * AdQuotaManager goes back to loader.loadAd, and any exception from that call is printed
         * and dropped.
         */
        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            StringDecoder.decode(-237071326195811909L)
            error?.message
            AppController.getInstance().logger
            max.onDestroy()
            if (max.isTimeout) return;

            try {
                max.loader.loadAd(max.request)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        override fun onAdDisplayed(ad: MaxAd?) {
            // This is reset on each display, so onRewardedVideoCompleted and onAdHidden together
            // send at most one onAdClose per display.
            closeReported = false
            StringDecoder.decode(-237070660475881029L)
            AppController.getInstance().logger
            // The statistics event and incrementDayCount both depend on the logger being non-null.
            // With no logger the daily count is not increased, but the listener is still notified
            // below.
            if (AppController.getInstance().logger != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237070742080259653L), StringDecoder.decode(-237070759260128837L),
                    max.page, StringDecoder.decode(-237070780734965317L),
                    "${PlatformName.getName(max.adsStatus.name)}-${ad?.networkName}",
                    StringDecoder.decode(-237070823684638277L), PlatformType.getName(max.adsStatus.type),
                    StringDecoder.decode(-237070858044376645L), StringDecoder.decode(-237070909583984197L)
                )
                max.request.incrementDayCount()
            }
            val listener = max.request.listener
            if (listener != null) {
                max.adsStatus
                val page = max.page
                max.adid
                // Display is reported through the listener's onAdShown, with the page as its
                // argument.
                listener.onAdShown(page)
            }
            // Removing the entry here means a later onDestroy will free the MaxRewardedAd.
            cache.remove(max.adid)
        }

        /**
         * A failed display is only logged. The listener is not told, and any cache entry stays in
         * place until onAdHidden.
         */
        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
            StringDecoder.decode(-237071412095157829L)
            error?.message
            AppController.getInstance().logger
        }

        override fun onAdClicked(ad: MaxAd?) {
            StringDecoder.decode(-237071051317904965L)
            AppController.getInstance().logger
            if (AppController.getInstance().logger != null) {
                // Clicks are recorded twice, as a statistics event and through
                // AdClickReporter.cacheRequest. Both use the same platform-network label and both
                // need a logger, while onAdClicked below is sent regardless.
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237071124332348997L), StringDecoder.decode(-237071141512218181L),
                    max.page, StringDecoder.decode(-237071162987054661L),
                    "${PlatformName.getName(max.adsStatus.name)}-${ad?.networkName}",
                    StringDecoder.decode(-237071205936727621L), PlatformType.getName(max.adsStatus.type),
                    StringDecoder.decode(-237071240296465989L), StringDecoder.decode(-237071291836073541L)
                )
                AdClickReporter.cacheRequest(
                    max.activity, max.page, StringDecoder.decode(-237071317605877317L),
                    "${PlatformName.getName(max.adsStatus.name)}-${ad?.networkName}",
                    PlatformType.getName(max.adsStatus.type), max.adid
                )
            }
            val listener = max.request.listener
            if (listener != null) {
                max.adsStatus
                max.page
                max.adid
                listener.onAdClicked()
            }
        }

        /**
         * If the video completed first, onRewardedVideoCompleted has already sent onAdClose, so
         * this only clears the cache. For example, completion followed by hide gives one
         * onAdClose.
         */
        override fun onAdHidden(ad: MaxAd?) {
            StringDecoder.decode(-237070943943722565L)
            AppController.getInstance().logger
            cache.remove(max.adid);
            val listener = max.request.listener
            if (listener != null && !closeReported) {
                closeReported = true
                max.adsStatus
                max.page
                max.adid
                listener.onAdClose()
            }
        }

        override fun onRewardedVideoStarted(ad: MaxAd?) {
            StringDecoder.decode(-237070106425099845L)
            AppController.getInstance().logger
        }

        /**
         * Completion counts as the close for the listener, so onAdClose can arrive while the ad is
         * still on screen.
         */
        override fun onRewardedVideoCompleted(ad: MaxAd?) {
            StringDecoder.decode(-237070265338889797L)
            AppController.getInstance().logger
            val listener = max.request.listener
            if (listener != null && !closeReported) {
                closeReported = true
                max.adsStatus
                max.page
                max.adid
                listener.onAdClose()
            }
        }

        override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
            StringDecoder.decode(-237070346943268421L)
            AppController.getInstance().logger
            // A reward is forwarded only when MAX supplies a reward object and isDismissed is
            // still false. Otherwise the method falls through to the log call below.
            if (reward != null) {
                if (!CloseRewardedActivity.isDismissed) {
                    val listener = max.request.listener
                    if (listener != null) {
                        max.adsStatus
                        max.page
                        max.adid
                        listener.onAdRewarded()
                    }
                    return
                }
            }
            StringDecoder.decode(-237070428547647045L)
            AppController.getInstance().logger
        }
    }
}
