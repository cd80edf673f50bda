/*
 * Loads a MobileFuse native ad for this slot and passes the filled view to the request's listener.
 * load only schedules loadNativeAd on the UI thread. The SDK listener then picks one of three
 * layouts, fills it through parseAssets, and reports shows and clicks to AdClickReporter and the
 * request listener. On an error or no fill, onDestroy drops the ad and the request goes back to
 * the loader. The nativeAd field is shared by these callbacks; onDestroy nulls it, so work queued
 * after that finds nothing to load.
 */
package com.melvalia.today.`fun`.statistics.platform.nativead

import adclick.UrlClickListener
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.helper.AdClickReporter
import app.strings2.LongEncoder
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`8`.BaseNativeUtils
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.melvalia.today.`fun`.statistics.core.L
import com.melvalia.today.`fun`.statistics.utils.AppConfig
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuseNativeAd
import java.util.Random

class NativeMobileFuse(
    activity: Activity,
    adid: String,
    senseName: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseNativeUtils(activity, adid, senseName, adsStatus, loader, request) {

    var nativeAd: MobileFuseNativeAd? = null
    /**
     * Stays -1 until onAdLoaded picks a layout. Its value is appended to the type in show and
     * click reports, for example "_2" for layout 2.
     */
    var layoutType = -1

    override fun load() {
        // The SDK object is created and loaded inside the posted block, so load returns before any
        // ad request starts.
        StatManager.getInstance()!!.postRunOnUiThread { this.loadNativeAd() }
    }

    fun loadNativeAd() {
        try {
            // Each call replaces the previous instance. The callbacks below read the field as it
            // stands when they fire, not the instance built here.
            nativeAd = MobileFuseNativeAd(activity, adid)
            nativeAd!!.setListener(object : MobileFuseNativeAd.Listener {
                override fun onAdLoaded() {
                    L.log(LongEncoder.encode(521851933132887875L))
                    // If the slot or activity went away while the ad was loading, the ad is
                    // released and the listener is never told about the view.
                    if (activity.isDestroyed || isDestroy) {
                        onDestroy()
                        L.log(LongEncoder.encode(521851830053672771L))
                        return
                    }

                    // Create native ad view
                    val nativeAdView: ViewGroup
                    val inflater = LayoutInflater.from(activity)
                    // Type 0 always uses the white layout. Otherwise a rate of 0 or less gives
                    // layout 1 and a rate above 10 gives layout 2. Between those, nextInt(10)
                    // yields 0 to 9, so a rate of 3 picks layout 1 for 0, 1 and 2, which is about
                    // 30% of the time. A rate of 10 always picks layout 1.
                    if (adsStatus!!.type == 0) {
                        nativeAdView = inflater.inflate(R.layout.ads_native_white_1, null) as ViewGroup
                        layoutType = 0
                    } else if (AppConfig.fl_type_rate <= 0) {
                        nativeAdView = inflater.inflate(R.layout.ads_native_1, null) as ViewGroup
                        layoutType = 1
                    } else if (AppConfig.fl_type_rate > 10) {
                        nativeAdView = inflater.inflate(R.layout.ads_native_2, null) as ViewGroup
                        layoutType = 2
                    } else if (Random().nextInt(10) < AppConfig.fl_type_rate) {
                        nativeAdView = inflater.inflate(R.layout.ads_native_1, null) as ViewGroup
                        layoutType = 1
                    } else {
                        nativeAdView = inflater.inflate(R.layout.ads_native_2, null) as ViewGroup
                        layoutType = 2
                    }

                    // Build out the native ad
                    parseAssets(nativeAdView, nativeAd!!)

                    // Notify completed
                    request.listener?.onAdRendered(this@NativeMobileFuse, nativeAdView)
                }

                override fun onAdRendered() {
                    L.log(LongEncoder.encode(521851636780144451L))

                    // Only the activity is checked here, not isDestroy, so a render that arrives
                    // after onDestroy is still reported.
                    if (activity.isDestroyed) {
                        L.log(activity.javaClass.toString() + LongEncoder.encode(521851533700929347L))
                        return
                    }

                    // Record the show event
                    AdClickReporter.cacheRequest(
                        activity, page, LongEncoder.encode(521851503636158275L), PlatformName.getName(adsStatus!!.name),
                        PlatformType.getName(adsStatus.type) + "_" + layoutType, adid
                    )
                    // Each render is counted toward the day's quota, after the listener has been
                    // told.
                    request.listener?.onAdShown(page)
                    request.incrementDayCount()
                }

                // The failed ad is dropped before the same request goes back to the loader. Loader
                // exceptions are caught so that they do not escape the SDK callback.
                override fun onAdError(adError: AdError) {
                    L.log(LongEncoder.encode(521851233053218627L) + adError.errorMessage)
                    onDestroy()
                    try {
                        loader.loadAd(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdExpired() {
                    L.log(LongEncoder.encode(521851391967008579L))
                }

                override fun onAdClicked() {
                    L.log(LongEncoder.encode(521851495046223683L))

                    // Record the click event
                    AdClickReporter.cacheRequest(
                        activity, page, LongEncoder.encode(521851400556943171L), PlatformName.getName(adsStatus!!.name),
                        PlatformType.getName(adsStatus.type) + "_" + layoutType, adid
                    )
                    // The listener is notified before the delayed reload is queued.
                    request.listener?.onAdClicked()
                    try {
                        // 1500 ms after a click, the ad loads again on the main thread, as the
                        // MobileFuse banner does; nothing loads once onDestroy has dropped it.
                        Handler(Looper.getMainLooper()).postDelayed({ nativeAd?.loadAd() }, 1500)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdNotFilled() {
                    L.log(LongEncoder.encode(521851739859359555L))

                    // Treat onAdNotFilled as a type of onAdError
                    onAdError(AdError.NO_FILL)
                }
            })
            // setListener comes first so that no callback is missed once the request starts.
            nativeAd!!.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
            // A synchronous failure while building or loading falls back to the loader, as
            // onAdError does, but without calling onDestroy.
            try {
                loader.loadAd(request)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Each optional asset is written only when the SDK reports it and the chosen layout has the
     * matching view. A missing text id just leaves that asset out.
     */
    private fun parseAssets(nativeAdView: ViewGroup?, nativeAd: MobileFuseNativeAd) {
        // Locate inner views
        val nativeAdIcon = nativeAdView?.findViewById<ImageView>(R.id.avatar)
        val nativeAdTitle = nativeAdView?.findViewById<TextView>(R.id.title)
        val nativeAdSponsoredText = nativeAdView?.findViewById<TextView>(R.id.sponsored)
        val nativeAdDescription = nativeAdView?.findViewById<TextView>(R.id.desc)
        val nativeAdContent = nativeAdView?.findViewById<FrameLayout>(R.id.ad_content_container)
        val ctaButton = nativeAdView?.findViewById<Button>(R.id.install_button)

        // If the native ad has an icon then show it
        if (nativeAd.hasIcon()) {
            val iconView = nativeAd.iconView
            val iconDrawable = nativeAd.iconDrawable
            if (nativeAdIcon != null) {
                nativeAdIcon.setImageDrawable(iconDrawable)
            }
        }

        // If the native ad has text as title then show it
        if (nativeAd.hasTitle()) {
            val title = nativeAd.getTitle(LongEncoder.encode(521852663277328195L))
            if (nativeAdTitle != null) {
                nativeAdTitle.text = title
            }
        }

        // If the native ad has sponsored text then show it
        if (nativeAd.hasSponsoredText()) {
            val sponsoredText = nativeAd.getSponsoredText(LongEncoder.encode(521852616032687939L))
            if (nativeAdSponsoredText != null) {
                nativeAdSponsoredText.text = sponsoredText
            }
        }

        // If the native ad has a description then show it
        if (nativeAd.hasDescriptionText()) {
            val innerDescriptionText = nativeAd.getDescriptionText(LongEncoder.encode(521852551608178499L))
            if (nativeAdDescription != null) {
                nativeAdDescription.text = innerDescriptionText
            }
        }

        // Register the media view or main content view to display the image or video
        val nativeAdMediaView: View = nativeAd.mainContentView
        // The main content view fills the whole content container.
        val vlp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        nativeAdContent?.addView(nativeAdMediaView, vlp)

        // Set up the CTA button text and click listener
        if (nativeAd.hasCtaButtonText()) {
            val ctaButtonText = nativeAd.getCtaButtonText(LongEncoder.encode(521852478593734467L))
            if (ctaButton != null) {
                ctaButton.text = ctaButtonText
            }
        }
        // The CTA button gets its own UrlClickListener for the display URL. It is not in the list
        // registered with the SDK below.
        if (nativeAd.hasDisplayUrl()) {
            val url = nativeAd.getDisplayUrl(LongEncoder.encode(521852439939028803L))
            if (ctaButton != null) {
                ctaButton.setOnClickListener(UrlClickListener(url, this@NativeMobileFuse))
            }
        }

        // Register public views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdIcon!!)
        clickableViews.add(nativeAdTitle!!)
        clickableViews.add(nativeAdSponsoredText!!)
        clickableViews.add(nativeAdDescription!!)
        nativeAd.registerViewForInteraction(nativeAdMediaView, clickableViews)
    }

    /**
     * The base cleanup runs first. The field is cleared afterwards, so the delayed
     * nativeAd?.loadAd after a click does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeAd = null
    }
}
