/*
 * Runs one banner slot on IronSource: load() creates an IronSource banner layout on the UI thread,
 * attaches a banner listener and an impression-data listener, and starts the load. When the load
 * succeeds, the listener either re-adds the view to its current parent or wraps and sizes it and
 * hands it to the request listener; when it fails, the slot is torn down and the request is
 * retried or reported as failed. The impression callback records only the first impression of the
 * slot, reporting statistics and revenue and bumping the request's daily count. Both listeners
 * hold this slot and use its fields and the inherited isDestroy, request and loader.
 */
package com.melvalia.today.`3`

import android.app.Activity
import android.view.ViewGroup
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import app.helper.AdClickReporter
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import app.ads.limit.AdRevenueTracker
import app.ads.limit.AdDisplayLimiter

/**
 * Banner slot backed by an IronSource banner layout, sized BANNER or RECTANGLE depending on
 * isBanner.
 */
public class BannerIronSource : BaseBannerUtils {
    /**
     * Set by each load() and passed to IronSource.destroyBanner in onDestroy, even when it is
     * still null.
     */
    var ironSourceBanner: IronSourceBannerLayout? = null
    /**
     * Kept so onDestroy can unregister the same instance, because
     * IronSource.addImpressionDataListener registers it with the SDK rather than with this layout.
     */
    var impressionDataListener: ImpressionDataListener? = null
    /**
     * Set to true only by ImpressionDataCallback on the first successful impression. After that, a
     * load failure reports onAdFailed instead of retrying.
     */
    var isFirstShow: Boolean = false

    constructor(activity: Activity, page: String, adid: String, adsStatus: LogStatus, loadLib: AdDispatcher, builder: AdQuotaManager) : super(activity, page, adid, adsStatus, loadLib, builder)

    /**
     * Creating the layout needs the UI thread, so all work is posted through StatManager. A second
     * call builds a new layout and registers another impression listener, replacing both fields.
     */
    override fun load() {
        StatManager.getInstance()!!.postRunOnUiThread {
            val layout = IronSource.createBanner(
                activity,
                if (isBanner) ISBannerSize.BANNER else ISBannerSize.RECTANGLE
            )
            ironSourceBanner = layout
            layout.setBannerListener(IronSourceBannerListener(this))
            val listener = ImpressionDataCallback(this)
            impressionDataListener = listener
            IronSource.addImpressionDataListener(listener)
            IronSource.loadBanner(layout)
        }
    }

    /**
     * The listener is removed inside try/catch, so an exception from the SDK is only printed and
     * destroyBanner still runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (impressionDataListener != null) {
            try {
                IronSource.removeImpressionDataListener(impressionDataListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        IronSource.destroyBanner(ironSourceBanner)
    }

    class IronSourceBannerListener(val banner: BannerIronSource) : BannerListener {

        /**
         * The click is reported and cached only when the AppController session exists. onAdClicked
         * is forwarded to the request listener in every case.
         */
        override fun onBannerAdClicked() {
            val TAG = StringDecoder.decode(-237097349402658373L)
            AppController.getInstance().let {
                if (it.session != null) {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237097443891938885L),
                        StringDecoder.decode(-237097461071808069L),
                        banner.page, StringDecoder.decode(-237097482546644549L),
                        PlatformName.getName(banner.adsStatus.name), StringDecoder.decode(
                            -237097525496317509L),
                        PlatformType.getName(banner.adsStatus.type), StringDecoder.decode(
                            -237097559856055877L),
                        StringDecoder.decode(-237097611395663429L))
                    AdClickReporter.cacheRequest(
                        banner.activity,
                        banner.page, StringDecoder.decode(
                            -237097637165467205L), PlatformName.getName(banner.adsStatus.name),
                        PlatformType.getName(banner.adsStatus.type), banner.adid
                    )
                }
            }
            banner.request.listener?.onAdClicked()
        }

        override fun onBannerAdScreenPresented() {
            val TAG = StringDecoder.decode(-237097645755401797L)
            AppController.getInstance().let {
                it.session
            }
        }

        override fun onBannerAdScreenDismissed() {
            val TAG = StringDecoder.decode(-237097839028930117L)
            AppController.getInstance().let {
                it.session
            }
        }

        override fun onBannerAdLeftApplication() {
            val TAG = StringDecoder.decode(-237098032302458437L)
            AppController.getInstance().let {
                it.session
            }
        }

        /**
         * The slot is destroyed first. If no impression has been recorded yet, the same request
         * goes back to loader.loadAd, with any exception printed. Once an impression exists, the
         * failure is passed to the request listener instead.
         */
        override fun onBannerAdLoadFailed(error: IronSourceError?) {
            (StringDecoder.decode(-237097233438541381L) + error?.errorMessage).let {
                AppController.getInstance().session?.let {
                }
            }
            banner.onDestroy()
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
         * Nothing is shown if the activity or this slot was destroyed before the load finished; in
         * that case the banner is destroyed and the method returns.
         */
        override fun onBannerAdLoaded() {
            val TAG = StringDecoder.decode(-237097040165013061L)
            AppController.getInstance().let {
                it.session
            }
            if (!banner.activity.isDestroyed && !banner.isDestroy) {
                val finalBanner = banner.ironSourceBanner
                // A non-null parent means the layout is already in a view tree. It is detached and
                // re-added only when that parent is still attached to a window, and onAdRendered
                // is not called again on that path.
                val parent = finalBanner?.parent as ViewGroup?
                if (parent != null) {
                    parent.removeView(banner.ironSourceBanner)
                }
                if (parent?.isAttachedToWindow == true) {
                    parent.addView(banner.ironSourceBanner)
                } else {
                    val view = banner.addBannerMargin(banner.ironSourceBanner)
                    // Height is 70 dp for BANNER and 270 dp for RECTANGLE, converted to pixels for
                    // this activity.
                    val adHeight = if (banner.isBanner) AdDisplayLimiter.dpToPx(
                        banner.activity,
                        70
                    ) else AdDisplayLimiter.dpToPx(banner.activity, 270)
                    // Existing layout params on the wrapped view are reused with only the height
                    // replaced. New MATCH_PARENT-wide params are created only when the view has
                    // none.
                    val layoutParams =
                        view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight)
                    layoutParams.height = adHeight
                    view.layoutParams = layoutParams
                    banner.request.listener?.onAdRendered(banner, view)
                }
            } else {
                banner.onDestroy()
                StringDecoder.decode(-237097143244228165L).let {
                    AppController.getInstance().let {
                        it.session
                    }
                }
                return
            }
        }
    }

    /**
     * Records the impression for one slot. It is registered globally in load() and removed in
     * onDestroy.
     */
    class ImpressionDataCallback(val banner: BannerIronSource) :
        ImpressionDataListener {

        /**
         * Returns early, in this order, for a destroyed slot, a null ImpressionData, a destroyed
         * activity or an impression already recorded. Only the first impression that passes all
         * four checks is reported.
         */
        override fun onImpressionSuccess(p0: ImpressionData?) {
            if (banner.isDestroy) return
            if (p0 == null) return
            val TAG = StringDecoder.decode(-237092758082618949L)
            AppController.getInstance().let {
                it.session
            }
            val revenue = StringDecoder.decode(-237092861161834053L)
            p0.revenue
            AppController.getInstance().let {
                it.session
            }
            if (banner.activity.isDestroyed) {
                (banner.activity::class.java.toString()).let {
                    StringDecoder.decode(-237092947061179973L)
                    AppController.getInstance().let {
                        it.session
                    }
                }
                return
            }
            // Later impressions for this slot stop here, so the reports and incrementDayCount
            // happen at most once per BannerIronSource.
            if (banner.isFirstShow) return
            banner.isFirstShow = true
            AppController.getInstance().let {
                if (it.session != null) {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237092977125951045L),
                        StringDecoder.decode(-237092994305820229L),
                        banner.page, StringDecoder.decode(-237093015780656709L),
                        PlatformName.getName(banner.adsStatus.name), StringDecoder.decode(
                            -237093058730329669L),
                        PlatformType.getName(banner.adsStatus.type), StringDecoder.decode(
                            -237093093090068037L),
                        StringDecoder.decode(-237093144629675589L))
                    // The click cache entry, the saved request with p0.revenue as a string, and
                    // the revenue tracking all depend on a session existing.
                    AdClickReporter.saveRequest(
                        banner.activity,
                        banner.page, StringDecoder.decode(
                            -237093178989413957L), PlatformName.getName(banner.adsStatus.name),
                        PlatformType.getName(banner.adsStatus.type), banner.adid, p0.revenue.toString()
                    )
                    AdRevenueTracker.trackRevenue(p0)
                }
            }
            // onAdShown and incrementDayCount run even when there is no session, so the daily
            // count still rises by one.
            banner.request.listener?.onAdShown(banner.page)
            banner.request.incrementDayCount()
        }

    }
}
