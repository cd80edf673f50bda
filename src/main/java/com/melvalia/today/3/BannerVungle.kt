/*
 * Shows a Vungle banner or medium-rectangle ad for one page, starting the Vungle SDK on first use
 * and passing the request to the shared AdDispatcher when it cannot deliver. load starts the chain
 * and loadRequest asks Banners for a banner on the UI thread. AdLoadCallback turns the loaded
 * placement into a VungleBanner and either puts it back into its old parent or wraps it with
 * addBannerMargin and hands it to request.listener. PlayCallback handles views, clicks, ends and
 * playback errors. vungleBannerView and isFirstShow are the shared state: onDestroy releases the
 * banner, and isFirstShow decides whether a failure goes to loader.loadAd(request) or is reported
 * through onAdFailed.
 */
package com.melvalia.today.`fun`.adplatform.banner

import app.helper.AdClickReporter
import com.melvalia.today.`3`.BaseBannerUtils
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.ads.limit.AdDisplayLimiter
import android.app.Activity
import android.view.ViewGroup
import app.state.AppController
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.vungle.warren.AdConfig
import com.vungle.warren.BannerAdConfig
import com.vungle.warren.Banners
import com.vungle.warren.InitCallback
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException
import app.statistics2.LogStatistics
import app.strings2.StringDecoder

/**
 * Vungle subclass of BaseBannerUtils; every constructor argument goes straight to the base class,
 * which owns the timeout task and the wrapping layout.
 */
class BannerVungle(
    activity: Activity, page: String, adid: String, adsStatus: LogStatus,
    loader: AdDispatcher, request: AdQuotaManager
) : BaseBannerUtils(activity, page, adid, adsStatus, loader, request) {

    /**
     * Set in onAdLoad and owned here until onDestroy calls destroyAd and clears it, so a second
     * onDestroy skips destroyAd.
     */
    var vungleBannerView: VungleBanner? = null
    /**
     * Becomes true only on the first onAdViewed that arrives while the activity is alive. Until
     * then every load or playback failure passes the request to loader.loadAd. Afterwards load
     * failures stop without a report, and playback errors call onAdFailed.
     */
    var isFirstShow = false
    /**
     * SDK init is skipped when Vungle already reports itself initialised; otherwise loadRequest
     * runs only from InitCallback.onSuccess, so no banner is requested before the SDK is ready.
     */
    override fun load() {
        if (Vungle.isInitialized()) {
            loadRequest()
        } else {
            AppController.instance.session
            Vungle.init("YOUR_VUNGLE_APP_ID", activity.applicationContext, object : InitCallback {
                override fun onSuccess() {
                    StringDecoder.decode(-237096786761942597L)
                    AppController.instance.session
                    loadRequest()
                }

                // A failed init never reaches loadRequest, so the request moves on to the
                // dispatcher even when throwable is null.
                override fun onError(throwable: VungleException?) {
                    if (throwable != null) {
                        throwable.printStackTrace()
                        StringDecoder.decode(-237096846891484741L) + throwable.message
                        AppController.instance.session
                    }
                    // init failed: hand the request on to the next loader
                    try {
                        loader.loadAd(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Auto-cached placements are not used; loading always goes through loadRequest.
                override fun onAutoCacheAdAvailable(placementId: String?) {
                    StringDecoder.decode(-237096907021026885L)
                    AppController.instance.session
                }
            })
        }
    }

    /**
     * The pending timeout is cancelled before the banner is released, so the timeout task cannot
     * act on a destroyed ad.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        if (vungleBannerView != null) {
            vungleBannerView!!.destroyAd()
            vungleBannerView = null
        }
    }

    fun loadRequest() {
        // The load is posted through StatManager, so it runs on the UI thread whichever thread
        // called load.
        StatManager.getInstance()!!.postRunOnUiThread {
            val bannerAdConfig = BannerAdConfig()
            // adsStatus.type 1 asks for the BANNER size and any other type asks for VUNGLE_MREC.
            // The same config object goes into the callback, so getBanner uses the size the load
            // was made with.
            bannerAdConfig.adSize = if (isBanner) AdConfig.AdSize.BANNER else AdConfig.AdSize.VUNGLE_MREC
            Banners.loadBanner(adid, bannerAdConfig, AdLoadCallback(bannerAdConfig))
        }
    }

    /**
     * An inner class, so it can reach the outer ad's activity, request, loader and
     * vungleBannerView.
     */
    internal inner class AdLoadCallback(private val bannerAdConfig: BannerAdConfig) : LoadAdCallback {
        override fun onAdLoad(id: String?) {
            // A load with no placement id is ignored, with no fallback and no listener call.
            if (id == null) return
            vungleBannerView = Banners.getBanner(id, bannerAdConfig, PlayCallback())
            // Once a banner exists, the timeout is cancelled first, before the destroy check, so
            // the timeout task cannot also act on this request.
            if (vungleBannerView != null) {
                /*添加广告到布局*/
                cancelTimeout()
                StringDecoder.decode(-237102245665375813L)
                AppController.instance.session
                // Both the activity and this ad's own isDestroy flag are checked; either one
                // discards the banner that has just been obtained.
                if (activity.isDestroyed || isDestroy) {
                    //如果在请求广告的时候退出了界面 就直接销毁
                    onDestroy()
                    StringDecoder.decode(-237102331564721733L)
                    AppController.instance.session
                    return
                }
                //add to the view
                var nativeParent: ViewGroup? = null
                // A banner that already sits in a ViewGroup is detached first, because a view can
                // have only one parent.
                if (vungleBannerView?.parent != null) {
                    nativeParent = vungleBannerView?.parent as ViewGroup?
                    nativeParent?.removeView(vungleBannerView)
                }
                // If the old parent is still attached to a window, the banner goes back into it
                // and no listener is called; otherwise it is wrapped and delivered through
                // onAdRendered.
                if (nativeParent != null && nativeParent.isAttachedToWindow) {
                    nativeParent.addView(vungleBannerView)
                } else {
                    // wrap the banner in the banner layout and hand it to the listener
                    val content = addBannerMargin(vungleBannerView)
                    // The wrapper gets a fixed height from AdDisplayLimiter.dpToPx, 70 for the
                    // banner size and 270 for MREC. It is given full width only when the inflated
                    // layout has no params of its own.
                    var height = if (isBanner) AdDisplayLimiter.dpToPx(activity, 70) else AdDisplayLimiter.dpToPx(activity, 270)
                    var lp = content.layoutParams
                    if (lp == null) {
                        lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    }
                    lp.height = height
                    content.layoutParams = lp
                    val listener = request.listener
                    listener?.onAdRendered(this@BannerVungle, content)
                }
            } else {
                // getBanner returned null even though the load succeeded, so this is handled like
                // a load failure.
                StringDecoder.decode(-237102404579165765L)
                AppController.instance.session
                /*not displayed,destroy it*/
                cancelTimeout()
                onDestroy()
                // Falls back to the next loader only while nothing has been viewed yet.
                if (!isFirstShow) {
                    try {
                        loader.loadAd(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * A load error releases any banner and, before the first view, moves to the next loader;
         * after a view nothing reports the failure.
         */
        override fun onError(id: String?, throwable: VungleException?) {
            StringDecoder.decode(-237102576377857605L)
            throwable?.exceptionCode
            AppController.instance.session
            //destroy the invalid ad
            /*not displayed,destroy it*/onDestroy()
            if (!isFirstShow) {
                try {
                    loader.loadAd(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Playback events for the banner; as an inner class it uses the outer request, page and
     * adsStatus.
     */
    internal inner class PlayCallback : PlayAdCallback {
        override fun onAdStart(id: String?) {}
        /**
         * onAdClose is forwarded only while the activity is still alive.
         */
        override fun onAdEnd(id: String?) {
            StringDecoder.decode(-237098221281019461L)
            AppController.instance.session
            // When the activity is gone, onAdClose is not delivered.
            if (activity.isDestroyed) {
                activity.javaClass.toString()
                StringDecoder.decode(-237098332950169157L)
                AppController.instance.session
                return
            }
            //监听广告是够展示
            val listener = request.listener
            listener?.onAdClose()
        }

        override fun onAdEnd(id: String?, colsek: Boolean, willNavigate: Boolean) {}
        /**
         * Click statistics and the cached click request need a session, but the listener's
         * onAdClicked runs either way.
         */
        override fun onAdClick(id: String?) {
            StringDecoder.decode(-237098363014940229L)
            AppController.instance.session
            if (AppController.instance.session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237098440324351557L), StringDecoder.decode(-237098457504220741L),
                    page, StringDecoder.decode(-237098478979057221L),
                    PlatformName.getName(adsStatus.name), StringDecoder.decode(-237098521928730181L),
                    PlatformType.getName(adsStatus.type), StringDecoder.decode(-237098556288468549L),
                    StringDecoder.decode(-237098607828076101L)
                )
                AdClickReporter.cacheRequest(
                    activity, page, StringDecoder.decode(-237098633597879877L),
                    PlatformName.getName(adsStatus.name), PlatformType.getName(adsStatus.type), adid
                )
            }
            val listener = request.listener
            listener?.onAdClicked()
        }

        override fun onAdViewed(id: String?) {
            StringDecoder.decode(-237098740972062277L)
            AppController.instance.session
            if (activity.isDestroyed) {
                activity.javaClass.toString()
                StringDecoder.decode(-237098826871408197L)
                AppController.instance.session
                return
            }
            // This guard makes the impression log, onAdShown and request.incrementDayCount happen
            // once per instance, however often Vungle reports a view. A view while the activity is
            // destroyed returns earlier and leaves the flag false.
            if (!isFirstShow) {
                isFirstShow = true
                if (AppController.instance.session != null) {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237098856936179269L), StringDecoder.decode(-237098874116048453L),
                        page, StringDecoder.decode(-237098895590884933L),
                        PlatformName.getName(adsStatus.name), StringDecoder.decode(-237098938540557893L),
                        PlatformType.getName(adsStatus.type), StringDecoder.decode(-237098972900296261L),
                        StringDecoder.decode(-237099024439903813L)
                    )
                    AdClickReporter.cacheRequest(
                        activity, page, StringDecoder.decode(-237099058799642181L),
                        PlatformName.getName(adsStatus.name), PlatformType.getName(adsStatus.type), adid
                    )
                }
                val listener = request.listener
                listener?.onAdShown(page)
                //计数广告展示
                request.incrementDayCount()
            }
        }

        override fun onAdLeftApplication(id: String?) {}

        override fun creativeId(creativeId: String?) {}
        override fun onAdRewarded(p0: String?) {
        }

        /**
         * Unlike the load error path, a playback error after the first view is reported to the
         * listener through onAdFailed.
         */
        override fun onError(id: String?, throwable: VungleException?) {
            StringDecoder.decode(-237098642187814469L)
            throwable?.exceptionCode
            AppController.instance.session
            //destroy the invalid ad
            /*not displayed,destroy it*/onDestroy()
            if (!isFirstShow) {
                try {
                    loader.loadAd(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val listener = request.listener
                if (listener != null) {
                    listener.onAdFailed()
                }
            }
        }
    }
}
