/*
 * Wraps a Mintegral splash handler as an open ad. load queues its work on the UI thread, and the
 * nested LoadListener and ShowListener receive SDK callbacks and update the wrapper. A successful
 * load sets hasAd, stamps loadTime and stores the wrapper in the companion cache under its adid. A
 * show, a failed show or a dismissal clears hasAd and drops that entry. The cache also decides who
 * owns the SDK handler: onDestroy releases mtgOpenAd only when this instance is not the cached
 * entry for its adid. Shows and clicks are reported to statistics and forwarded to the request's
 * listener.
 */
package com.melvalia.today.`9`

import com.melvalia.today.`fun`.adplatform.open.BaseOpenUtils
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import android.app.Activity
import androidx.camera.camera2.internal.o00Oo00
import app.state.AppController
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import app.helper.AdClickReporter
import java.util.Objects

class OpenMintegral(activity: Activity, page:String, adid: String, adsStatus: LogStatus, dispatcher: AdDispatcher, quotaManager: AdQuotaManager) : BaseOpenUtils(activity, page, adid, adsStatus, dispatcher, quotaManager) {

    companion object {
        /**
         * Shared by all instances and keyed by adid, so a later successful load for the same adid
         * overwrites the earlier wrapper. That replaced wrapper then fails the identity check and
         * releases its handler when its onDestroy runs.
         */
        val cache: LinkedHashMap<String, OpenMintegral> = LinkedHashMap<String, OpenMintegral>()
    }

    var mtgOpenAd: MBSplashHandler? = null

    var hasAd: Boolean = false

    override fun show() {
        // All four conditions must hold. Otherwise the call does nothing and fires no callback, so
        // the caller gets no signal for an ad that is not ready or was already shown.
        if (mtgOpenAd != null && mtgOpenAd!!.isReady() && hasAd && this.adLayout != null) {
            mtgOpenAd!!.show(this.adLayout)
        }
    }

    override fun load() {
        // The load is not started here directly; a task built from this wrapper is queued on the
        // UI thread through StatManager.
        StatManager.getInstance()!!.postRunOnUiThread(o00Oo00(this, 1))
    }

    class LoadListener constructor(@JvmField val mintegral: OpenMintegral) : MBSplashLoadListener {
        override fun onLoadSuccessed(ids: MBridgeIds?, i: Int) {
            // the decoded text and the config value are read but not used
            StringDecoder.decode(-237089987828713029L)
            AppController.getInstance().config
            mintegral.hasAd = true
            mintegral.loadTime = System.currentTimeMillis()
            // The entry is added before the destroyed check; a destroyed wrapper takes it out again
            // so the onDestroy call below releases mtgOpenAd.
            cache.put(mintegral.adid, mintegral)
            if (mintegral.activity.isDestroyed || mintegral.isDestroy) {
                cache.remove(mintegral.adid)
                mintegral.onDestroy()
                StringDecoder.decode(-237090073728058949L)
                AppController.getInstance().config
                return
            }
            // Only the request listener hears about the render. With no listener, the ad stays
            // cached and ready for a later show().
            val listener = mintegral.request.listener
            if (listener != null) {
                listener.onAdRendered(
                    mintegral,
                    null
                )
                return
            }
        }

        override fun onLoadFailed(ids: MBridgeIds?, s: String?, i: Int) {
            StringDecoder.decode(-237090146742502981L)
            AppController.getInstance().config
            // hasAd is cleared and onDestroy runs before the retry, so the handler is released
            // unless this instance is still the cached entry from an earlier load. Exceptions from
            // the loader's retry are only printed, so a failing retry ends the chain quietly.
            mintegral.hasAd = false
            mintegral.onDestroy()
            try {
                mintegral.loader.loadAd(mintegral.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        override fun isSupportZoomOut(ids: MBridgeIds?, b: Boolean) {
        }
    }

    class ShowListener constructor(@JvmField val mintegral: OpenMintegral) : MBSplashShowListener {
        override fun onShowSuccessed(ids: MBridgeIds?) {
            StringDecoder.decode(-237087488157746757L)
            AppController.getInstance().config
            // Clearing hasAd and the cache entry right after a show makes the ad single-use. A
            // second show() does nothing, and the next onDestroy releases the handler.
            mintegral.hasAd = false
            cache.remove(mintegral.adid)
            // Statistics and click-cache reporting run only when the app config exists. The
            // listener callback and the day count below run either way.
            if (AppController.getInstance().config != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237087578352059973L),
                    StringDecoder.decode(-237087595531929157L),
                    mintegral.page,
                    StringDecoder.decode(-237087617006765637L),
                    PlatformName.getName(mintegral.adsStatus.name),
                    StringDecoder.decode(-237087659956438597L),
                    PlatformType.getName(mintegral.adsStatus.type),
                    StringDecoder.decode(-237087694316176965L),
                    StringDecoder.decode(-237087745855784517L)
                )
                AdClickReporter.cacheRequest(
                    mintegral.activity, mintegral.page,
                    StringDecoder.decode(-237087780215522885L),
                    PlatformName.getName(mintegral.adsStatus.name),
                    PlatformType.getName(mintegral.adsStatus.type),
                    mintegral.adid
                )
            }
            val listener = mintegral.request.listener
            if (listener != null) {
                listener.onAdShown(mintegral.page)
            }
            // The day count goes up on every successful show, after the listener has been told.
            mintegral.request.incrementDayCount()
        }

        override fun onShowFailed(ids: MBridgeIds?, s: String?) {
            StringDecoder.decode(-237087788805457477L)
            Objects.toString(ids)
            AppController.getInstance().config
            // A failed show clears the flag and drops the cache entry, so onDestroy releases the
            // handler.
            mintegral.hasAd = false
            cache.remove(mintegral.adid)
        }

        override fun onAdClicked(ids: MBridgeIds?) {
            StringDecoder.decode(-237088020733691461L)
            AppController.getInstance().config
            // As with shows, reporting depends on the config being present, while the listener's
            // onAdClicked is called regardless. Clicks do not touch hasAd or the cache.
            if (AppController.getInstance().config != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237088102338070085L),
                    StringDecoder.decode(-237088119517939269L),
                    mintegral.page,
                    StringDecoder.decode(-237088140992775749L),
                    PlatformName.getName(mintegral.adsStatus.name),
                    StringDecoder.decode(-237088183942448709L),
                    PlatformType.getName(mintegral.adsStatus.type),
                    StringDecoder.decode(-237088218302187077L),
                    StringDecoder.decode(-237088269841794629L)
                )
                AdClickReporter.cacheRequest(
                    mintegral.activity, mintegral.page,
                    StringDecoder.decode(-237088295611598405L),
                    PlatformName.getName(mintegral.adsStatus.name),
                    PlatformType.getName(mintegral.adsStatus.type),
                    mintegral.adid
                )
            }
            val listener = mintegral.request.listener
            if (listener != null) {
                listener.onAdClicked()
            }
        }

        override fun onDismiss(ids: MBridgeIds?, i: Int) {
            StringDecoder.decode(-237087909064541765L)
            AppController.getInstance().config
            // A dismissal frees the cache slot the same way a show does, then tells the listener
            // the ad closed.
            mintegral.hasAd = false
            cache.remove(mintegral.adid)
            val listener = mintegral.request.listener
            if (listener != null) {
                listener.onAdClose()
            }
        }

        override fun onZoomOutPlayStart(ids: MBridgeIds?) {
            StringDecoder.decode(-237088407280748101L)
            AppController.getInstance().config
        }

        override fun onZoomOutPlayFinish(ids: MBridgeIds?) {
            StringDecoder.decode(-237088553309636165L)
            AppController.getInstance().config
        }

        override fun onAdTick(ids: MBridgeIds?, l: Long) {
            StringDecoder.decode(-237088304201532997L)
            AppController.getInstance().config
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The SDK handler is kept while this instance is the cached entry for its adid. It is
        // destroyed and nulled otherwise.
        if (cache[this.adid] !== this) {
            if (mtgOpenAd != null) {
                mtgOpenAd!!.onDestroy()
            }
            mtgOpenAd = null
        }
    }
}
