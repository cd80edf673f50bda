/*
 * Wraps a Unity Ads banner as one banner source on top of BaseBannerUtils. load starts the Unity
 * SDK on the UI thread, and InitListener then builds a BannerView, sized by isBanner, and loads it
 * with a BannerEventListener. Both listeners hold the owning BannerUnity and write back into its
 * unityBanner and isFirstShow fields. On a successful load the event listener puts the banner in a
 * margin wrapper, sizes it, hands it to the request's listener and reports the first show once.
 * Failures tear the banner down, then either pass the request back to the loader or call
 * onAdFailed, depending on whether anything was shown yet.
 */
package com.melvalia.today.`3`

import app.helper.AdClickReporter
import app.statistics2.LogStatistics
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.state.AppController
import app.strings2.StringDecoder
import app.ads.limit.AdDisplayLimiter

class BannerUnity(activity: Activity, page: String, adid: String, status: LogStatus, dispatcher: AdDispatcher, quotaManager: AdQuotaManager) : BaseBannerUtils(activity, page, adid,status,dispatcher, quotaManager) {

    /**
     * Set only in InitListener after the SDK finishes initializing and cleared by onDestroy, so it
     * is null before that callback and after teardown.
     */
    var unityBanner: BannerView? = null

    /**
     * Becomes true on the first rendered banner. It keeps the show statistics and the day count
     * from being recorded twice, and it decides how later failures are handled.
     */
    var isFirstShow = false

    /**
     * Runs the base teardown first, then destroys the Unity view and drops the reference. Both
     * listeners call this themselves when something fails or the host is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        val view = unityBanner
        if (view != null) {
            view.destroy()
            unityBanner = null
        }
    }

    override fun load() {
        // Initialization is posted to the UI thread through StatManager. The `!!` throws if
        // getInstance returns null.
        StatManager.getInstance()!!
            .postRunOnUiThread {
                // Both listeners get this same BannerUnity, so their callbacks read and change its
                // state directly.
                val initListener = InitListener(this, BannerEventListener(this))
                UnityAds.initialize(
                    activity,
                    adid,
                    false,
                    initListener
                )
            }
    }

    class InitListener(val unity: BannerUnity, val listener: BannerView.IListener) :
        IUnityAdsInitializationListener {
        override fun onInitializationComplete() {
            // Example: with isBanner true the request is 320x50, otherwise 300x250.
            val unityBannerSize = if (unity.isBanner)
                UnityBannerSize(320, 50)
            else
                UnityBannerSize(300, 250)
            val bannerView =
                BannerView(unity.activity, unity.adid, unityBannerSize)
            unity.unityBanner = bannerView
            // The listener is set before load, so the loaded and failed callbacks reach
            // BannerEventListener.
            unity.unityBanner!!.listener = listener
            unity.unityBanner!!.load()

        }

        override fun onInitializationFailed(
            unityAdsInitializationError: UnityAds.UnityAdsInitializationError?,
            s: String?
        ) {
            val content =
                StringDecoder.decode(-237106794035742277L) + unityAdsInitializationError +
                        StringDecoder.decode(-237107047438812741L) + s
            AppController.instance.session
            // The partly set up banner is destroyed before any retry, so a retry starts from a
            // null unityBanner.
            unity.onDestroy()
            // Nothing shown yet: hand the request back to the loader
            if (!unity.isFirstShow) {
                try {
                    unity.loader.loadAd(unity.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    class BannerEventListener(val unity: BannerUnity) : BannerView.IListener {
        override fun onBannerLoaded(bannerAdView: BannerView) {
            val action = StringDecoder.decode(-237107116158289477L)
            AppController.instance.session
            // Even though the load succeeded, the view is torn down and not shown if the activity
            // or this wrapper was already destroyed.
            if (unity.activity.isDestroyed || unity.isDestroy) {
                unity.onDestroy()
                val content = StringDecoder.decode(-237107197762668101L)
                AppController.instance.session
                return
            }
            // Detach the banner from a previous parent and reuse that parent if it is still attached
            var parentView: ViewGroup? = null
            if (unity.unityBanner != null && unity.unityBanner!!.parent != null) {
                parentView = unity.unityBanner!!.parent as ViewGroup?
                if (parentView != null) {
                    parentView.removeView(unity.unityBanner)
                }
            }
            // Only a parent that is still on screen gets the banner back. The early return skips
            // onAdRendered and the first-show statistics.
            if (parentView != null && parentView.isAttachedToWindow) {
                parentView.addView(unity.unityBanner)
                return
            }
            val view: View = unity.addBannerMargin(unity.unityBanner)
            // The slot is 20dp taller than the creative: 70dp for a 50dp banner, 270dp for a 250dp
            // rectangle, converted to pixels by dpToPx.
            var height =
                if (unity.isBanner) AdDisplayLimiter.dpToPx(unity.activity, 70) else AdDisplayLimiter.dpToPx(unity.activity, 270)
            var parms = view.layoutParams
            // New params match the parent's width. The height is set on the next line in both
            // branches.
            if (parms == null) {
                parms = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            }
            parms.height = height
            view.layoutParams = parms
            unity.request.listener?.onAdRendered(
                unity,
                view
            )
            // This is checked again after onAdRendered, so a destroyed activity still receives the
            // view but gets no show statistics or day count.
            if (unity.activity.isDestroyed()) {
                val action1 = unity.activity::class.java.toString() + StringDecoder.decode(-237107266482144837L)
                AppController.instance.session
                return
            }
            // Report the first successful load only once
            if (!unity.isFirstShow) {
                unity.isFirstShow = true
                // The event and the cached click request are sent only when a session exists.
                // onAdShown and incrementDayCount run either way.
                if (AppController.instance.session != null) {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237107296546915909L),
                        StringDecoder.decode(-237107313726785093L),
                        unity.page,
                        StringDecoder.decode(-237107335201621573L),
                        PlatformName.getName(unity.adsStatus.name),
                        StringDecoder.decode(-237107378151294533L),
                        PlatformType.getName(unity.adsStatus.type),
                        StringDecoder.decode(-237107412511032901L),
                        StringDecoder.decode(-237107464050640453L)
                    )
                    AdClickReporter.cacheRequest(
                        unity.activity,
                        unity.page,
                        StringDecoder.decode(-237107498410378821L),
                        PlatformName.getName(unity.adsStatus.name),
                        PlatformType.getName(unity.adsStatus.type),
                        unity.adid
                    )
                }
                unity.request.listener?.onAdShown(unity.page)
                // Runs once per BannerUnity instance because isFirstShow guards it.
                unity.request.incrementDayCount()
            }
        }

        override fun onBannerFailedToLoad(bannerAdView: BannerView, bannerErrorInfo: BannerErrorInfo) {
            val action =
                StringDecoder.decode(-237107687388939845L) + bannerAdView.placementId + StringDecoder.decode(-237107936497043013L) +
                        bannerErrorInfo.errorCode + StringDecoder.decode(-237108000921552453L) + bannerErrorInfo.errorMessage
            AppController.instance.session
            // The failed view is destroyed first, so unityBanner is null whichever branch follows.
            unity.onDestroy()
            // This follows the same split as an init failure. Before any show, the loader gets the
            // request back and may try another source. After a show, the request's listener is
            // told with onAdFailed.
            if (!unity.isFirstShow) {
                try {
                    unity.loader.loadAd(unity.request)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                unity.request.listener?.onAdFailed()
            }
        }

        override fun onBannerClick(bannerAdView: BannerView) {
            val action = StringDecoder.decode(-237108069641029189L)
            val appController = AppController.instance
            val session = appController.session
            // Click statistics need a session, but onAdClicked is forwarded whenever the request
            // has a listener.
            if (appController.session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237108142655473221L),
                    StringDecoder.decode(-237108159835342405L),
                    unity.page,
                    StringDecoder.decode(-237108181310178885L),
                    PlatformName.getName(unity.adsStatus.name),
                    StringDecoder.decode(-237108224259851845L),
                    PlatformType.getName(unity.adsStatus.type),
                    StringDecoder.decode(-237108258619590213L),
                    StringDecoder.decode(-237108310159197765L)
                )
                AdClickReporter.cacheRequest(
                    unity.activity,
                    unity.page,
                    StringDecoder.decode(-237108335929001541L),
                    PlatformName.getName(unity.adsStatus.name),
                    PlatformType.getName(unity.adsStatus.type),
                    unity.adid
                )
            }
            if (unity.request.listener != null) {
                unity.request.listener?.onAdClicked()
            }
        }

        override fun onBannerLeftApplication(bannerAdView: BannerView) {
            val action =
                StringDecoder.decode(-237108400353510981L) + bannerAdView.placementId
            AppController.instance.session
        }

        override fun onBannerShown(bannerAdView: BannerView?) {
            val action = StringDecoder.decode(-237107507000313413L)
            AppController.instance.session
        }
    }
}
