/*
 * Loads a MobileFuse banner for one page and reports its lifecycle to the shared quota request.
 * load posts work to the UI thread, where the SDK is initialized through SdkInitCallback before
 * loadBanner runs, or loadBanner runs directly once AppController.initialized is set. loadBanner
 * builds the banner, attaches a listener and starts an auto-refreshing load. The listener hands a
 * loaded view to request.listener, records the first render, and on any error releases the banner
 * and either gives the request back to loader or reports failure. The banner field and the
 * isFirstShow flag are shared by all these callbacks and cleared or checked by onDestroy.
 */
package com.melvalia.today.`3`

import android.app.Activity
import android.view.ViewGroup
import com.mobilefuse.sdk.MobileFuse
import app.helper.AdClickReporter
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuseBannerAd
import com.mobilefuse.sdk.SdkInitListener

/**
 * Every constructor argument goes to BaseBannerUtils, and the activity, page, adid, adsStatus,
 * loader and request used by members below are read from that base class.
 */
class BannerMobileFuse(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) :
    BaseBannerUtils(activity, page, adid, adsStatus, loader, request) {

    /**
     * Stays false until the first onAdRendered and is never reset here, so the reporting and quota
     * counting for a first show happen once per instance.
     */
    var isFirstShow = false

    /**
     * Null before loadBanner and after onDestroy, which is why the callbacks reach it through safe
     * calls.
     */
    var banner: MobileFuseBannerAd? = null

    fun loadBanner() {
        try {
            // isBanner selects the 320x50 size, otherwise 300x250 is requested.
            banner = MobileFuseBannerAd(
                activity,
                adid,
                if (isBanner) MobileFuseBannerAd.AdSize.BANNER_320x50 else MobileFuseBannerAd.AdSize.BANNER_300x250
            )

            banner?.setListener(object : MobileFuseBannerAd.Listener {
                override fun onAdLoaded() {
                    StringDecoder.decode(-237099406691993157L)
                    val session = AppController.getInstance().session
                    // If the activity or this object is already destroyed when the ad arrives, the
                    // banner is released and no view is passed on.
                    if (activity.isDestroyed || isDestroy) {
                        onDestroy()
                        StringDecoder.decode(-237099509771208261L)
                        AppController.getInstance().session
                        return
                    }

                    // Detach the banner from its current container so it can be placed again
                    var group: ViewGroup? = null
                    if (null != banner) {
                        if (banner!!.parent != null) {
                            group = banner!!.parent as ViewGroup
                            if (group != null) group.removeView(banner)
                        }
                    }

                    // A banner that had a parent still attached to a window is put back into that
                    // same parent. A banner with no parent, or whose parent has left the window,
                    // is wrapped by addBannerMargin and delivered through onAdRendered for the
                    // caller to place.
                    if (null != group && group.isAttachedToWindow) {
                        group.addView(banner)
                    } else {
                        val layout = addBannerMargin(banner)
                        request.listener
                            ?.onAdRendered(this@BannerMobileFuse, layout)
                    }
                }

                override fun onAdNotFilled() {
                    // No fill is handled exactly like an error, so it reaches the same fallback in
                    // onAdError.
                    onAdError(AdError.NO_FILL)
                }

                override fun onAdExpanded() {
                    StringDecoder.decode(-237100480433817157L)
                    val session = AppController.getInstance().session
                }

                override fun onAdCollapsed() {
                    StringDecoder.decode(-237100617872770629L)
                    val session = AppController.getInstance().session
                }

                override fun onAdExpired() {
                    StringDecoder.decode(-237100239915648581L)
                    val session = AppController.getInstance().session
                }

                override fun onAdRendered() {
                    StringDecoder.decode(-237099599965521477L)
                    val session = AppController.getInstance().session
                    if (activity.isDestroyed) {
                        activity.javaClass.toString()
                        StringDecoder.decode(-237099703044736581L)
                        AppController.getInstance().session
                        return
                    }
                    // On the first render only, statistics and AdClickReporter.cacheRequest are
                    // sent, and only when a session exists. onAdShown and incrementDayCount run
                    // whether or not there is a session.
                    if (!isFirstShow) {
                        isFirstShow = true
                        if (AppController.getInstance().session != null) {
                            LogStatistics.reportEventWithFourPairs(
                                StringDecoder.decode(-237099733109507653L),
                                StringDecoder.decode(-237099750289376837L),
                                page,
                                StringDecoder.decode(-237099771764213317L),
                                PlatformName.getName(adsStatus.name),
                                StringDecoder.decode(-237099814713886277L),
                                PlatformType.getName(adsStatus.type),
                                StringDecoder.decode(-237099849073624645L),
                                StringDecoder.decode(-237099900613232197L)
                            )
                            AdClickReporter.cacheRequest(
                                activity,
                                page,
                                StringDecoder.decode(-237099934972970565L),
                                PlatformName.getName(adsStatus.name),
                                PlatformType.getName(adsStatus.type),
                                adid
                            )
                        }
                        request.listener
                            ?.onAdShown(page)

                        // Adds one to the request's daily count, once per instance, because of the
                        // isFirstShow check above.
                        request.incrementDayCount()
                    }
                }

                override fun onAdError(error: AdError?) {
                    "${StringDecoder.decode(-237100373059634757L)}${error?.errorMessage}"
                    val session = AppController.getInstance().session
                    // The failed banner is destroyed and the field cleared before any fallback
                    // starts.
                    onDestroy()
                    // Before anything has been shown, the request goes back to loader.loadAd.
                    // After a show, the failure is only reported through onAdFailed.
                    if (!isFirstShow) {
                        try {
                            loader.loadAd(request)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        request.listener?.onAdFailed()
                    }
                }

                override fun onAdClicked() {
                    StringDecoder.decode(-237099943562905157L)
                    val session = AppController.getInstance().session
                    // Unlike the render reporting, clicks are reported on every click, again only
                    // when a session exists.
                    if (AppController.getInstance().session != null) {
                        LogStatistics.reportEventWithFourPairs(
                            StringDecoder.decode(-237100038052185669L),
                            StringDecoder.decode(-237100055232054853L),
                            page,
                            StringDecoder.decode(-237100076706891333L),
                            PlatformName.getName(adsStatus.name),
                            StringDecoder.decode(-237100119656564293L),
                            PlatformType.getName(adsStatus.type),
                            StringDecoder.decode(-237100154016302661L),
                            StringDecoder.decode(-237100205555910213L)
                        )
                        AdClickReporter.cacheRequest(
                            activity,
                            page,
                            StringDecoder.decode(-237100231325713989L),
                            PlatformName.getName(adsStatus.name),
                            PlatformType.getName(adsStatus.type),
                            adid
                        )
                    }

                    // The listener is told of the click even when there is no session.
                    request.listener?.onAdClicked()
                }
            })
            // With auto-refresh on an interval of 60, the banner keeps reloading itself, so the
            // listener callbacks can fire many times for a single loadBanner call.
            banner!!.setAutorefreshEnabled(true)
            banner!!.setAutorefreshInterval(60)
            banner!!.loadAd()

        } catch (e: Exception) {
            // Any exception while building or starting the banner falls back to loader. The inner
            // catch means a second failure is only printed.
            e.printStackTrace()
            try {
                loader.loadAd(request)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Holds the BannerMobileFuse that started initialization. Success continues with that
     * instance's loadBanner, and failure hands its request to its loader.
     */
    class SdkInitCallback(private val fuse: BannerMobileFuse) : SdkInitListener {
        override fun onInitSuccess() {
            // Set before loadBanner, so every later load call from any instance skips
            // MobileFuse.init.
            AppController.initialized = true
            fuse.loadBanner()
        }

        override fun onInitError() {
            StringDecoder.decode(-237110268664284741L)
            val session = AppController.getInstance().session
            try {
                fuse.loader.loadAd(fuse.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Base cleanup runs first, then the SDK banner is destroyed and dropped. A repeated call finds
     * banner null and skips destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        banner?.destroy()
        banner = null
    }

    override fun load() {
        // Loading is posted to the UI thread rather than run on the caller's thread.
        // As in FullMobileFuse: the SDK is initialized first, later loads go straight to the banner.
        StatManager.getInstance().postRunOnUiThread {
            // The instance passes itself to the callback, so the same instance that triggered
            // initialization is the one that loads afterwards.
            if (!AppController.initialized) MobileFuse.init(activity, SdkInitCallback(this)) else loadBanner()
        }
    }
}
