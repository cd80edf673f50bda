/*
 * Relays AdMob full-screen events for one OpenAdmob wrapper to the request's AdListener2, to the
 * statistics logger and to the shared OpenAdmob.cache. The wrapper is its only state: each
 * callback reads the wrapper's page, adid and adsStatus, and some of them clear its admobOpenAd.
 * The reference is dropped when the ad is dismissed, fails to show or is clicked. An impression
 * and a dismissal both remove the adid from the cache, so a shown ad is not offered again. An
 * impression also counts toward the request's daily tally through incrementDayCount.
 */
package com.melvalia.today.`fun`.adplatform.open

import app.ads.limit.AdListener2
import app.helper.AdClickReporter
import app.helper.UsageLimiter
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Bound to one wrapper when its ad loads, and every callback acts on that wrapper's fields.
 */
class AdmobFullScreenCallback(val admob: OpenAdmob) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        StringDecoder.decode(-237090683613414981L)
        val session = AppController.getInstance().session
        // Once the ad closes the reference is dropped, so a later show() on this wrapper does
        // nothing because it calls admobOpenAd?.show.
        admob.admobOpenAd = null
        val listener: AdListener2? = admob.request.listener
        if (listener != null) {
            admob.adsStatus
            admob.page
            admob.adid
            listener.onAdClose()
        }
        // If onAdImpression already removed the entry, this second removal leaves the map
        // unchanged.
        OpenAdmob.cache.remove(admob.adid)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // Only the reference is cleared here, so the cache entry under adid and the listener are
        // left as they are.
        admob.admobOpenAd = null
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        StringDecoder.decode(-237090516109690437L)
        val session = AppController.getInstance().session
    }

    override fun onAdClicked() {
        super.onAdClicked()
        StringDecoder.decode(-237090241231783493L)
        val session = AppController.getInstance().session
        // The click is counted before the session check, so it is counted even when no session
        // exists.
        UsageLimiter.incrementFourthCount()
        // The statistics event and the cached click request are both sent only while the
        // controller holds a session.
        if (AppController.getInstance().session != null) {
            LogStatistics.reportEventWithFourPairs(
                StringDecoder.decode(-237090301361325637L), StringDecoder.decode(
                    -237090318541194821L
                ), admob.page, StringDecoder.decode(-237090340016031301L), PlatformName.getName(
                    admob.adsStatus.name
                ), StringDecoder.decode(-237090382965704261L), PlatformType.getName(
                    admob.adsStatus
                        .type
                ), StringDecoder.decode(-237090417325442629L), StringDecoder.decode(
                    -237090468865050181L
                )
            )

            AdClickReporter.cacheRequest(
                admob.activity, admob.page, StringDecoder.decode(-237090494634853957L), PlatformName.getName(
                    admob.adsStatus.name
                ),
                PlatformType.getName(admob.adsStatus.type), admob.adid
            )
        }
        // After a click, show() on this wrapper does nothing, though any cache entry for the adid
        // stays.
        admob.admobOpenAd = null
        val listener: AdListener2? = admob.request.listener
        if (listener != null) {
            admob.adsStatus
            admob.page
            admob.adid
            listener.onAdClicked()
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        StringDecoder.decode(-237090868297008709L)
        val session = AppController.getInstance().session
        // The entry is removed before reporting, so an ad that has been seen is no longer found by
        // adid.
        OpenAdmob.cache.remove(admob.adid)
        if (AppController.getInstance().session != null) {
            LogStatistics.reportEventWithFourPairs(
                StringDecoder.decode(-237090937016485445L), StringDecoder.decode(
                    -237090954196354629L
                ), admob.page, StringDecoder.decode(-237090975671191109L), PlatformName.getName(
                    admob.adsStatus.name
                ), StringDecoder.decode(-237091018620864069L), PlatformType.getName(
                    admob.adsStatus
                        .type
                ), StringDecoder.decode(-237091052980602437L), StringDecoder.decode(
                    -237091104520209989L
                )
            )
        }

        val listener: AdListener2? = admob.request.listener
        if (listener != null) {
            admob.adsStatus
            val page = admob.page
            admob.adid
            listener.onAdShown(page)
        }
        // Counted on every impression, whether or not a session or listener exists.
        admob.request.incrementDayCount()
    }
}
