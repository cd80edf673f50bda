/*
 * Wraps an AppLovin MAX app-open ad along the same path as the AdMob wrapper. load() posts a
 * SwitchRunnable to the UI thread, and MaxAdCallback handles the load and display events. A
 * successful load caches the wrapper by adid and notifies the request's listener. A display
 * reports, counts the day and removes the cache entry, a click reports and caches a click request,
 * and hiding destroys the ad and signals close. A failed load destroys the ad and passes the
 * request back to the loader. Whenever this wrapper lets go of the MaxAppOpenAd it calls
 * destroy(), instead of only dropping the reference.
 */
package com.melvalia.today.`fun`.adplatform.open

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import android.app.Activity
import android.text.TextUtils
import app.ads.limit.AdListener2
import app.helper.AdClickReporter
import app.loader.SwitchRunnable
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import java.util.Objects

class OpenMax(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseOpenUtils(activity, page, adid, adsStatus, loader, request) {
    /**
     * Destroyed and cleared on hide, on load failure and in onDestroy when uncached. show() checks
     * it for null and readiness.
     */
    var maxOpenAd: MaxAppOpenAd? = null

    override fun onDestroy() {
        super.onDestroy()
        // Same rule as the AdMob wrapper: the ad survives while the cache has an entry for this
        // adid, and otherwise it is destroyed before the reference is dropped.
        if (cache[adid] == null) {
            maxOpenAd?.destroy()
            maxOpenAd = null
        }
    }

    override fun show() {
        if (maxOpenAd != null) {
            checkNotNull(maxOpenAd)
            // If the ad is not ready, show() does nothing.
            if (maxOpenAd!!.isReady()) {
                // TextUtils.isEmpty is true for null or zero length. Otherwise the page is passed
                // as the placement argument of showAd.
                if (!TextUtils.isEmpty(page)) {
                    checkNotNull(maxOpenAd)
                    maxOpenAd!!.showAd(page)
                } else {
                    checkNotNull(maxOpenAd)
                    maxOpenAd!!.showAd()
                }
            }
        }
    }

    override fun load() {
        checkNotNull(
            StatManager.getInstance()
        ).postRunOnUiThread(
            SwitchRunnable(
                this, 0
            )
        )
    }

    /**
     * Handles every MAX load and display event for one wrapper, reading and updating that
     * wrapper's fields.
     */
    class MaxAdCallback(val max: OpenMax) :
        MaxAdListener {
        //加载成功回调
        override fun onAdLoaded(ad: MaxAd?) {
            StringDecoder.decode(-237085993509127749L)
            Objects.toString(ad)
            val session = AppController.getInstance().session
            // Stamped before the liveness check, so it is set even when the ad is then released.
            max.loadTime = System.currentTimeMillis()
            // The listener is told only when both the activity and the wrapper are still alive.
            // Only then is the ad cached, so the onDestroy below releases a late one.
            if (!max.activity.isDestroyed && !max.isDestroy) {
                cache[max.adid] = max
                val listener: AdListener2? = max.request.listener
                if (listener != null) {
                    listener.onAdRendered(max, null)
                }
            } else {
                max.onDestroy()
                StringDecoder.decode(-237086062228604485L)
                val session2 = AppController.getInstance().session
                return
            }
        }

        //加载失败回调
        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            StringDecoder.decode(-237086732243502661L)
            error?.getMessage()
            val session = AppController.getInstance().session
            // The ad is destroyed here because onDestroy below skips the destroy while the cache
            // still holds this adid.
            if (max.maxOpenAd != null) {
                max.maxOpenAd!!.destroy()
            }
            max.maxOpenAd = null
            max.onDestroy()
            try {
                // As in the AdMob path, loader errors are printed and swallowed inside the SDK
                // callback.
                max.loader.loadAd(max.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
            StringDecoder.decode(-237086800962979397L)
            error?.getMessage()
            // A failed display leaves the ad, the cache entry and the listener untouched.
            val session = AppController.getInstance().session
        }

        override fun onAdDisplayed(ad: MaxAd?) {
            StringDecoder.decode(-237086113768212037L)
            Objects.toString(ad)
            val session = AppController.getInstance().session
            if (AppController.getInstance().session != null) {
                // The platform label carries the network name after a dash. A null ad gives the
                // platform name followed by "-null", since Kotlin string concatenation renders
                // null as "null".
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237086178192721477L), StringDecoder.decode(
                        -237086195372590661L
                    ), max.page, StringDecoder.decode(-237086216847427141L),
                    PlatformName.getName(
                        max.adsStatus.name
                    ) + "-" + ad?.getNetworkName(), StringDecoder.decode(
                        -237086259797100101L
                    ), PlatformType.getName(
                        max.adsStatus.type
                    ), StringDecoder.decode(-237086294156838469L), StringDecoder.decode(
                        -237086345696446021L
                    )
                )
            }
            val listener: AdListener2? = max.request.listener
            if (listener != null) {
                max.adsStatus
                val page = max.page
                max.adid
                listener.onAdShown(page)
            }
            // The daily count rises on every display, with or without a session or listener.
            max.request.incrementDayCount()
            // The entry is removed after the listener is told, so during onAdShown the cache still
            // holds this wrapper.
            cache.remove(max.adid)
        }

        //点击广告回调
        override fun onAdClicked(ad: MaxAd?) {
            StringDecoder.decode(-237086470250497605L)
            Objects.toString(ad)
            val session = AppController.getInstance().session
            if (AppController.getInstance().session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237086530380039749L), StringDecoder.decode(
                        -237086547559908933L
                    ), max.page, StringDecoder.decode(-237086569034745413L),
                    PlatformName.getName(
                        max.adsStatus.name
                    ) + "-" + ad?.getNetworkName(), StringDecoder.decode(
                        -237086611984418373L
                    ), PlatformType.getName(
                        max.adsStatus.type
                    ), StringDecoder.decode(-237086646344156741L), StringDecoder.decode(
                        -237086697883764293L
                    )
                )

                // Sent only with a session, after the statistics event, using the same
                // platform-and-network label.
                AdClickReporter.cacheRequest(
                    max.activity, max.page, StringDecoder.decode(-237086723653568069L),
                    PlatformName.getName(max.adsStatus.name) + "-" + ad?.getNetworkName(),
                    PlatformType.getName(max.adsStatus.type), max.adid
                )
            }
            // Unlike the AdMob click path, the MAX ad is not cleared on click, so it is kept until
            // hidden.
            val listener: AdListener2? = max.request.listener
            if (listener != null) {
                max.adsStatus
                max.page
                max.adid
                listener.onAdClicked()
            }
        }

        //隐藏广告回调，即行为是：不再显示广告了
        override fun onAdHidden(ad: MaxAd?) {
            StringDecoder.decode(-237086380056184389L)
            val session = AppController.getInstance().session
            // After destroy and clearing, a later show() stops at its null check.
            if (max.maxOpenAd != null) {
                max.maxOpenAd!!.destroy()
            }
            max.maxOpenAd = null
            val listener: AdListener2? = max.request.listener
            if (listener != null) {
                max.adsStatus
                max.page
                max.adid
                listener.onAdClose()
            }
            // If onAdDisplayed already removed the entry, this removal leaves the map unchanged.
            cache.remove(max.adid)
        }
    }

    /**
     * Separate from OpenAdmob.cache, though keyed the same way by adid.
     */
    companion object {
        // 已加载的开屏广告，按广告位 id 缓存
        val cache = LinkedHashMap<String?, OpenMax?>()
    }
}
