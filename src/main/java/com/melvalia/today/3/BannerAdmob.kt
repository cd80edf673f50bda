/*
 * Wraps an AdMob AdView banner for one page and ad id, using the activity, page, adid, adsStatus,
 * loader and request held by BaseBannerUtils. load() posts a BannerAdTask for this wrapper to the
 * UI thread, and the nested AdListener then handles the SDK events. A loaded banner is either
 * reattached to its old on-screen parent or wrapped by addBannerMargin, given a fixed 70 dp height
 * and handed to request.listener as rendered. A failed load tears the wrapper down and
 * re-dispatches through loader until the first impression, and reports failure after it.
 * isFirstShow makes the impression counters, UsageLimiter counts and day count fire once per
 * wrapper.
 */
package com.melvalia.today.`3`

import android.app.Activity
import android.view.ViewGroup
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import app.helper.AdClickReporter
import app.helper.UsageLimiter
import app.ads.limit.AdDisplayLimiter
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import app.ads.tasks.BannerAdTask

class BannerAdmob(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseBannerUtils(activity, page, adid, status, loader, request) {
    /**
     * Read by onAdLoaded and destroyed by onDestroy. onDestroy does not reset the field to null.
     */
    var admobBanner: AdView? = null
    /**
     * Set only by onAdImpression. It switches onAdFailedToLoad from retrying to reporting
     * onAdFailed.
     */
    var isFirstShow = false

    override fun onDestroy() {
        super.onDestroy()
        admobBanner?.destroy()
    }

    /**
     * Posts a BannerAdTask built from this wrapper and 0 to the UI thread. The !! throws
     * NullPointerException if StatManager has no instance.
     */
    override fun load() {
        StatManager.getInstance()!!
            .postRunOnUiThread(BannerAdTask(this, 0))
    }

    /**
     * Every callback reaches the app only through admob.request.listener, and a null listener
     * means the event goes nowhere.
     */
    class BannerAdmobListener(val admob: BannerAdmob) : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            StringDecoder.decode(-237102962924914245L)
            val session = AppController.instance.session
            // With a destroyed activity the click is dropped entirely: no counter, no statistics
            // and no forwarding.
            if (admob.activity.isDestroyed) {
                admob.activity.javaClass.toString()
                StringDecoder.decode(-237103035939358277L)
                val session2 = AppController.instance.session
                return
            }
            // Counted before the session check, so clicks are counted even when no statistics are
            // sent.
            UsageLimiter.incrementFourthCount()
            if (AppController.instance.session != null) {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237103066004129349L),
                    StringDecoder.decode(-237103083183998533L),
                    admob.page,
                    StringDecoder.decode(-237103104658835013L),
                    PlatformName.getName(admob.adsStatus.name),
                    StringDecoder.decode(-237103147608507973L),
                    PlatformType.getName(admob.adsStatus.type),
                    StringDecoder.decode(-237103181968246341L),
                    StringDecoder.decode(-237103233507853893L)
                )
                AdClickReporter.cacheRequest(
                    admob.activity, admob.page,
                    StringDecoder.decode(-237103259277657669L),
                    PlatformName.getName(admob.adsStatus.name),
                    PlatformType.getName(admob.adsStatus.type),
                    admob.adid
                )
            }
            admob.request.listener?.onAdClicked()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            StringDecoder.decode(-237103267867592261L)
            val session = AppController.instance.session
            // A close arriving after the activity is destroyed is not forwarded to the listener.
            if (admob.activity.isDestroyed) {
                admob.activity.javaClass.toString()
                StringDecoder.decode(-237103375241774661L)
                val session2 = AppController.instance.session
                return
            }
            admob.request.listener?.onAdClose()
        }

        override fun onAdFailedToLoad(e: LoadAdError) {
            super.onAdFailedToLoad(e)
            val builder = StringBuilder().append(StringDecoder.decode(-237102726701712965L)).append(e.message)
            val session = AppController.instance.session
            // Tears down the failed view before retrying or reporting.
            admob.onDestroy()
            // Example: the first load fails while isFirstShow is false, and loadAd(request)
            // re-dispatches the same request, with any exception printed and swallowed. Once an
            // impression has happened, the failure goes to onAdFailed.
            if (!admob.isFirstShow) {
                try {
                    admob.loader.loadAd(admob.request)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            } else {
                admob.request.listener?.onAdFailed()
            }
        }

        override fun onAdImpression() {
            super.onAdImpression()
            StringDecoder.decode(-237103405306545733L)
            val session = AppController.instance.session
            // Returns before isFirstShow is set, so an impression on a live activity can still be
            // the counted first one.
            if (admob.activity.isDestroyed) {
                admob.activity.javaClass.toString()
                StringDecoder.decode(-237103486910924357L)
                val session2 = AppController.instance.session
                return
            }
            // Runs once per wrapper. UsageLimiter and the quota manager's day count are
            // incremented before the session-gated statistics, and onAdShown comes last.
            if (!admob.isFirstShow) {
                admob.isFirstShow = true
                UsageLimiter.incrementFirstCount()
                admob.request.incrementDayCount()
                if (AppController.instance.session != null) {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237103516975695429L),
                        StringDecoder.decode(-237103534155564613L),
                        admob.page,
                        StringDecoder.decode(-237103555630401093L),
                        PlatformName.getName(admob.adsStatus.name),
                        StringDecoder.decode(-237103598580074053L),
                        PlatformType.getName(admob.adsStatus.type),
                        StringDecoder.decode(-237103632939812421L),
                        StringDecoder.decode(-237103684479419973L)
                    )
                }
                admob.request.listener?.onAdShown(admob.page)
            }
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            StringDecoder.decode(-237102812601058885L)
            val session = AppController.instance.session
            val view: ViewGroup?
            if (!admob.activity.isDestroyed && !admob.isDestroy) {
                var bannerHeight: Int
                // Works on the admobBanner already stored on the wrapper; the callback itself does
                // not assign it.
                if (admob.admobBanner == null || admob.admobBanner!!.parent == null) {
                    view = null
                } else {
                    view = admob.admobBanner!!.parent as ViewGroup?
                }
                if (view != null) {
                    // A View can have only one parent, so the banner is detached before it is
                    // re-added or wrapped.
                    view.removeView(admob.admobBanner)
                }
                // Put the banner back into its old parent while that parent is still on screen
                if (view != null && view.isAttachedToWindow) {
                    view.addView(admob.admobBanner)
                } else {
                    val addBannerMargin = admob.addBannerMargin(admob.admobBanner)
                    bannerHeight = AdDisplayLimiter.dpToPx(admob.activity, 70)
                    // If addBannerMargin returns null, new params are built, but the safe-call
                    // assignment is skipped and onAdRendered receives null.
                    var layoutParams = if (addBannerMargin == null) {
                        null
                    } else {
                        addBannerMargin.layoutParams
                    }
                    // Example: a wrapper without params gets LayoutParams(-1, bannerHeight), where
                    // -1 is MATCH_PARENT. Either way the height is forced to the 70 dp value.
                    if (layoutParams == null) {
                        layoutParams =
                            ViewGroup.LayoutParams(-1, bannerHeight)
                    }
                    layoutParams.height = bannerHeight
                    addBannerMargin?.layoutParams = layoutParams
                    admob.request.listener?.onAdRendered(admob, addBannerMargin)
                }
            } else {
                admob.onDestroy()
                StringDecoder.decode(-237102894205437509L)
                val session2 = AppController.instance.session
            }
        }

        override fun onAdOpened() {}
    }
}
