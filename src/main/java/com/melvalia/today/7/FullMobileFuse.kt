/*
 * Loads and shows a MobileFuse interstitial for one ad unit, and hands the request back to the
 * dispatcher when loading fails. load posts to the UI thread, initializes the SDK once (tracked by
 * AppController.initialized) and then calls fetchAd. fetchAd first tries to reuse a loaded ad from
 * the shared companion cache keyed by adid, and otherwise creates and loads a new interstitial.
 * The SDK listener drives the rest: a load caches this instance and notifies the request's
 * listener, errors fall back to loader.loadAd unless the timeout already fired, and rendering or
 * expiry clears the cache entry.
 */
package com.melvalia.today.`7`

import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import android.app.Activity
import app.state.AppController
import app.helper.AdClickReporter
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuse
import com.mobilefuse.sdk.MobileFuseInterstitialAd
import com.mobilefuse.sdk.SdkInitListener
import java.util.Date

class FullMobileFuse(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) :
    BaseFullUtils(activity, page, adid, status, loader, request) {
    /**
     * Stays null until fetchAd creates it; it is cleared when the ad closes, and in onDestroy when
     * no cache entry exists for adid.
     */
    var interstitial: MobileFuseInterstitialAd? = null

    /**
     * Carries the adapter so that the result of SDK initialization continues its load flow.
     */
    class InitListener(private val fuse: FullMobileFuse) : SdkInitListener {
        override fun onInitSuccess() {
            // Setting the flag before fetching makes later load calls skip MobileFuse.init and
            // call fetchAd directly.
            AppController.initialized = true
            fuse.fetchAd()
        }

        override fun onInitError() {
            StringDecoder.decode(-237015805153576517L)
            (AppController.getInstance().session)
            // When initialization fails, the request goes back to the dispatcher so another source
            // can be tried; exceptions here are only printed.
            try {
                fuse.loader.loadAd(fuse.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchAd() {
        try {
            // The cast works because only FullMobileFuse instances are put into the cache by this
            // class.
            val fuse: FullMobileFuse? = cache.get(adid) as FullMobileFuse?
            if (fuse != null && System.currentTimeMillis() - fuse.loadTime < 30 * 60 * 1000 && fuse.interstitial != null && fuse.interstitial!!.isLoaded) {
                // The cached instance takes over this caller's activity, page, status, loader and
                // request, so its listener callbacks report against the current request.
                fuse.activity = activity
                fuse.page = page
                fuse.adsStatus = adsStatus
                fuse.loader = loader
                fuse.request = request
                StringDecoder.decode(-237016462283572805L)
                Date(fuse.loadTime).toString()
                (AppController.getInstance().session)
                val listener = request.listener
                // The cached instance, not this one, is passed on, so the caller later shows the
                // reused ad.
                listener?.onAdRendered(fuse, null)
                return
            } else if (fuse != null) {
                StringDecoder.decode(-237016612607428165L)
                (AppController.getInstance().session)
                // A stale or unloaded entry is removed so it cannot be reused.
                cache.remove(adid)
            }
            // The timeout starts before the SDK request; the callbacks below check isTimeout to
            // decide whether their result still counts.
            startTimeout()
            interstitial = MobileFuseInterstitialAd(activity, adid)
            interstitial!!.setListener(object : MobileFuseInterstitialAd.Listener {
                override fun onAdError(e: AdError?) {
                    StringDecoder.decode(-237015586110244421L) + e?.getErrorMessage()
                    (AppController.getInstance().session)
                    onDestroy()
                    // An error after the timeout does not pass the request on again; only an error
                    // before the timeout calls loader.loadAd.
                    if (isTimeout) return
                    try {
                        loader.loadAd(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdLoaded() {
                    StringDecoder.decode(-237014692757046853L)
                    (AppController.getInstance().session)
                    // loadTime and the cache entry are set before the destroyed or timeout check,
                    // so even a late load stays available to a later fetchAd for 30 minutes.
                    loadTime = System.currentTimeMillis()
                    cache.put(adid, this@FullMobileFuse)
                    // onDestroy keeps interstitial here because the cache entry for adid now
                    // exists.
                    if (activity.isDestroyed || isDestroy || isTimeout) {
                        onDestroy()
                        StringDecoder
                            .decode(-237014787246327365L)
                        (AppController.getInstance().session)
                        return
                    } else isFinishLoad = true
                    // The timeout is cancelled only after a load that arrives in time.
                    cancelTimeout()
                    val listener = request.listener
                    listener?.onAdRendered(this@FullMobileFuse, null)
                }

                override fun onAdClosed() {
                    StringDecoder.decode(-237015684894492229L)
                    (AppController.getInstance().session)
                    try {
                        // Clearing the reference makes show do nothing for an ad that has already
                        // closed.
                        interstitial = null
                        val listener = request.listener
                        listener?.onAdClose()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdClicked() {
                    StringDecoder.decode(-237015173793384005L)
                    // The statistics event and the cached click request need a session, but the
                    // listener is told about the click either way.
                    if (AppController.getInstance().session != null) {
                        LogStatistics.reportEventWithFourPairs(
                            StringDecoder.decode(-237015259692729925L),
                            StringDecoder.decode(-237015276872599109L),
                            page,
                            StringDecoder.decode(-237015298347435589L),
                            PlatformName.getName(adsStatus.name),
                            StringDecoder.decode(-237015341297108549L),
                            PlatformType.getName(adsStatus.type),
                            StringDecoder.decode(-237015375656846917L),
                            StringDecoder.decode(-237015427196454469L)
                        )
                        AdClickReporter.cacheRequest(
                            activity, page, StringDecoder
                                .decode(-237015452966258245L), PlatformName.getName(adsStatus.name), PlatformType.getName(adsStatus.type), adid
                        )
                    }
                    val l = request.listener
                    l?.onAdClicked()
                }

                override fun onAdNotFilled() {
                    // No fill takes the same path as an error, including the fallback to the
                    // dispatcher.
                    onAdError(AdError.NO_FILL)
                }

                override fun onAdExpired() {
                    StringDecoder.decode(-237015461556192837L)
                    (AppController.getInstance().session)
                    // An expired ad is removed so that fetchAd cannot hand it out again.
                    cache.remove(adid)
                }

                override fun onAdRendered() {
                    StringDecoder.decode(-237014868850705989L)
                    // Statistics, the shown callback and the daily count run only with a session,
                    // while the cache entry is removed in every case so a displayed ad is never
                    // reused.
                    if (AppController.getInstance().session != null) {
                        LogStatistics.reportEventWithFourPairs(
                            StringDecoder.decode(-237014963339986501L),
                            StringDecoder.decode(-237014980519855685L),
                            page,
                            StringDecoder.decode(-237015001994692165L),
                            PlatformName.getName(adsStatus.name),
                            StringDecoder.decode(-237015044944365125L),
                            PlatformType.getName(adsStatus.type),
                            StringDecoder.decode(-237015079304103493L),
                            StringDecoder.decode(-237015130843711045L)
                        )

                        AdClickReporter.cacheRequest(
                            activity, page, StringDecoder
                                .decode(-237015165203449413L), PlatformName.getName(adsStatus.name), PlatformType.getName(adsStatus.type), adid
                        )
                        val listener = request.listener
                        listener?.onAdShown(page)
                        request.incrementDayCount()
                    }
                    cache.remove(adid)
                }
            })
            interstitial!!.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                loader.loadAd(request)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * interstitial is kept whenever any entry exists for adid, which after a load may be this
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        if (cache.get(adid) == null) {
            interstitial = null
        }
    }

    /**
     * Does nothing until the SDK reports the ad as loaded.
     */
    override fun show() {
        if (interstitial != null && interstitial!!.isLoaded) {
            interstitial!!.showAd()
        }
    }

    /**
     * SDK initialization and ad creation both run inside the posted Runnable on the UI thread.
     */
    override fun load() {
        val MainHandler = StatManager.getInstance()
        MainHandler.postRunOnUiThread(
            Runnable {
                if (!AppController.initialized) {
                    MobileFuse.init(activity, InitListener(this))
                } else {
                    fetchAd()
                }
            })
    }

    /**
     * One unsynchronized map is shared by all instances and is read and written from fetchAd and
     * the SDK callbacks.
     */
    companion object {
        // Loaded ads by ad unit id, reused for up to 30 minutes
        val cache = LinkedHashMap<String, Any>()
    }
}
