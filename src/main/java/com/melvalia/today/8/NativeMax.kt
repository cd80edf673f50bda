/*
 * Wraps a MAX native ad in the shared native-ad base class. load posts a task to the UI thread
 * that builds a MaxNativeAdLoader for the ad id and attaches a listener. The listener reports
 * clicks, asks the base class loader to load again on failure, and on success swaps in the new ad
 * before passing the view to the request's listener. maxAdLoader and maxNative are the shared
 * state: every release needs both set, and the listener clears maxNative after releasing it.
 */
package com.melvalia.today.`8`

import com.melvalia.today.`fun`.R
import app.helper.AdClickReporter
import android.app.Activity
import android.view.View
import app.ads.state.FeatureGate
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus

/**
 * Max 原生广告
 */
class NativeMax(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    dispatcher: AdDispatcher,
    quota: AdQuotaManager
) : BaseNativeUtils(activity, page, adid, status, dispatcher, quota) {
    /**
     * Null until the task posted by load runs; each run replaces it with a new loader.
     */
    var maxAdLoader: MaxNativeAdLoader? = null
    /**
     * The ad currently held, set in onNativeAdLoaded and released only through maxAdLoader.
     */
    var maxNative: MaxAd? = null

    override fun onDestroy() {
        super.onDestroy()
        // Releases the held ad only when both a loader and an ad exist; maxNative itself is not
        // cleared here.
        if (maxNative != null && maxAdLoader != null) {
            maxAdLoader?.destroy(maxNative)
        }
    }

    override fun load() {
        // Loader creation and loading are posted to the UI thread through StatManager rather than
        // run on the caller's thread.
        StatManager.getInstance().postRunOnUiThread(MaxNativeTask(this))
    }

    class MaxNativeTask(val nativeMax: NativeMax) : Runnable {
        override fun run() {
            nativeMax.maxAdLoader = MaxNativeAdLoader(nativeMax.adid, nativeMax.activity)
            // The listener is attached before loadAd so the load's callbacks reach this wrapper.
            nativeMax.maxAdLoader?.setNativeAdListener(NativeAdListener(nativeMax))
            nativeMax.maxAdLoader?.loadAd()
        }
    }


    /**
     * Routes MAX callbacks into the wrapper's shared fields and on to the request's listener.
     */
    class NativeAdListener(val nativeMax: NativeMax) : MaxNativeAdListener() {
        override fun onNativeAdClicked(ad: MaxAd?) {
            super.onNativeAdClicked(ad)
            StringDecoder.decode(-237036743119144517L)
            // Reporting happens only while a session exists. The network label is the platform
            // name, a dash, then ad?.networkName, which is written as "null" when ad is null.
            if (AppController.getInstance().session != null) {
                //自定义埋点
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237036807543653957L),
                    StringDecoder.decode(-237036824723523141L),
                    nativeMax.page,
                    StringDecoder.decode(-237036846198359621L),
                    PlatformName.getName(nativeMax.adsStatus.name) + "-" + ad?.networkName,
                    StringDecoder.decode(-237036889148032581L),
                    PlatformType.getName(nativeMax.adsStatus.type),
                    StringDecoder.decode(-237036923507770949L),
                    StringDecoder.decode(-237036975047378501L)
                )
                //自定义上报
                AdClickReporter.cacheRequest(
                    nativeMax.activity, nativeMax.page,
                    StringDecoder.decode(-237037000817182277L),
                    PlatformName.getName(nativeMax.adsStatus.name) + "-" + ad?.networkName,
                    PlatformType.getName(nativeMax.adsStatus.type),
                    nativeMax.adid
                )
            }
            // The click is forwarded to the request's listener whether or not a session exists.
            nativeMax.request.listener?.onAdClicked()
        }

        override fun onNativeAdLoadFailed(s: String?, e: MaxError?) {
            super.onNativeAdLoadFailed(s, e)
            StringBuilder().append(StringDecoder.decode(-237036665809733189L)).append(s).append(" ")
                .append(e?.message)
            if (AppController.getInstance().session != null) {
            }
            // Clearing maxNative after release stops the following onDestroy from releasing the
            // same ad a second time.
            if (nativeMax.maxAdLoader != null && nativeMax.maxNative != null) {
                nativeMax.maxAdLoader?.destroy(nativeMax.maxNative)
                nativeMax.maxNative = null
            }
            // 需要释放
            nativeMax.onDestroy()
            try {
                // Retries the same request through the base class loader; any exception from the
                // retry is printed and not rethrown.
                nativeMax.loader.loadAd(nativeMax.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
            super.onNativeAdLoaded(nativeAdView, ad)
            StringDecoder.decode(-237036532665747013L)
            if (AppController.getInstance().session != null) {
            }
            // Any earlier ad is released before the new one is stored. The !! requires the loader
            // to exist whenever an ad is held.
            if (nativeMax.maxNative != null) {
                nativeMax.maxAdLoader!!.destroy(nativeMax.maxNative)
                nativeMax.maxNative = null
            }
            // If the activity or this wrapper is already destroyed, the new ad is released and
            // nothing is rendered.
            if (nativeMax.activity.isDestroyed || nativeMax.isDestroy) {
                // 释放内存
                nativeMax.maxNative = ad
                // Storing the ad just before this call is what lets onDestroy release it.
                nativeMax.onDestroy()
                StringDecoder.decode(-237036605680191045L)
                if (AppController.getInstance().session != null) {
                }
                return
            }
            nativeMax.maxNative = ad
            val session = AppController.getInstance().session
            if (session != null) {
                // Assumes the session is a FeatureGate; any other type throws
                // ClassCastException.
                val defaultSession = session as FeatureGate
                // 显示广告视图中的按钮并绑定点击事件
                val button = nativeAdView?.findViewById<View>(R.id.btn_ad_debug)
                // The debug button in the ad view is shown and wired up only when a session
                // exists.
                button?.visibility = View.VISIBLE
                nativeAdView?.findViewById<View>(R.id.btn_ad_debug)
                    ?.setOnClickListener(defaultSession.createClickListener(nativeMax.activity))
            }
            // A callback with a null ad is handled like a failure and starts another load;
            // otherwise the view is passed on for rendering.
            if (ad != null) {
                nativeMax.request.listener?.onAdRendered(nativeMax, nativeAdView)
            } else {
                try {
                    nativeMax.loader.loadAd(nativeMax.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
