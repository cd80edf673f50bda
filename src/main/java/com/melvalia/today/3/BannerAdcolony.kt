/*
 * Wraps an AdColony banner view for one page and ad id, using the activity, page, adid, adsStatus,
 * loader and request held by BaseBannerUtils. load() posts a BackgroundTask for this wrapper to
 * the UI thread, and the nested listener then receives the SDK callbacks and writes back into the
 * wrapper's banner and isFirstShow fields. A filled request is either put back into its old
 * on-screen parent or wrapped by addBannerMargin and handed to request.listener as rendered. An
 * unfilled request tears the wrapper down and either dispatches the same request again through
 * loader or reports failure, depending on whether a show already happened.
 */
package com.melvalia.today.`3`

import android.app.Activity
import android.view.ViewGroup
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyZone
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import app.handlers.BackgroundTask
import app.helper.AdClickReporter
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder

class BannerAdcolony(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseBannerUtils(activity, page, adid, status, loader, request) {
    /**
     * Set to true only by the listener's onShow. It decides whether onRequestNotFilled retries
     * through the loader or reports onAdFailed, and it limits the shown statistics and day count
     * to one per wrapper.
     */
    var isFirstShow = false
    /**
     * Assigned in onRequestFilled only while both the activity and this wrapper are still alive,
     * and cleared by onDestroy.
     */
    var banner: AdColonyAdView? = null

    /**
     * Runs the base teardown first, then destroys the SDK view. Because banner is null after the
     * first call, a second call only repeats the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        banner?.destroy()
        banner = null
    }

    /**
     * The request is not made here: a BackgroundTask built from this wrapper and 2 is posted to
     * the UI thread. The !! throws NullPointerException if StatManager has no instance.
     */
    override fun load() {
        StatManager.getInstance()!!.postRunOnUiThread(BackgroundTask(this, 2))
    }

    /**
     * Holds the wrapper it reports into. Each callback reaches the app through
     * adcolony.request.listener, and when that listener is null nothing is forwarded.
     */
    class BannerAdcolonyListener(val adcolony: BannerAdcolony) :
        AdColonyAdViewListener() {
        override fun onClicked(ad: AdColonyAdView) {
            super.onClicked(ad)
            StringDecoder.decode(-237106261459797573L)
            val session = AppController.instance.session
            // Click statistics and the cached click request are only produced when a session
            // exists, but the click is forwarded to the request listener in either case.
            if (AppController.instance.session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237106347359143493L),
                    StringDecoder.decode(-237106364539012677L),
                    adcolony.page,
                    StringDecoder.decode(-237106386013849157L),
                    PlatformName.getName(adcolony.adsStatus.name),
                    StringDecoder.decode(-237106428963522117L),
                    PlatformType.getName(adcolony.adsStatus.type),
                    StringDecoder.decode(-237106463323260485L),
                    StringDecoder.decode(-237106514862868037L)
                )
                // Caches the click with the activity, page, a decoded label, and the platform name
                // and type derived from adsStatus, plus the ad id.
                AdClickReporter.cacheRequest(
                    adcolony.activity, adcolony.page,
                    StringDecoder.decode(-237106540632671813L),
                    PlatformName.getName(adcolony.adsStatus.name),
                    PlatformType.getName(adcolony.adsStatus.type),
                    adcolony.adid
                )
            }
            adcolony.request.listener?.onAdClicked()
        }

        /**
         * Only forwards the close; unlike onShow, there is no destroyed-activity check here.
         */
        override fun onClosed(ad: AdColonyAdView) {
            super.onClosed(ad)
            StringDecoder.decode(-237106562107508293L)
            val session = AppController.instance.session
            adcolony.request.listener?.onAdClose()
        }

        override fun onRequestFilled(ad: AdColonyAdView) {
            StringDecoder.decode(-237105604329801285L)
            val session = AppController.instance.session
            var placeholder: ViewGroup? = null
            // Both the activity and this wrapper must still be alive. Otherwise the else branch
            // tears the wrapper down, and the filled view is never stored.
            if (!adcolony.activity.isDestroyed && !adcolony.isDestroy) {
                adcolony.banner = ad
                // A View can have only one parent, and addView on a view that still has one throws
                // IllegalStateException, so the banner is detached first.
                if (adcolony.banner != null && adcolony.banner!!.parent != null) {
                    placeholder = adcolony.banner!!.parent as ViewGroup?
                    if (placeholder != null) {
                        placeholder.removeView(adcolony.banner)
                    }
                }
                // Put the banner back into its old parent while that parent is still on screen
                if (placeholder != null && placeholder.isAttachedToWindow) {
                    placeholder.addView(adcolony.banner)
                } else {
                    // New placement: addBannerMargin wraps the banner, and the result is passed
                    // with this wrapper to the request listener as rendered.
                    val layout = adcolony.addBannerMargin(adcolony.banner)
                    adcolony.request.listener?.onAdRendered(adcolony, layout)
                }
            } else {
                adcolony.onDestroy()
                StringDecoder.decode(-237105698819081797L)
                val session2 = AppController.instance.session
            }
        }

        override fun onRequestNotFilled(zone: AdColonyZone) {
            super.onRequestNotFilled(zone)
            val builder = StringBuilder().append(StringDecoder.decode(-237105801898296901L))
                .append(zone)
            val session = AppController.instance.session
            // Tears down the failed view before any retry, so a retried load starts without the
            // old banner.
            adcolony.onDestroy()
            // Example: the first request comes back unfilled, isFirstShow is still false, and
            // loadAd(request) dispatches the same request again, with any exception printed and
            // swallowed. After a show has happened, the failure is reported to the listener
            // instead.
            if (!adcolony.isFirstShow) {
                try {
                    adcolony.loader.loadAd(adcolony.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                adcolony.request.listener?.onAdFailed()
            }
        }

        override fun onShow(ad: AdColonyAdView) {
            super.onShow(ad)
            StringDecoder.decode(-237105913567446597L)
            val session = AppController.instance.session
            // Returns before isFirstShow is changed, so a later onShow with a live activity can
            // still count as the first show.
            if (adcolony.activity.isDestroyed) {
                adcolony.activity.javaClass.toString()
                StringDecoder.decode(-237106008056727109L)
                val session2 = AppController.instance.session
                return
            }
            // Runs at most once per wrapper. In order: statistics and the cached request (only
            // with a session), then onAdShown with the page, then the quota manager's day count.
            if (!adcolony.isFirstShow) {
                adcolony.isFirstShow = true
                if (AppController.instance.session != null) {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237106038121498181L),
                        StringDecoder.decode(-237106055301367365L),
                        adcolony.page,
                        StringDecoder.decode(-237106076776203845L),
                        PlatformName.getName(adcolony.adsStatus.name),
                        StringDecoder.decode(-237106119725876805L),
                        PlatformType.getName(adcolony.adsStatus.type),
                        StringDecoder.decode(-237106154085615173L),
                        StringDecoder.decode(-237106205625222725L)
                    )
                    AdClickReporter.cacheRequest(
                        adcolony.activity, adcolony.page,
                        StringDecoder.decode(-237106239984961093L),
                        PlatformName.getName(adcolony.adsStatus.name),
                        PlatformType.getName(adcolony.adsStatus.type),
                        adcolony.adid
                    )
                }
                adcolony.request.listener?.onAdShown(adcolony.page)
                adcolony.request.incrementDayCount()
            }
        }
    }
}
