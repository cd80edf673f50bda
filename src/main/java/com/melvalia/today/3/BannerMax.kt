/*
 * Runs one banner slot on AppLovin MAX: load() creates a MaxAdView on the UI thread, as a standard
 * banner or an MREC, and MaxAdViewListener drives the rest. A successful load re-parents the view
 * or wraps and sizes it for the request listener. A failure destroys the view and either retries
 * through the loader or reports onAdFailed, depending on whether the slot was ever displayed. The
 * first onAdDisplayed records the show once, and clicks and hides are forwarded to the request
 * listener, with the mediated network name appended in the reports.
 */
package com.melvalia.today.`3`

import android.app.Activity
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import app.helper.AdClickReporter
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder

/**
 * Banner slot backed by a MAX MaxAdView, either a standard banner or an MREC depending on
 * isBanner.
 */
public class BannerMax : BaseBannerUtils {
    /**
     * Replaced on every load() and destroyed either by onDestroy or on load failure, where it is
     * also set to null.
     */
    var maxBanner: MaxAdView? = null
    /**
     * Set to true only on the first onAdDisplayed. It decides whether a load failure retries or
     * reports onAdFailed.
     */
    var isFirstShow: Boolean = false
    /**
     * Holds the last MaxAd delivered to onAdLoaded.
     */
    var adObject: MaxAd? = null

    constructor(activity: Activity, page: String, adid: String, adsStatus: LogStatus, loadLib: AdDispatcher, builder: AdQuotaManager) : super(activity, page, adid, adsStatus, loadLib, builder)

    /**
     * MaxAdView(adid, activity) gives the default banner format. The MREC format is passed
     * explicitly when isBanner is false.
     */
    override fun load() {
        StatManager.getInstance()!!.postRunOnUiThread {
            val view = if (isBanner) MaxAdView(adid, activity) else MaxAdView(adid, MaxAdFormat.MREC, activity)
            maxBanner = view
            view.setListener(MaxAdViewListener(this))
            view.loadAd()
        }
    }

    /**
     * The safe call makes this a no-op for the view after onAdLoadFailed has already destroyed it
     * and set it to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        maxBanner?.destroy()
    }

    class MaxAdViewListener(val banner: BannerMax) : MaxAdViewAdListener {
        override fun onAdExpanded(p0: MaxAd?) {

        }

        override fun onAdCollapsed(p0: MaxAd?) {

        }

        override fun onAdLoaded(p0: MaxAd?) {
            val TAG = StringDecoder.decode(-237100759606691397L)
            AppController.getInstance().let {
                it.session
            }
            banner.adObject = p0
            // The view is used only while both the activity and this slot are alive; otherwise the
            // slot is destroyed and nothing is rendered.
            if (!banner.activity.isDestroyed && !banner.isDestroy) {
                val finalBanner = banner.maxBanner
                val parent = finalBanner?.parent as ViewGroup?
                if (parent != null) {
                    parent.removeView(banner.maxBanner)
                }
                // When the old parent is still on a window, the view goes straight back into it
                // and onAdRendered is not called again.
                if (parent?.isAttachedToWindow == true) {
                    parent.addView(banner.maxBanner)
                } else {
                    val view = banner.addBannerMargin(banner.maxBanner)
                    // Height is 70 dp for a banner and 270 dp for an MREC, converted with
                    // AppLovinSdkUtils for this activity.
                    val adHeight = if (banner.isBanner) AppLovinSdkUtils.dpToPx(
                        banner.activity,
                        70
                    ) else AppLovinSdkUtils.dpToPx(banner.activity, 270)
                    val layoutParams =
                        view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight)
                    layoutParams.height = adHeight
                    view.layoutParams = layoutParams
                    banner.request.listener?.onAdRendered(banner, view)
                }
            } else {
                banner.onDestroy()
                StringDecoder.decode(-237100832621135429L).let {
                    AppController.getInstance().let {
                        it.session
                    }
                }
                return
            }
        }

        /**
         * The view is destroyed and cleared before onDestroy, so onDestroy's own destroy call has
         * nothing left to act on.
         */
        override fun onAdLoadFailed(p0: String?, p1: MaxError?) {
            val TAG = StringDecoder.decode(-237101592830346821L)
            p1?.message.let {
                AppController.getInstance().session?.let {
                }
            }
            if (banner.maxBanner != null) {
                banner.maxBanner?.destroy()
                banner.maxBanner = null
            }
            banner.onDestroy()
            // Before any display, the same request goes back to loader.loadAd, with exceptions
            // printed. After a display, onAdFailed is sent to the request listener.
            if (!banner.isFirstShow) {
                try {
                    banner.loader.loadAd(banner.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                banner.request.listener?.onAdFailed()
            }
        }

        /**
         * The display counts only for a live activity and only once per slot. onAdShown and
         * incrementDayCount follow whether or not a session exists.
         */
        override fun onAdDisplayed(p0: MaxAd?) {
            val TAG = StringDecoder.decode(-237100892750677573L)
            AppController.getInstance().let {
                it.session
            }
            if (banner.activity.isDestroyed) {
                (banner.activity::class.java.toString()).let {
                    StringDecoder.decode(-237100965765121605L)
                    AppController.getInstance().let {
                        it.session
                    }
                }
                return
            }
            if (banner.isFirstShow) return
            banner.isFirstShow = true
            AppController.getInstance().let {
                if (it.session != null) {
                    // The platform value is the platform name, a hyphen and p0's network name.
                    // When p0 is null, string concatenation gives the text null after the hyphen.
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237100995829892677L),
                        StringDecoder.decode(-237101013009761861L),
                        banner.page, StringDecoder.decode(-237101034484598341L),
                        PlatformName.getName(banner.adsStatus.name) + '-' + p0?.networkName,
                        StringDecoder.decode(-237101077434271301L),
                        PlatformType.getName(banner.adsStatus.type), StringDecoder.decode(
                            -237101111794009669L),
                        StringDecoder.decode(-237101163333617221L))
                }
            }
            banner.request.listener?.onAdShown(banner.page)
            banner.request.incrementDayCount()
        }


        /**
         * A display failure is not forwarded to the request listener and does not change
         * isFirstShow.
         */
        override fun onAdDisplayFailed(p0: MaxAd?, p1: MaxError?) {
            val TAG = StringDecoder.decode(-237101678729692741L)
            p1?.message.let {
                AppController.getInstance().session?.let {
                }
            }
        }

        /**
         * Reports no statistics on hide.
         */
        override fun onAdHidden(p0: MaxAd?) {
            val TAG = StringDecoder.decode(-237101197693355589L)
            // run is inline, so this return exits onAdHidden and onAdClose is skipped when the
            // activity is destroyed.
            run {
                AppController.getInstance().let {
                    it.session
                }
                if (banner.activity.isDestroyed) {
                    (banner.activity::class.java.toString()).let {
                        StringDecoder.decode(-237101296477603397L)
                        AppController.getInstance().let {
                            it.session
                        }
                    }
                    return
                }
            }
            banner.request.listener?.onAdClose()
        }

        /**
         * Reporting and click caching need a session and include the network name. onAdClicked
         * reaches the request listener regardless of the session.
         */
        override fun onAdClicked(p0: MaxAd?) {
            val TAG = StringDecoder.decode(-237101326542374469L)
            AppController.getInstance().let {
                if (it.session != null) {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237101390966883909L),
                        StringDecoder.decode(-237101408146753093L),
                        banner.page, StringDecoder.decode(-237101429621589573L),
                        PlatformName.getName(banner.adsStatus.name) + '-' + p0?.networkName,
                        StringDecoder.decode(-237101472571262533L),
                        PlatformType.getName(banner.adsStatus.type), StringDecoder.decode(
                            -237101506931000901L),
                        StringDecoder.decode(-237101558470608453L))
                    AdClickReporter.cacheRequest(
                        banner.activity,
                        banner.page, StringDecoder.decode(
                            -237101584240412229L), PlatformName.getName(banner.adsStatus.name) + '-' + p0?.networkName,
                        PlatformType.getName(banner.adsStatus.type), banner.adid
                    )
                }
            }
            banner.request.listener?.onAdClicked()
        }
    }
}
