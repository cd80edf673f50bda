/*
 * Wraps an AdMob app-open ad. load() posts a FeatureFlags runnable to the UI thread through
 * StatManager, and AdmobLoadCallback receives the result. On success the callback attaches the
 * full-screen and paid-event listeners. If the activity and the wrapper are still alive, it then
 * caches the wrapper by adid in the shared companion map and tells the request's listener the ad
 * is ready, and show() displays it. On failure the wrapper is released and the request goes back
 * to loader.loadAd.
 */
package com.melvalia.today.`fun`.adplatform.open

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import android.app.Activity
import androidx.camera.core.impl.Oooo000_2
import app.ads.limit.AdListener2
import loader.FeatureFlags
import app.state.AppController
import app.strings2.StringDecoder
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class OpenAdmob(
    activity: Activity,
    page: String,
    adId: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseOpenUtils(activity, page, adId, adsStatus, loader, request) {
    var admobOpenAd: AppOpenAd? = null

    override fun onDestroy() {
        super.onDestroy()
        // The ad is kept while the cache holds a non-null entry under this adid, even one
        // belonging to another wrapper. Otherwise only the reference is dropped.
        if (cache[adid] == null) {
            admobOpenAd = null
        }
    }

    override fun load() {
        checkNotNull(
            StatManager.getInstance()
        ).postRunOnUiThread(
            FeatureFlags(
                this, 0
            )
        )
    }

    override fun show() {
        // Does nothing when no ad has loaded or a dismissal, failed show or click has cleared it.
        admobOpenAd?.show(activity)
    }

    companion object {
        // 已加载的开屏广告，按广告位 id 缓存
        val cache = LinkedHashMap<String?, OpenAdmob?>()
    }

    class AdmobLoadCallback(val admob: OpenAdmob) :
        AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            StringBuilder().append(StringDecoder.decode(-237089103065450053L))
                .append(loadAdError.getMessage())
            val session = AppController.getInstance().session
            admob.admobOpenAd = null
            // The reference was already cleared above, so this runs the base cleanup before the
            // request is handed back.
            admob.onDestroy()
            try {
                // Loader errors are printed and swallowed so they do not escape the SDK callback.
                admob.loader.loadAd(admob.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAdLoaded(ad: AppOpenAd) {
            super.onAdLoaded(ad)
            // Stamped first, so the time is set even when the ad is then released.
            admob.loadTime = System.currentTimeMillis()
            // The full-screen callback is attached before the ad is stored or announced, so events
            // from the first show reach this wrapper.
            ad.setFullScreenContentCallback(AdmobFullScreenCallback(admob))
            admob.admobOpenAd = ad
            if (admob.admobOpenAd != null) {
                admob.admobOpenAd!!.setOnPaidEventListener(
                    Oooo000_2(
                        admob
                    )
                )
            }
            // The listener hears of the ad only while both the activity and the wrapper are alive.
            // Only then is it cached, so the onDestroy in the else branch releases this ad.
            if (!admob.activity.isDestroyed && !admob.isDestroy) {
                cache.put(admob.adid, admob)
                StringDecoder.decode(-237088982806365765L)
                val session = AppController.getInstance().session
                val listener: AdListener2? = admob.request.listener
                if (listener != null) {
                    listener.onAdRendered(admob, null)
                }
            } else {
                admob.onDestroy()
                StringDecoder.decode(-237088922676823621L)
                val session = AppController.getInstance().session
                return
            }
        }
    }
}
