/*
 * Wraps a MobileFuse banner in the shared banner base class. load hops to the UI thread, and
 * loadBanner builds a banner whose size follows isBannerType, attaches a listener and starts
 * auto-refresh. The listener reports the load, the first render and clicks to request.logCallback
 * and AdClickReporter. Errors and setup exceptions destroy the banner and pass the request to
 * loader.logEvent, but only while nothing has been shown yet. onDestroy releases the SDK banner
 * and clears the field that the listener and the delayed reload read.
 */
package com.melvalia.today.`fun`.statistics.platform.banner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.melvalia.today.`fun`.statistics.StatisticsUtil
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`3`.BaseBannerUtils
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.melvalia.today.`fun`.statistics.core.L
import com.melvalia.today.`fun`.statistics.core.LogRequest
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuseBannerAd
import app.helper.AdClickReporter
import app.strings2.LongEncoder.encode

class BannerMobileFuse(activity: Activity, senseName: String, adid: String, logStatus: LogStatus,
                       loader: StatisticsUtil, request: LogRequest) :
    BaseBannerUtils(activity, senseName, adid, logStatus, loader, request) {
    /**
     * Set by loadBanner and cleared by onDestroy; the listener and the delayed reload read it
     * through this field, not through a captured reference.
     */
    var banner: MobileFuseBannerAd? = null
    /**
     * Set on the first render; it limits show reporting to once per instance and stops later
     * errors from passing the request to logEvent.
     */
    var isFirstShow = false
    override fun load() {
        // loadBanner builds a view, so it is posted to the UI thread instead of running on the
        // caller's thread.
        StatManager.getInstance()!!.postRunOnUiThread { loadBanner() }
    }

    fun loadBanner() {
        try {
            // A banner placement (isBannerType true) gets 320x50; any other placement gets
            // 300x250.
            banner = MobileFuseBannerAd(
                loader.context,
                adid,
                if (isBannerType) MobileFuseBannerAd.AdSize.BANNER_320x50 else MobileFuseBannerAd.AdSize.BANNER_300x250
            )
            banner!!.setListener(object : MobileFuseBannerAd.Listener {
                override fun onAdLoaded() {
                    L.log(encode(521851009714919235L))
                    // A late load for a closed activity, or for an instance already flagged
                    // destroyed, releases the banner instead of delivering it.
                    if (activity.isDestroyed || isDestroy) {
                        onDestroy()
                        L.log(encode(521850906635704131L))
                        return
                    }
                    // Detach the banner from its current parent and re-attach it if that parent is still shown
                    var container = if(banner != null && banner!!.parent != null) banner!!.parent as ViewGroup? else null
                    container?.removeView(banner)
                    // On the first load the banner has no parent, so it goes to the callback. A
                    // later auto-refresh load while the banner sits in a shown container is
                    // re-added silently. A banner whose container has left the window is reported
                    // again as a new load.
                    if (container != null && container.isAttachedToWindow)
                        container.addView(banner)
                    else
                        request.logCallback?.onAdLoadWithAdid(this@BannerMobileFuse, banner, logStatus, senseName, adid)
                }
                override fun onAdNotFilled() {
                    onAdError(AdError.NO_FILL)
                }

                override fun onAdRendered() {
                    L.log(encode(521850816441390915L))
                    if (activity.isDestroyed) {
                        L.log(activity::class.java.toString() + encode(521850713362175811L))
                        return
                    }
                    // Render fires again on every auto-refresh, so only the first one counts as a
                    // show.
                    if (!isFirstShow) {
                        isFirstShow = true
                        AdClickReporter.cacheRequest(
                            activity,
                            senseName,
                            encode(521850683297404739L),
                            PlatformName.getName(logStatus.name),
                            PlatformType.getName(logStatus.type),
                            adid
                        )
                        request.logCallback?.onAdShow(logStatus, senseName, adid)
                    }
                }

                override fun onAdClicked() {
                    L.log(encode(521850674707470147L))
                    AdClickReporter.cacheRequest(
                        activity,
                        senseName,
                        encode(521850580218189635L),
                        PlatformName.getName(logStatus.name),
                        PlatformType.getName(logStatus.type),
                        adid
                    )
                    request.logCallback?.onAdClicked(logStatus, senseName, adid)
                    try {
                        // A click schedules a fresh loadAd on the main looper 1500 ms later. If
                        // onDestroy has nulled the banner by then, the !! throws and the inner
                        // catch absorbs it.
                        Handler(Looper.getMainLooper()).postDelayed(({
                            try {
                                banner!!.loadAd()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }),1500)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdError(error: AdError?) {
                    L.log(encode(521850438484268867L) + error?.errorMessage)
                    onDestroy()
                    // Once the banner has been shown, a failure such as a failed refresh is only
                    // logged, and the request is not passed on.
                    if (!isFirstShow) {
                        try {
                            loader.logEvent(request)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                override fun onAdExpanded() {
                    L.log(encode(521850331110086467L))
                }

                override fun onAdCollapsed() {
                    L.log(encode(521850193671132995L))
                }

                override fun onAdExpired() {
                    L.log(encode(521850571628255043L))
                }
            })
            // Auto-refresh is set up before the first loadAd, so later loads arrive through the
            // same listener.
            banner!!.setAutorefreshEnabled(true)
            banner!!.setAutorefreshInterval(60)
            banner!!.loadAd()
        } catch (e: java.lang.Exception) {
            // A failure while building or wiring the banner takes the same fallback as an ad
            // error: the request goes to logEvent.
            e.printStackTrace()
            try {
                loader.logEvent(request)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // The base cleanup runs first. The SDK banner is destroyed next, and the field is nulled
        // so later callbacks and the delayed reload find nothing.
        super.onDestroy()
        if (banner != null) {
            banner!!.destroy()
        }
        banner = null
    }
}
