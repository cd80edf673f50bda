/*
 * Receives Google Mobile Ads full-screen callbacks for one FullAdmob holder and turns them into
 * bookkeeping on it. Impressions and clicks bump UsageLimiter counters and, only while
 * AppController has a session, send statistics events. A failed show, a dismissal and a click each
 * clear the holder's admobFullAd, so that ad object is not kept for reuse. Shown, closed and
 * clicked events go on to the request listener when one is set.
 */
package com.melvalia.today.`fun`.adplatform.full

import app.statistics2.LogStatistics
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.helper.AdClickReporter
import app.helper.UsageLimiter
import app.state.AppController
import com.melvalia.today.`7`.FullAdmob
import app.strings2.StringDecoder

class AdmobFullCallback(
    private val admob: FullAdmob
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        StringDecoder.decode(-237002623898945093L) // log message, not printed
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // Only the ad reference is dropped here; the listener is not told, so a failed show
        // produces neither onAdShown nor onAdClose.
        admob.admobFullAd = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        StringDecoder.decode(-237002976086263365L) // log message, not printed
        admob.apply {
            UsageLimiter.recordShow()
            // Without a session only the statistics event is skipped; the limiter, listener and
            // day count below still run.
            if (AppController.getInstance().session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237003049100707397L),
                    StringDecoder.decode(-237003066280576581L),
                    page,
                    StringDecoder.decode(-237003087755413061L),
                    PlatformName.getName(adsStatus.name),
                    StringDecoder.decode(-237003130705086021L),
                    PlatformType.getName(adsStatus.type),
                    StringDecoder.decode(-237003165064824389L),
                    StringDecoder.decode(-237003216604431941L)
                )
            }
            request.listener?.onAdShown(page)
            // The day count rises on impression, not in onAdShowedFullScreenContent, so a show
            // that never yields an impression is not counted.
            request.incrementDayCount()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        StringDecoder.decode(-237002791402669637L) // log message, not printed
        // Cleared before the listener runs, so anything it checks on the holder already sees no
        // ad.
        admob.admobFullAd = null
        admob.request.listener?.onAdClose()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        StringDecoder.decode(-237002323251234373L) // log message, not printed
        admob.apply {
            UsageLimiter.incrementFourthCount()
            if (AppController.getInstance().session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237002387675743813L),
                    StringDecoder.decode(-237002404855612997L),
                    page,
                    StringDecoder.decode(-237002426330449477L),
                    PlatformName.getName(adsStatus.name),
                    StringDecoder.decode(-237002469280122437L),
                    PlatformType.getName(adsStatus.type),
                    StringDecoder.decode(-237002503639860805L),
                    StringDecoder.decode(-237002555179468357L)
                )
                // The click is also cached for AdClickReporter with the same page, platform name
                // and type, plus the activity and ad id, again only with a session.
                AdClickReporter.cacheRequest(
                    activity,
                    page,
                    StringDecoder.decode(-237002580949272133L),
                    PlatformName.getName(adsStatus.name),
                    PlatformType.getName(adsStatus.type),
                    adid
                )
            }
            // Dropped on click as well as on dismiss; whichever comes first leaves the holder
            // empty.
            admobFullAd = null
            request.listener?.onAdClicked()
        }
    }
}
