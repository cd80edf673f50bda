/*
 * Runs a MobileFuse interstitial and keeps loaded instances in a map keyed by ad unit id, so a
 * later request for the same unit can reuse a still valid ad. loadInterstitial checks the cache
 * first. Otherwise it starts the base timeout and loads, and onAdLoaded stores the instance and
 * reports it unless the activity, the destroy flag or the timeout rules that out. Rendering,
 * expiry and a failed reuse check remove the entry. onDestroy keeps the ad object while its
 * instance is still cached.
 */
package com.melvalia.today.`fun`.statistics.platform.full

import android.app.Activity
import com.melvalia.today.`fun`.statistics.StatisticsUtil
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.melvalia.today.`fun`.statistics.core.L
import com.melvalia.today.`fun`.statistics.core.LogRequest
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuseInterstitialAd
import com.mobilefuse.sdk.SdkInitListener
import app.helper.AdClickReporter
import app.strings2.LongEncoder.encode
import java.util.Date

/**
 * MobileFuse interstitial; loaded ads are cached by ad unit id for reuse.
 */
class FullMobileFuse(activity: Activity, senseName: String, adid: String, logStatus: LogStatus,
                     loader: StatisticsUtil, request: LogRequest) :
    BaseFullUtils(activity, senseName, adid, logStatus, loader, request) {
    var interstitial: MobileFuseInterstitialAd? = null

    companion object {
        /**
         * Shared by all instances. It holds one entry per adid, and a newer load for the same unit
         * overwrites the older one.
         */
        private val cache: MutableMap<String, FullMobileFuse> = LinkedHashMap()
    }
    override fun load() {
        StatManager.getInstance()!!.postRunOnUiThread { loadInterstitial() }
    }

    fun loadInterstitial() {
        try {
            val fullCache = cache[adid]
            if (fullCache != null) {
                // Reuse a cached ad of this unit loaded less than 30 minutes ago
                if (System.currentTimeMillis() - fullCache.loadTime < 1800000L && fullCache.interstitial != null && fullCache.interstitial!!.isLoaded) {
                    // The cached instance's listener reads these fields, so later render, click
                    // and close reports go to the new caller.
                    fullCache.activity = activity
                    fullCache.senseName = senseName
                    fullCache.logStatus = logStatus
                    fullCache.loader = loader
                    fullCache.request = request
                    L.log(encode(521853560925493059L) + Date(fullCache.loadTime))
                    // The cached instance is reported, not this one; this instance never loads an
                    // ad of its own.
                    request.logCallback?.onAdLoadWithAdid(fullCache, null, logStatus, senseName, adid)
                    return
                }
                L.log(encode(521853410601637699L))
                cache.remove(adid)
            }
            // The timeout starts before the ad is created; onAdLoaded and onAdError both check
            // isTimeout.
            startTimeout()
            interstitial = MobileFuseInterstitialAd(loader.context, adid)
            interstitial!!.setListener(object : MobileFuseInterstitialAd.Listener {
                override fun onAdLoaded() {
                    L.log(encode(521854604602545987L))
                    loadTime = System.currentTimeMillis()
                    // The instance is cached even when it arrives too late to deliver. A late ad
                    // can therefore still serve the next request, and onDestroy keeps its
                    // interstitial because the entry exists.
                    cache[adid] = this@FullMobileFuse
                    if (!activity.isDestroyed && !isDestroy && !isTimeout) {
                        isFinishLoad = true
                        cancelTimeout()
                        request.logCallback?.onAdLoadWithAdid(this@FullMobileFuse, null, logStatus, senseName, adid)
                    } else {
                        onDestroy()
                        L.log(encode(521854488638428995L))
                    }
                }

                override fun onAdNotFilled() {
                    onAdError(AdError.NO_FILL)
                }

                override fun onAdRendered() {
                    L.log(encode(521854407034050371L))
                    AdClickReporter.cacheRequest(
                        loader.context,
                        senseName,
                        encode(521854312544769859L),
                        PlatformName.getName(logStatus.name),
                        PlatformType.getName(logStatus.type),
                        adid
                    )
                    request.logCallback?.onAdShow(logStatus, senseName, adid)
                    // A rendered ad is used up, so it can no longer be handed to another request.
                    cache.remove(adid)
                }

                override fun onAdClosed() {
                    L.log(encode(521853986127255363L))
                    try {
                        // Clearing the field makes show a no-op until a new load.
                        interstitial = null
                        request.logCallback?.onAdClose(this@FullMobileFuse, logStatus, senseName, adid)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdError(error: AdError?) {
                    L.log(encode(521854084911503171L) + error?.errorMessage)
                    onDestroy()
                    // After a timeout, the error is only logged and the request is not passed to
                    // logEvent.
                    if (isTimeout) return
                    try {
                        loader.logEvent(request)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdExpired() {
                    L.log(encode(521854209465554755L))
                    // An expired ad must not be reused, so its entry is dropped.
                    cache.remove(adid)
                }

                override fun onAdClicked() {
                    L.log(encode(521854303954835267L))
                    AdClickReporter.cacheRequest(
                        loader.context,
                        senseName,
                        encode(521854218055489347L),
                        PlatformName.getName(logStatus.name),
                        PlatformType.getName(logStatus.type),
                        adid
                    )
                    request.logCallback?.onAdClicked(logStatus, senseName, adid)
                }
            })
            interstitial!!.loadAd()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            try {
                loader.logEvent(request)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        if (cache[adid] == null) {
            interstitial = null
        }
    }

    override fun show() {
        // Showing is skipped when no ad has loaded or the ad was cleared on close.
        if (interstitial != null && interstitial!!.isLoaded) {
            interstitial!!.showAd()
        }
    }

    /**
     * Loads the interstitial once the MobileFuse SDK has been initialised.
     */
    class FullMobileFuseInitListener(private val fuse: FullMobileFuse) : SdkInitListener {

        override fun onInitSuccess() {
            // The SDK is marked initialised before the load starts.
            StatManager.isMobileFuseInit = true
            fuse.loadInterstitial()
        }

        override fun onInitError() {
            L.log(encode(521853865868171075L))
            try {
                fuse.loader.logEvent(fuse.request)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
