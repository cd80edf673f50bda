/*
 * Loads and shows a MobileFuse rewarded ad as one step in the app's ad dispatch chain, and reuses
 * a recently loaded ad for the same ad id. On SDK init success, InitCallback2 calls
 * loadRewardedAd, which either hands a cached, still-loaded instance to the request's listener or
 * builds a new ad, attaches its listener, starts the timeout and requests it. The listener
 * callbacks keep the shared cache current and forward click, close, reward and show events to
 * request.listener. Load failures and init failures pass the request on through loader.loadAd.
 */
package com.melvalia.today.`fun`.adplatform.rewarded

import com.melvalia.today.`10`.BaseRewardedAdUtils
import app.action.InitTask
import android.app.Activity
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuseRewardedAd
import com.mobilefuse.sdk.SdkInitListener
import app.helper.AdClickReporter
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import java.util.Date

class RewardedMobileFuse(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseRewardedAdUtils(activity, page, adid, status, loader, request) {

    companion object {
        /**
         * Shared by every instance and keyed by adid. It stores whole instances, not just ads.
         * Entries are added in onAdLoaded and removed on expiry, after the ad is shown, or when an
         * entry is found stale or unloaded.
         */
        val cache = LinkedHashMap<String, RewardedMobileFuse>()
    }

    /**
     * Stays null until loadRewardedAd builds the ad. onDestroy clears it only when the cache has
     * no entry for adid, so a cached ad survives destruction.
     */
    var rewarded: MobileFuseRewardedAd? = null

    override fun load() {
        // Posts the work to the UI thread through StatManager. The shown caller of loadRewardedAd
        // is InitCallback2.onInitSuccess.
        StatManager.getInstance()!!.postRunOnUiThread(InitTask(this, 1))
    }

    fun loadRewardedAd() {
        try {
            // 查看缓存
            val fuse = cache[adid]
            if (fuse != null) {
                // 如果30分钟内，直接使用缓存
                if (System.currentTimeMillis() - fuse.loadTime < 1800000L) {
                    if (fuse.rewarded?.isLoaded() == true) {
                        // 复用缓存中的广告数据
                        fuse.run {
                            // The ad's listener was created by the cached instance, so its
                            // callbacks read that instance's fields. Copying this caller's
                            // activity, page, status, loader and request into it makes later
                            // clicks, rewards and errors report to the current request.
                            this.activity = this@RewardedMobileFuse.activity
                            this.page = this@RewardedMobileFuse.page
                            this.adsStatus = this@RewardedMobileFuse.adsStatus
                            this.loader = this@RewardedMobileFuse.loader
                            this.request = this@RewardedMobileFuse.request
                        }
                        StringDecoder.decode(-237068388438181445L)
                        Date(fuse.loadTime).toString()
                        AppController.instance.session
                        // The cached instance, not this one, is passed on. No timeout is started
                        // on this path, and this instance's rewarded stays null.
                        request.listener?.onAdRendered(fuse, null)
                        return
                    }
                }
                // 不然一样的重新请求
                StringDecoder.decode(-237068555941905989L)
                AppController.instance.session
                // A stale or unloaded entry is dropped before the fresh request, so a failed
                // reload leaves no entry behind.
                cache.remove(adid)
            }
            // 初始化广告
            rewarded = MobileFuseRewardedAd(activity, adid)
            // 接下来就是设置监听器了
            rewarded!!.setListener(object : MobileFuseRewardedAd.Listener {
                override fun onAdClicked() {
                    StringDecoder.decode(-237079460863870533L)
                    AppController.instance.session
                    // Reporting and click recording happen only when a session exists, but the
                    // listener is notified in every case.
                    if (AppController.instance.session != null) {
                        LogStatistics.reportEventWithFourPairs(
                            StringDecoder.decode(-237079563943085637L),
                            StringDecoder.decode(-237079581122954821L), page,
                            StringDecoder.decode(-237079602597791301L), PlatformName.getName(adsStatus.name),
                            StringDecoder.decode(-237079645547464261L), PlatformType.getName(adsStatus.type),
                            StringDecoder.decode(-237079679907202629L), StringDecoder.decode(-237079731446810181L)
                        )
                        // 记录信息
                        AdClickReporter.cacheRequest(
                            activity, page, StringDecoder.decode(-237079757216613957L),
                            PlatformName.getName(adsStatus.name),
                            PlatformType.getName(adsStatus.type), adid
                        )
                    }
                    request.listener?.onAdClicked()
                }

                override fun onAdClosed() {
                    // 关闭
                    StringDecoder.decode(-237080023504586309L)
                    AppController.instance.session
                    request.listener?.onAdClose()
                }

                // Releases this attempt first. If the timeout has already fired, the error is
                // dropped. Otherwise the request moves to the next loader, and any exception that
                // throws is printed, not rethrown.
                override fun onAdError(error: AdError?) {
                    // 加载错误
                    StringDecoder.decode(-237079907540469317L) + error?.errorMessage
                    AppController.instance.session
                    onDestroy()
                    // 超时了，录入但不显示
                    if (isTimeout) return
                    // 交给下一个加载器处理
                    try {
                        loader.loadAd(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdExpired() {
                    // 过期后移出缓存
                    StringDecoder.decode(-237079765806548549L)
                    AppController.instance.session
                    // An expired ad is removed so that a later loadRewardedAd cannot reuse it.
                    cache.remove(adid)
                }


                override fun onAdLoaded() {
                    StringDecoder.decode(-237078928287925829L)
                    AppController.instance.session
                    // 记录加载完成时间
                    loadTime = System.currentTimeMillis()
                    // 添加广告至缓存
                    cache[adid] = this@RewardedMobileFuse
                    // A success is reported only while the activity is alive, the instance is not
                    // destroyed and no timeout has fired.
                    if (!activity.isDestroyed && !isDestroy && !isTimeout) {
                        // isFinishLoad is set and the timer cancelled before the listener runs.
                        isFinishLoad = true
                        // 取消当前的倒计时
                        cancelTimeout()
                        request.listener?.onAdRendered(this@RewardedMobileFuse, null)
                        return
                    }
                    // 页面已销毁、广告已销毁或已超时：不回调加载成功
                    onDestroy()
                    StringDecoder.decode(-237079039957075525L)
                    AppController.instance.session
                }

                override fun onAdRendered() {
                    // 渲染完成的广告了
                    StringDecoder.decode(-237079138741323333L)
                    AppController.instance.session
                    // The impression is reported and the daily count is incremented only when a
                    // session exists. onAdShown runs regardless.
                    if (AppController.instance.session != null) {
                        LogStatistics.reportEventWithFourPairs(
                            StringDecoder.decode(-237079250410473029L),
                            StringDecoder.decode(-237079267590342213L), page,
                            StringDecoder.decode(-237079289065178693L), PlatformName.getName(adsStatus.name),
                            StringDecoder.decode(-237079332014851653L), PlatformType.getName(adsStatus.type),
                            StringDecoder.decode(-237079366374590021L), StringDecoder.decode(-237079417914197573L)
                        )
                        // 记录信息
                        AdClickReporter.cacheRequest(
                            activity, page, StringDecoder.decode(-237079452273935941L),
                            PlatformName.getName(adsStatus.name),
                            PlatformType.getName(adsStatus.type), adid
                        )
                        request.incrementDayCount()
                    }
                    request.listener?.onAdShown(page)
                    // 已展示的广告移出缓存
                    cache.remove(adid)
                }

                override fun onUserEarnedReward() {
                    // 获得奖励
                    StringDecoder.decode(-237080135173736005L)
                    AppController.instance.session
                    request.listener?.onAdRewarded()
                }

                override fun onAdNotFilled() {
                    // No fill follows the same path as an error, including the fallback to the
                    // next loader.
                    onAdError((AdError.NO_FILL))
                }
            })
            // 开始超时计时器
            startTimeout()
            // 请求广告
            rewarded!!.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during setup or the request, such as from the ad constructor, hands
            // the request to the next loader.
            try {
                loader.loadAd(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun show() {
        // Does nothing unless an ad is loaded. On the reuse path, show is called on the cached
        // instance, which holds the loaded ad.
        if (rewarded?.isLoaded == true) {
            rewarded!!.showAd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timeout is cancelled again here so that a destroyed attempt cannot fire it later.
        cancelTimeout()
        // 未被缓存时释放广告实例
        if (cache[adid] == null) {
            rewarded = null
        }
    }


    /**
     * Listens for MobileFuse SDK init. Success sets AppController.initialized and starts the load.
     * An init error passes the request to the next loader and prints any exception from that call.
     */
    class InitCallback2(@JvmField val fuse: RewardedMobileFuse) : SdkInitListener {
        override fun onInitSuccess() {
            AppController.initialized = true
            fuse.loadRewardedAd()
        }

        override fun onInitError() {
            StringDecoder.decode(-237064166485329477L)
            AppController.instance.session
            try {
                fuse.loader.loadAd(fuse.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
