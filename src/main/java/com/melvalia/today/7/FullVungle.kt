/*
 * Wraps a Vungle placement in the BaseFullUtils flow: load initialises the SDK if needed and then
 * posts a VungleLoadTask to the UI thread through StatManager, LoadCallback records the result,
 * and show plays the ad when Vungle reports it can. A companion cache keyed by placement id and
 * shared by every instance holds loads that arrived in time, and entries are removed when the ad
 * is viewed or ends. Load and play errors destroy the instance and, unless it already timed out,
 * hand the request back to loader.loadAd. onDestroy uses the cache to decide whether isLoadAds is
 * cleared.
 */
package com.melvalia.today.`fun`.adplatform.full

import app.statistics2.LogStatistics
import android.app.Activity
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.vungle.warren.InitCallback
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import app.helper.AdClickReporter
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.state.AppController
import app.strings2.StringDecoder
import app.ads.VungleLoadTask

class FullVungle(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseFullUtils(activity, page, adid, status, loader, request) {
    /**
     * Set true by LoadCallback.onAdLoad on every load, even one that is then discarded; onDestroy
     * resets it only when no cached entry exists for adid.
     */
    var isLoadAds = false

    companion object {
        /**
         * Because the map lives in the companion, two instances with the same adid overwrite each
         * other's entry; linkedMapOf keeps insertion order.
         */
        private val cache: MutableMap<String, FullVungle> = linkedMapOf()
    }

    override fun load() {

        // With the SDK already up the load request goes out at once; otherwise it waits for init's
        // onSuccess.
        if (Vungle.isInitialized()) {
            loadRequest()
        } else {
            // A null session does not stop Vungle.init from being reached.
            AppController.getInstance().session
            Vungle.init(
                "YOUR_VUNGLE_APP_ID",
                activity.applicationContext,
                object : InitCallback {
                    override fun onSuccess() {
                        StringDecoder.decode(-237010376314914373L) // log message, not printed
                        loadRequest()
                    }

                    // An init failure does not retry init; the request is passed to the
                    // dispatcher, and any exception it throws is printed instead of escaping into
                    // the SDK callback.
                    override fun onError(exception: VungleException?) {
                        exception?.run {
                            printStackTrace()
                            StringDecoder.decode(-237010436444456517L) + message // log message, not printed
                        }
                        try {
                            loader.loadAd(request)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAutoCacheAdAvailable(placementId: String?) {
                        StringDecoder.decode(-237010496573998661L) // log message, not printed
                    }
                })
        }
    }

    /**
     * The !! throws if StatManager.getInstance returns null; the task receives this instance.
     */
    fun loadRequest() {
        StatManager.getInstance()!!.postRunOnUiThread(VungleLoadTask(this))
    }

    /**
     * Reports one placement load to a FullVungle: on success the ad is either discarded (activity
     * destroyed, instance destroyed or timed out) or cached and announced through onAdRendered.
     */
    class LoadCallback(private val vungle: FullVungle) : LoadAdCallback {

        override fun onAdLoad(placementId: String) {
            StringDecoder.decode(-237020924754593349L) // log message, not printed
            // loadTime is stamped even for a load that is discarded just below.
            vungle.loadTime = System.currentTimeMillis()
            vungle.isLoadAds = true
            if (vungle.activity.isDestroyed || vungle.isDestroy || vungle.isTimeout) {
                vungle.onDestroy()
                StringDecoder.decode(-237021002064004677L) // log message, not printed
                return
            }
            // Only a kept load is cached, so onDestroy above clears isLoadAds for a late one.
            cache[vungle.adid] = vungle
            vungle.isFinishLoad = true
            // The timeout is cancelled here only on the kept path; the discard path cancels it
            // inside onDestroy.
            vungle.cancelTimeout()
            vungle.request.listener?.onAdRendered(vungle, null)
        }

        override fun onError(placementId: String, exception: VungleException) {
            StringDecoder.decode(-237021199632500293L) + exception.exceptionCode // log message, not printed
            // onDestroy runs before the timeout check, so cancelTimeout and the isLoadAds reset
            // happen even when this returns early.
            vungle.onDestroy()
            if (vungle.isTimeout) {
                return
            }
            try {
                vungle.loader.loadAd(vungle.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun show() {

        // If the placement cannot play, show does nothing and no listener callback fires.
        if (Vungle.canPlayAd(adid)) {
            Vungle.playAd(adid, null, object : PlayAdCallback {
                override fun onAdViewed(placementId: String?) {
                    StringDecoder.decode(-237018961954539077L) // log message, not printed
                    if (AppController.getInstance().session != null) {
                        LogStatistics.reportEventWithFourPairs(
                            StringDecoder.decode(-237019039263950405L),
                            StringDecoder.decode(-237019056443819589L),
                            page,
                            StringDecoder.decode(-237019077918656069L),
                            PlatformName.getName(adsStatus.name),
                            StringDecoder.decode(-237019120868329029L),
                            PlatformType.getName(adsStatus.type),
                            StringDecoder.decode(-237019155228067397L),
                            StringDecoder.decode(-237019206767674949L)
                        )
                        AdClickReporter.cacheRequest(
                            activity,
                            page,
                            StringDecoder.decode(-237019241127413317L),
                            PlatformName.getName(adsStatus.name),
                            PlatformType.getName(adsStatus.type),
                            adid
                        )
                    }
                    request.listener?.onAdShown(page)
                    request.incrementDayCount()
                    // Viewing consumes the cached load, so a later onDestroy on this instance
                    // clears isLoadAds.
                    cache.remove(adid)
                }

                // This one-argument overload drives closing; the three-argument onAdEnd below is
                // empty.
                override fun onAdEnd(placementId: String?) {
                    StringDecoder.decode(-237018403608790597L) // log message, not printed
                    cache.remove(adid)
                    request.listener?.onAdClose()
                }

                override fun onAdClick(placementId: String?) {
                    StringDecoder.decode(-237018480918201925L) // log message, not printed
                    // Same event and click cache as onAdViewed, but a click changes neither the
                    // day count nor the cache entry.
                    if (AppController.getInstance().session != null) {
                        LogStatistics.reportEventWithFourPairs(
                            StringDecoder.decode(-237018549637678661L),
                            StringDecoder.decode(-237018566817547845L),
                            page,
                            StringDecoder.decode(-237018588292384325L),
                            PlatformName.getName(adsStatus.name),
                            StringDecoder.decode(-237018631242057285L),
                            PlatformType.getName(adsStatus.type),
                            StringDecoder.decode(-237018665601795653L),
                            StringDecoder.decode(-237018717141403205L)
                        )
                        AdClickReporter.cacheRequest(
                            activity,
                            page,
                            StringDecoder.decode(-237018742911206981L),
                            PlatformName.getName(adsStatus.name),
                            PlatformType.getName(adsStatus.type),
                            adid
                        )
                    }
                    request.listener?.onAdClicked()
                }

                override fun onAdLeftApplication(placementId: String?) {

                }

                // Mirrors LoadCallback.onError: a playback failure destroys this instance and
                // re-dispatches the request unless it already timed out.
                override fun onError(placementId: String, exception: VungleException) {
                    StringDecoder.decode(-237018884645127749L) + exception.exceptionCode // log message, not printed
                    onDestroy()
                    if (isTimeout) {
                        return
                    }
                    try {
                        loader.loadAd(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdStart(placementId: String) {

                }

                override fun onAdEnd(
                    placementId: String,
                    completed: Boolean,
                    isCTAClicked: Boolean
                ) {

                }

                override fun creativeId(creativeId: String?) {

                }

                override fun onAdRewarded(placementId: String?) {

                }
            })
        }
    }

    /**
     * Example: a load cached for adid A and then viewed removes A, so onDestroy sets isLoadAds
     * false; if A is still cached, isLoadAds stays true.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        if (cache[adid] == null) {
            isLoadAds = false
        }
    }
}
