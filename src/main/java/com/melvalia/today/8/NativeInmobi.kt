/*
 * Loads one InMobi native ad for a page slot and turns it into a filled view for the request's
 * listener. load initializes the InMobi SDK when needed and then calls loadRequest, which builds
 * an InMobiNative on the UI thread with an InmobiAdEventListener attached. That listener receives
 * the SDK callbacks: on success it inflates a layout chosen by the request's position, fills it
 * from the ad and passes it to the request's listener; on failure, or on an SDK init error, the
 * request goes back to loader.loadAd. Impressions and clicks are reported to statistics only while
 * a session exists, and only impressions increment the request's day count.
 */
package com.melvalia.today.`fun`.adplatform.nativead

import app.statistics2.LogStatistics
import com.melvalia.today.`8`.BaseNativeUtils
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener
import com.inmobi.ads.listeners.VideoEventListener
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.state.AppController
import app.ads.state.FeatureGate
import app.strings2.StringDecoder.decode
import app.helper.AdClickReporter
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects

/**
 * The constructor arguments go unchanged to BaseNativeUtils; adid must be numeric text, because
 * loadRequest converts it with toLong.
 */
class NativeInmobi(activity: Activity, page: String, adid: String, status: LogStatus, loader: AdDispatcher, request: AdQuotaManager)
    : BaseNativeUtils(activity, page, adid, status, loader, request){

    /**
     * Assigned in loadRequest's posted block and again in onAdLoadSucceeded, then destroyed by
     * onDestroy; it stays null until the posted block has run.
     */
    var inmobiNative: InMobiNative? = null
    /**
     * Holds the listener given to InMobiNative, and that listener keeps a reference back to this
     * object through its inmobi field.
     */
    var inmobiAdLoader: NativeAdEventListener? = null

    override fun load() {
        // With the SDK already initialized the request is made at once; otherwise it is made from
        // the init callback, so no InMobiNative is created before init finishes.
        if (InMobiSdk.isSDKInitialized()) {
            loadRequest()
        } else {
            // The consent object marks GDPR consent as not available and adds two more entries; a
            // JSONException is only printed, and init still runs with whatever entries were added.
            val consentObject = JSONObject()
            try {
                consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, false)
                consentObject.put(decode(-237032796044199493), decode(-237032817519035973))
                consentObject.put(InMobiSdk.IM_GDPR_CONSENT_IAB, decode(-237032826108970565))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val applicationContext = activity.applicationContext
            // Reads the session, which may be absent, before InMobiSdk.init is reached.
            AppController.getInstance().session
            InMobiSdk.init(applicationContext, "YOUR_INMOBI_ACCOUNT_ID", consentObject, object: SdkInitializationListener {
                // An init error does not retry InMobi; it passes the request to loader.loadAd, and
                // any exception from that is printed and dropped.
                override fun onInitializationComplete(e: Error?) {
                    if (e != null) {
                        "${decode(-237034325052556869)}${e.message}"
                        AppController.getInstance().session
                        try {
                            loader.loadAd(request)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        decode(-237034385182099013)
                        AppController.getInstance().session
                        loadRequest()
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call leaves a destroy before loadRequest's block has run as a no-op for the ad
        // object.
        inmobiNative?.destroy()
    }

    fun loadRequest() {
        // StatManager.getInstance() must not be null, or the !! throws before anything is posted;
        // the InMobiNative is created and loaded inside the posted block on the UI thread.
        StatManager.getInstance()!!.postRunOnUiThread {
            inmobiAdLoader = InmobiAdEventListener(this)
            // A non-numeric adid makes toLong throw NumberFormatException inside the posted block,
            // so no ad is created.
            inmobiNative = InMobiNative(activity, adid.toLong(), inmobiAdLoader!!)
            inmobiNative?.setVideoEventListener(InmobiVideoEventListener())
            inmobiNative?.load()
        }
    }

    /**
     * Each video callback calls super and reads the session; none of them changes the ad, the
     * request or the quota.
     */
    class InmobiVideoEventListener : VideoEventListener() {

        override fun onAudioStateChanged(inmobiNative: InMobiNative, playAudio: Boolean) {
            super.onAudioStateChanged(inmobiNative, playAudio)
            decode(-237024962023851589)
            AppController.getInstance().session
        }

        override fun onVideoCompleted(inmobiNative: InMobiNative) {
            super.onVideoCompleted(inmobiNative)
            decode(-237024584066729541)
            AppController.getInstance().session
        }

        override fun onVideoSkipped(inmobiNative: InMobiNative) {
            super.onVideoSkipped(inmobiNative)
            decode(-237024777340257861)
            AppController.getInstance().session
        }
    }

    /**
     * Reaches the owning NativeInmobi for its activity, page, adid, adsStatus, request and loader;
     * every ad-side effect of a callback goes through that reference.
     */
    class InmobiAdEventListener(val inmobi: NativeInmobi) : NativeAdEventListener() {
        override fun onAdImpression(inmobiNative: InMobiNative) {
            super.onAdImpression(inmobiNative)
            decode(-237029939890947653)
            AppController.getInstance().session
            // With the activity destroyed, the impression is not reported, onAdShown is not called
            // and the day count is left as it is.
            if (inmobi.activity.isDestroyed) {
                inmobi.activity.javaClass.toString()
                decode(-237030025790293573)
                AppController.getInstance().session
                return
            }
            // Both reporting calls use adsStatus.name and adsStatus.type, mapped through
            // PlatformName and PlatformType, and run only while a session is present.
            if (AppController.getInstance().session != null) {
                inmobi.adsStatus.apply {
                    LogStatistics.reportEventWithFourPairs(decode(-237030055855064645), decode(-237030073034933829),
                            inmobi.page, decode(-237030094509770309), PlatformName.getName(name), decode(-237030137459443269),
                            PlatformType.getName(type), decode(-237030171819181637), decode(-237030223358789189))
                    AdClickReporter.cacheRequest(inmobi.activity, inmobi.page, decode(-237030257718527557),
                        PlatformName.getName(name),
                        PlatformType.getName(type),
                        inmobi.adid)
                }
            }
            inmobi.request.listener?.let { listener ->
                inmobi.adsStatus
                val page = inmobi.page
                inmobi.adid
                listener.onAdShown(page)
            }
            // Runs after the destroyed-activity return, so only impressions on a live activity
            // count; a missing listener does not stop the increment.
            inmobi.request.incrementDayCount()
            // 展示才计数
        }

        override fun onAdLoadSucceeded(inmobiNative: InMobiNative, info: AdMetaInfo) {
            super.onAdLoadSucceeded(inmobiNative, info)
            decode(-237028024335533637)
            AppController.getInstance().session
            // Stored before the destroyed check so that the onDestroy call below destroys the
            // instance the SDK just delivered.
            inmobi.inmobiNative = inmobiNative
            if (inmobi.activity.isDestroyed || inmobi.isDestroy) {
                inmobi.onDestroy()
                decode(-237028110234879557)
                AppController.getInstance().session
                return
            }
            // Layout is chosen by the request's position
            val nativeViewId = if (inmobi.request.position == 0)
                // Position 0, 1 and 2 select the first, second and third layout; for example
                // position 2 gives native_inmobi_third, and any other position gives resource id
                // 0.
                R.layout.native_inmobi_first else if (inmobi.request.position == 1) R.layout.native_inmobi_second else if (inmobi.request.position == 2) R.layout.native_inmobi_third else 0
            val views =
                LayoutInflater.from(inmobi.activity).inflate(nativeViewId, null, false) as RelativeLayout
            val iconView = views.findViewById<View>(R.id.iv_icon) as ImageView
            AppController.getInstance().session
            // The freshly inflated root has not been measured, so views.width is 0 at this point.
            val primaryView = inmobiNative.getPrimaryViewOfWidth(App.instance, views, views, views.width)
            // The icon load is tied to the activity through Glide.with(activity).
            Glide.with(inmobi.activity).load(inmobiNative.adIconUrl).into(iconView)
            (views.findViewById<View>(R.id.tv_title) as TextView).text = inmobiNative.adTitle
            (views.findViewById<View>(R.id.tv_description) as TextView).text = inmobiNative.adDescription
            (views.findViewById<View>(R.id.btn_download) as TextView).text = inmobiNative.adCtaText
            // With no primary view the media container stays empty, but the title, description and
            // call-to-action text are still filled.
            if (primaryView != null) {
                (views.findViewById<View>(R.id.fl_ads_inside) as RelativeLayout).addView(
                    primaryView
                )
            }
            // The debug button is shown and wired only when a session exists; with no session it
            // keeps its visibility from the layout.
            val session = AppController.getInstance().session
            if (session != null) {
                inmobi.activity
                // Assumes any non-null session is a FeatureGate; another type throws
                // ClassCastException here.
                val debugSession = session as FeatureGate
                views.findViewById<View>(R.id.btn_ad_debug)?.visibility = View.VISIBLE
                views.findViewById<View>(R.id.btn_ad_debug)?.setOnClickListener(debugSession.createClickListener(inmobi.activity))
            }
            if (inmobi.inmobiNative != null) {
                inmobi.request.listener?.let { listener ->
                    inmobi.adsStatus
                    inmobi.page
                    inmobi.adid
                    // The listener receives the owning NativeInmobi and the filled root view; with
                    // no listener the inflated view is not passed anywhere.
                    listener.onAdRendered(inmobi, views)
                }
            } else {
                try {
                    inmobi.loader.loadAd(inmobi.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * A failed load destroys this ad and hands the same request to the loader, so another
         * source can fill the slot.
         */
        override fun onAdLoadFailed(
            inmobiNative: InMobiNative, inMobiAdRequestStatus: InMobiAdRequestStatus) {
            super.onAdLoadFailed(inmobiNative, inMobiAdRequestStatus)
            decode(-237029836811732549)
            Objects.toString(inMobiAdRequestStatus.statusCode)
            inMobiAdRequestStatus.message
            AppController.getInstance().session
            inmobi.onDestroy()
            try {
                inmobi.loader.loadAd(inmobi.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Clicks are reported like impressions, but with no destroyed-activity check and no change
         * to the day count.
         */
        override fun onAdClicked(inmobiNative: InMobiNative) {
            super.onAdClicked(inmobiNative)
            decode(-237030279193364037)
            AppController.getInstance().session
            if (AppController.getInstance().session != null) {
                inmobi.adsStatus.apply {
                    LogStatistics.reportEventWithFourPairs(
                        decode(-237030356502775365),
                        decode(-237030373682644549),
                        inmobi.page, decode(-237030395157481029), PlatformName.getName(
                            name), decode(-237030438107153989),
                        PlatformType.getName(type), decode(-237030472466892357), decode(-237030524006499909))
                    AdClickReporter.cacheRequest(inmobi.activity, inmobi.page, decode(-237030549776303685), PlatformName.getName(name),
                        PlatformType.getName(type),
                        inmobi.adid)
                }
            }
            // The request's listener is told of the click only when one is set.
            inmobi.request.listener?.let { listener ->
                inmobi.adsStatus
                inmobi.page
                inmobi.adid
                listener.onAdClicked()
            }
        }
    }
}
