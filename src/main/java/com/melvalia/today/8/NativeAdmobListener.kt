/*
 * Relays Google Mobile Ads events for one NativeAdmob to usage counters, statistics logging and
 * the request's own listener. Clicks and impressions raise separate UsageLimiter counts. Only
 * while a session exists, they also report an event tagged with the page, platform name and
 * platform type, and a click additionally caches a click report. A failed load destroys the ad and
 * hands the same request back to the dispatcher. Several decode calls and session reads discard
 * their results.
 */
package com.melvalia.today.`8`

import app.helper.AdClickReporter
import app.helper.UsageLimiter
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdmobListener(private val admob: NativeAdmob) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        StringDecoder.decode(-237026907644036677L)
        val st = AppController.getInstance().session
        // This count runs before the session check, so a click is counted even when no session
        // exists.
        UsageLimiter.incrementFourthCount()
        if (AppController.getInstance().session != null) {
            LogStatistics.reportEventWithFourPairs(
                StringDecoder.decode(-237026980658480709L), StringDecoder.decode(-237026997838349893L),
                admob.page, StringDecoder.decode(-237027019313186373L),
                PlatformName.getName(admob.adsStatus.name), StringDecoder.decode(-237027062262859333L),
                PlatformType.getName(admob.adsStatus.type), StringDecoder.decode(-237027096622597701L),
                StringDecoder.decode(-237027148162205253L)
            )
            AdClickReporter.cacheRequest(
                admob.activity, admob.page, StringDecoder.decode(-237027173932009029L),
                PlatformName.getName(admob.adsStatus.name),
                PlatformType.getName(admob.adsStatus.type),
                admob.adid
            )
        }
        // The request listener hears of the click whether or not a session exists; a null listener
        // is skipped.
        val listener = admob.request.listener
        listener?.onAdClicked()

    }

    override fun onAdClosed() {
        super.onAdClosed()
        StringDecoder.decode(-237026271988876869L)
        val st = AppController.getInstance().session
        val listener = admob.request.listener
        listener?.onAdClose()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        StringDecoder.decode(-237026186089530949L) + loadAdError.message
        val st = AppController.getInstance().session
        // The failed ad is released before the same request is dispatched again; any exception
        // from the dispatcher is printed and swallowed.
        admob.onDestroy()
        try {
            admob.loader.loadAd(admob.request)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        StringDecoder.decode(-237026594111424069L)
        val st = AppController.getInstance().session
        // This count runs before the destroyed-activity check, so an impression on a finished
        // activity is still counted.
        UsageLimiter.incrementThirdCount()
        if(admob.activity.isDestroyed){
            admob.activity.javaClass.toString()
            StringDecoder.decode(-237026675715802693L)
            AppController.getInstance().session
            // Returning here skips the event report, the onAdShown callback and the day count.
            return
        }
        if (AppController.getInstance().session != null) {
            LogStatistics.reportEventWithFourPairs(
                StringDecoder.decode(-237026705780573765L), StringDecoder.decode(-237026722960442949L),
                admob.page, StringDecoder.decode(-237026744435279429L),
                PlatformName.getName(admob.adsStatus.name), StringDecoder.decode(-237026787384952389L),
                PlatformType.getName(admob.adsStatus.type), StringDecoder.decode(-237026821744690757L),
                StringDecoder.decode(-237026873284298309L)
            )
        }
        admob.request.listener?.onAdShown(admob.page)
        // The day count rises on every impression that gets past the destroyed-activity check,
        // with or without a session.
        admob.request.incrementDayCount()
    }


    /**
     * Loading and opening change no state; they only decode a string and read the session.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        StringDecoder.decode(-237026486737241669L)
        val st = AppController.getInstance().session
    }

    override fun onAdOpened() {
        super.onAdOpened()
        StringDecoder.decode(-237026379363059269L)
        val st = AppController.getInstance().session
    }
}
