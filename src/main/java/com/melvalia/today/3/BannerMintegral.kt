/*
 * Connects a Mintegral banner to the app's banner framework. load posts an AdLoadTask through
 * StatManager, and MintegralBannerListener reacts to the SDK's banner callbacks, reading the
 * wrapper's activity, page, adid, adsStatus, loader and request, which are handed to the base
 * constructor. On success, mbBannerView is placed in a sized container and passed to
 * request.listener. The first impression sets isFirstShow, reports statistics and bumps the day
 * count, while a failure before that asks loader to load again. Pause, resume and destroy are
 * forwarded to mbBannerView, and onDestroy also releases and clears it.
 */
package com.melvalia.today.`fun`.adplatform.banner

import com.melvalia.today.`3`.BaseBannerUtils
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.action.AdLoadTask
import app.ads.limit.AdDisplayLimiter
import app.helper.AdClickReporter
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder

class BannerMintegral : BaseBannerUtils {
    constructor(
        activity: Activity,
        page: String,
        adid: String,
        adsStatus: LogStatus,
        loader: AdDispatcher,
        request: AdQuotaManager
    ) : super(activity, page, adid, adsStatus, loader, request)

    override fun load() {
        // Nothing is loaded here; the work is posted as an AdLoadTask holding this wrapper, and
        // the !! throws if StatManager.getInstance() returns null.
        StatManager.getInstance()!!.postRunOnUiThread(AdLoadTask(this, 1))
    }

    /**
     * Stays false until the first impression callback, so it both limits the impression report to
     * once per wrapper and decides in onLoadFailed between retrying and reporting failure.
     */
    var isFirstShow: Boolean = false

    /**
     * Nullable because onDestroy clears it; every use goes through a safe call, so lifecycle calls
     * after destroy do nothing.
     */
    var mbBannerView: MBBannerView? = null

    override fun onDestroy() {
        super.onDestroy()
        // Releasing and then nulling makes a second onDestroy harmless, since the let block is
        // skipped once the field is null.
        mbBannerView?.let {
            it.release()
            mbBannerView = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwarded after the base class has handled the pause, and skipped when no view exists.
        mbBannerView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mbBannerView?.onResume()
    }

    /**
     * Forwards Mintegral banner callbacks to the request's listener and to statistics.
     */
    class MintegralBannerListener : BannerAdListener {
        val mintegral: BannerMintegral
        /**
         * Kept so every callback can reach the wrapper's state and its request listener.
         */
        constructor(mintegralLoader: BannerMintegral) {
            mintegral = mintegralLoader
        }

        override fun closeFullScreen(msg: MBridgeIds) {
            StringDecoder.decode(-237095738789922373L)
            AppController.getInstance().session
        }

        override fun onClick(msg: MBridgeIds) {
            mintegral.run {
                StringDecoder.decode(-237095128904566341L)
                AppController.getInstance().session
                // Statistics and the cached click report need a session, but onAdClicked below is
                // forwarded whether or not one exists.
                if (AppController.getInstance().session != null) {
                    LogStatistics.reportEventWithFourPairs(
                        StringDecoder.decode(-237095219098879557L),
                        StringDecoder.decode(-237095236278748741L),
                        page,
                        StringDecoder.decode(-237095257753585221L),
                        PlatformName.getName(adsStatus.name),
                        StringDecoder.decode(-237095300703258181L),
                        PlatformType.getName(adsStatus.type),
                        StringDecoder.decode(-237095335062996549L),
                        StringDecoder.decode(-237095386602604101L)
                    )
                    AdClickReporter.cacheRequest(
                        activity,
                        page,
                        StringDecoder.decode(-237095412372407877L),
                        PlatformName.getName(adsStatus.name),
                        PlatformType.getName(adsStatus.type),
                        adid
                    )
                }
                request.listener?.onAdClicked()
            }
        }

        override fun onCloseBanner(msg: MBridgeIds) {
            mintegral.activity.run {
                StringDecoder.decode(-237096258480965189L)
                AppController.getInstance().session
                // A close arriving after the activity is destroyed is dropped, so request.listener
                // never gets onAdClose for a dead screen.
                if (isDestroyed) {
                    javaClass.toString()
                    StringDecoder.decode(-237096383035016773L)
                    AppController.getInstance().session
                    return
                }
                mintegral.run {
                    request.listener?.onAdClose()
                }
            }
        }

        override fun onLeaveApp(msg: MBridgeIds) {
            StringDecoder.decode(-237095438142211653L)
            AppController.getInstance().session
        }

        override fun onLoadFailed(msg: MBridgeIds, error: String) {
            mintegral.run {
                StringDecoder.decode(-237094798192084549L) + error
                AppController.getInstance().session
                // The current view is released before deciding, so a retry never reuses the failed
                // MBBannerView.
                onDestroy()
                // Example: a failure before any impression leaves isFirstShow false and calls
                // loader.loadAd(request), with any exception only printed. A failure after a
                // banner was shown calls onAdFailed instead.
                if (!isFirstShow) {
                    try {
                        loader.loadAd(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    request.listener?.onAdFailed()
                }
            }
        }

        override fun onLoadSuccessed(msg: MBridgeIds) {
            mintegral.activity.run {
                StringDecoder.decode(-237094927041103429L)
                AppController.getInstance().session
                // Either a destroyed activity or the wrapper's own isDestroy flag stops rendering,
                // and the view is released rather than left in place.
                if (isDestroyed || mintegral.isDestroy) {
                    mintegral.onDestroy()
                    StringDecoder.decode(-237095025825351237L)
                    AppController.getInstance().session
                    return
                }
                mintegral.run {
                    var banner_Group: ViewGroup? = null
                    // A View can have only one parent, so the banner is detached from any old
                    // parent before it is added anywhere, or addView would throw
                    // IllegalStateException.
                    if (mbBannerView?.getParent() != null) {
                        banner_Group = mbBannerView?.getParent() as ViewGroup
                        banner_Group!!.removeView(mbBannerView)
                    }
                    val ad: View
                    // If the old parent is still attached to a window, the banner goes back there
                    // and onAdRendered is not called again; otherwise it is wrapped by
                    // addBannerMargin, sized and handed to the listener.
                    if (banner_Group != null && banner_Group!!.isAttachedToWindow) {
                        banner_Group?.addView(mbBannerView)
                    } else {
                        ad = addBannerMargin(mbBannerView)
                        val height: Int
                        // isBanner picks the container height: 70 dp for a banner, 270 dp
                        // otherwise, converted to pixels with dpToPx.
                        if (isBanner) {
                            height = AdDisplayLimiter.dpToPx(this.activity, 70);
                        } else {
                            height = AdDisplayLimiter.dpToPx(this.activity, 270);
                        }
                        // Existing layout params are kept and only their height is overwritten;
                        // new params fill the parent's width.
                        val adParams = ad.layoutParams ?: ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            height
                        )
                        adParams.height = height
                        ad.layoutParams = adParams
                        request.listener?.onAdRendered(
                            this, ad
                        )
                    }
                }
            }

        }

        override fun onLogImpression(msg: MBridgeIds) {
            mintegral.activity.run {
                StringDecoder.decode(-237095901998679621L)
                AppController.getInstance().session
                // An impression after the activity is destroyed is ignored and leaves isFirstShow
                // unchanged, so a later failure would still trigger a retry.
                if (isDestroyed) {
                    javaClass.toString()
                    StringDecoder.decode(-237096000782927429L)
                    AppController.getInstance().session
                    return
                }
                mintegral.run {
                    // Setting the flag first means repeated impression callbacks report, notify
                    // and count only once.
                    if (!isFirstShow) {
                        isFirstShow = true
                        if (AppController.getInstance().session != null) {
                            LogStatistics.reportEventWithFourPairs(
                                StringDecoder.decode(-237096030847698501L),
                                StringDecoder.decode(-237096048027567685L),
                                page,
                                StringDecoder.decode(-237096069502404165L),
                                PlatformName.getName(adsStatus.name),
                                StringDecoder.decode(-237096112452077125L),
                                PlatformType.getName(adsStatus.type),
                                StringDecoder.decode(-237096146811815493L),
                                StringDecoder.decode(-237096198351423045L)
                            )
                            AdClickReporter.cacheRequest(
                                activity,
                                page,
                                StringDecoder.decode(-237096232711161413L),
                                PlatformName.getName(adsStatus.name),
                                PlatformType.getName(adsStatus.type),
                                adid
                            )
                        }
                        request.listener?.onAdShown(page)
                        // Counted once per wrapper, at the first impression, not once per load
                        // attempt.
                        request.incrementDayCount()
                    }
                }
            }
        }

        override fun showFullScreen(msg: MBridgeIds) {
            StringDecoder.decode(-237095579876132421L)
            AppController.getInstance().session
        }
    }
}
