/*
 * Loads an InMobi banner for one page, initializing the InMobi SDK first when it is not yet ready,
 * then posting the actual request to the UI thread as an InmobiBannerTask. AdListener2 receives
 * the banner's callbacks and turns them into statistics events, cached click reports, calls on the
 * request's listener and a daily count increment. The two share state on the BannerInmobi
 * instance: imobiBannerView holds the banner, and isFirstShow both limits reporting to the first
 * display and decides how a load failure is handled. onDestroy releases the view and is also
 * called from the listener on failure or when the activity is gone.
 */
package com.melvalia.today.`3`

import app.ads.tasks.InmobiBannerTask
import app.helper.AdClickReporter
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import app.ads.limit.AdDisplayLimiter
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Constructor arguments go straight to BaseBannerUtils; the listener later reads activity, page,
 * adid, adsStatus, loader and request back from the base class.
 */
class BannerInmobi(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    adRequestLoader: AdDispatcher,
    adRequest: AdQuotaManager
) :
    BaseBannerUtils(activity, page, adid, adsStatus, adRequestLoader, adRequest) {
    /**
     * Read by AdListener2 when placing a loaded banner; onDestroy destroys it and sets it to null,
     * so later onDestroy calls skip the destroy.
     */
    var imobiBannerView: InMobiBanner? = null
    /**
     * Set to true on the first onAdDisplayed and never reset in this class; before that, a load
     * failure goes back to the loader, afterwards it is reported through onAdFailed.
     */
    var isFirstShow = false
    /**
     * With the SDK already initialized the request goes straight to loadRequest; otherwise it
     * waits for SDK initialization to finish.
     */
    override fun load() {
        if (InMobiSdk.isSDKInitialized()) {
            loadRequest()
        } else {
            // Consent information handed to the SDK on initialization
            val consentObject = JSONObject()
            // A JSONException is only printed, so initialization still runs with whatever keys
            // were added before the failure.
            try {
                consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, false)
                consentObject.put(StringDecoder.decode(-237101953607599685L), StringDecoder.decode(-237101975082436165L))
                consentObject.put(InMobiSdk.IM_GDPR_CONSENT_IAB, StringDecoder.decode(-237101983672370757L))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val applicationContext: Context = activity.applicationContext
            AppController.getInstance().logger
            // Initialize the SDK with the InMobi App ID and the consent information
            InMobiSdk.init(
                applicationContext,
                "YOUR_INMOBI_ACCOUNT_ID",
                consentObject,
                object : SdkInitializationListener {
                    // An initialization error hands the request back to loader.loadAd instead of
                    // loading this banner; an exception from that call is printed and not
                    // rethrown.
                    override fun onInitializationComplete(error: Error?) {
                        if (error != null) {
                            StringBuilder().append(StringDecoder.decode(-237106673776657989L)).append(error.message).toString()
                            try {
                                loader.loadAd(request)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            StringDecoder.decode(-237106733906200133L)
                            loadRequest()
                        }
                    }
                })
        }
    }

    /**
     * Base cleanup runs first, then the timeout is cancelled, then the banner view is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        if (imobiBannerView != null) {
            imobiBannerView!!.destroy()
            imobiBannerView = null
        }
    }

    /**
     * The banner request itself is built inside InmobiBannerTask, which runs on the UI thread with
     * this instance and 0.
     */
    fun loadRequest() {
        StatManager.getInstance().postRunOnUiThread(InmobiBannerTask(this, 0))
    }

    // Forwards the banner's events to statistics and to the request's listener
    class AdListener2(val inmobi: BannerInmobi) :
        BannerAdEventListener() {
        /**
         * The statistics event and cached click are sent only when AppController has a logger, but
         * the request's listener is notified of the click either way.
         */
        override fun onAdClicked(inMobiBanner: InMobiBanner, map: Map<Any, Any>?) {
            super.onAdClicked(inMobiBanner, map)
            StringDecoder.decode(-237104380264121925L)
            if (AppController.getInstance().logger != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237104457573533253L),
                    StringDecoder.decode(-237104474753402437L),
                    inmobi.page,
                    StringDecoder.decode(-237104496228238917L),
                    PlatformName.getName(inmobi.adsStatus.name),
                    StringDecoder.decode(-237104539177911877L),
                    PlatformType.getName(inmobi.adsStatus.type),
                    StringDecoder.decode(-237104573537650245L),
                    StringDecoder.decode(-237104625077257797L)
                )
                AdClickReporter.cacheRequest(
                    inmobi.activity,
                    inmobi.page,
                    StringDecoder.decode(-237104650847061573L),
                    PlatformName.getName(inmobi.adsStatus.name), PlatformType.getName(
                        inmobi.adsStatus.type
                    ),
                    inmobi.adid
                )
            }
            if (inmobi.request.listener != null) {
                inmobi.request.listener!!.onAdClicked()
            }
        }

        /**
         * When the activity is already destroyed the dismissal is dropped and onAdClose is not
         * called.
         */
        override fun onAdDismissed(inMobiBanner: InMobiBanner) {
            super.onAdDismissed(inMobiBanner)
            StringDecoder.decode(-237104672321898053L)
            if (inmobi.activity.isDestroyed) {
                inmobi.activity.javaClass.toString()
                StringDecoder.decode(-237104783991047749L)
                return
            }
            if (inmobi.request.listener != null) {
                inmobi.request.listener!!.onAdClose()
            }
        }

        /**
         * Later displays of the same instance pass through without reporting, because isFirstShow
         * stays true.
         */
        override fun onAdDisplayed(inMobiBanner: InMobiBanner) {
            super.onAdDisplayed(inMobiBanner)
            StringDecoder.decode(-237104040961705541L)
            if (inmobi.activity.isDestroyed) {
                inmobi.activity.javaClass.toString()
                StringDecoder.decode(-237104126861051461L)
                return
            }
            if (!inmobi.isFirstShow) {
                inmobi.isFirstShow = true
                if (AppController.getInstance().logger != null) {
                    LogStatistics.reportEventWithFourPairs(StringDecoder.decode(-237104156925822533L),
                        StringDecoder.decode(-237104174105691717L),
                        inmobi.page,
                        StringDecoder.decode(-237104195580528197L),
                        PlatformName.getName(inmobi.adsStatus.name), StringDecoder.decode(-237104238530201157L), PlatformType.getName(
                            inmobi.adsStatus.type
                        ), StringDecoder.decode(-237104272889939525L),
                        StringDecoder.decode(-237104324429547077L)
                    )
                    AdClickReporter.cacheRequest(
                        inmobi.activity,
                        inmobi.page,
                        StringDecoder.decode(-237104358789285445L), PlatformName.getName(
                            inmobi.adsStatus.name
                        ), PlatformType.getName(inmobi.adsStatus.type),
                        inmobi.adid
                    )
                }
                if (inmobi.request.listener != null) {
                    inmobi.request.listener!!.onAdShown(inmobi.page)
                }

                // Runs at most once per BannerInmobi instance, alongside the first-show report.
                inmobi.request.incrementDayCount()
            }
        }

        /**
         * The view is destroyed before choosing a path, so a retry never reuses this banner.
         */
        override fun onAdLoadFailed(
            inMobiBanner: InMobiBanner,
            status: InMobiAdRequestStatus
        ) {
            super.onAdLoadFailed(inMobiBanner, status)
            StringDecoder.decode(-237103744608962117L)
                .toString() + status.message
            inmobi.onDestroy()
            if (!inmobi.isFirstShow) {
                try {
                    inmobi.loader.loadAd(inmobi.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (inmobi.request.listener != null) {
                    inmobi.request.listener!!.onAdFailed()
                }
            }
        }

        override fun onAdLoadSucceeded(
            inMobiBanner: InMobiBanner,
            info: AdMetaInfo
        ) {
            super.onAdLoadSucceeded(inMobiBanner, info)
            // The timeout is cancelled before any other check, so it is stopped even when the
            // result is then thrown away.
            inmobi.cancelTimeout()
            StringDecoder.decode(-237103869163013701L)
            // A late success for a destroyed activity or a destroyed instance only releases the
            // view.
            if (inmobi.activity.isDestroyed || inmobi.isDestroy) {
                inmobi.onDestroy()
                StringDecoder.decode(-237103955062359621L)
                return
            }
            // A banner that already has a parent is detached; if that parent is still attached to
            // a window it is put straight back there and onAdRendered is not called.
            var paretntView: ViewGroup? = null
            if (inmobi.imobiBannerView != null && inmobi.imobiBannerView!!.parent != null) {
                paretntView = inmobi.imobiBannerView!!.parent as ViewGroup
                if (paretntView != null) paretntView.removeView(inmobi.imobiBannerView)
            }
            if (paretntView != null && paretntView.isAttachedToWindow) {
                paretntView.addView(inmobi.imobiBannerView)
            } else {
                // Otherwise the banner is wrapped by addBannerMargin, given a fixed height and
                // passed to the listener for placement.
                val view = inmobi.addBannerMargin(inmobi.imobiBannerView)
                // Height is 70 dp for the banner format and 250 dp otherwise, converted to pixels
                // through AdDisplayLimiter.dpToPx.
                val bHeight: Int = if (inmobi.isBanner) {
                    AdDisplayLimiter.dpToPx(
                        inmobi.activity,
                        70
                    )
                } else {
                    AdDisplayLimiter.dpToPx(inmobi.activity, 250)
                }
                var params = view.layoutParams
                // New params use -1 (MATCH_PARENT) width; existing params keep their width and
                // only the height is replaced.
                if (null == params) {
                    params = ViewGroup.LayoutParams(-1, bHeight)
                }
                params.height = bHeight
                view.layoutParams = params
                if (inmobi.request.listener != null) {
                    inmobi.request.listener!!
                        .onAdRendered(inmobi, view)
                }
            }
            // Runs on both placement paths and expects imobiBannerView to be non-null at this
            // point.
            inmobi.imobiBannerView!!.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS)
        }
    }
}
