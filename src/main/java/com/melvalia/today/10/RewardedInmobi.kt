/*
 * Wraps an InMobi interstitial as a rewarded ad behind the shared base class. load first
 * initialises the InMobi SDK with a consent object if it is not yet up. It then goes through
 * loadRequest, or on an init error passes the request back to the AdDispatcher. The nested
 * InmobiAdEventListener turns SDK callbacks into changes to this instance's flags, entries in the
 * companion cache keyed by adid, statistics reports, and calls on the AdQuotaManager listener. A
 * kept load stays cached until it is displayed or dismissed, and hasGetRewarded decides whether
 * dismissal also reports a reward.
 */
package com.melvalia.today.`10`

import android.app.Activity
import app.action.AdLoadTask
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.helper.AdClickReporter
import app.statistics2.LogStatistics
import app.state.AppController
import app.strings2.StringDecoder
import com.melvalia.today.`fun`.adplatform.custom.rewarded.CloseRewardedActivity
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import org.json.JSONException
import org.json.JSONObject

class RewardedInmobi(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseRewardedAdUtils(
    activity,
    page,
    adid,
    adsStatus,
    loader,
    request
) {


    /**
     * Only ever assigned null in this class. show uses it only when the SDK reports it ready.
     */
    var inmobiRewardedAd: InMobiInterstitial? = null

    /**
     * Set to true by onRewardsUnlocked and read in onAdDismissed; nothing in this class resets it
     * to false.
     */
    var hasGetRewarded = false
    override fun load() {
        // If the SDK is already up, loading goes straight to loadRequest; otherwise it continues
        // inside the init callback.
        if (InMobiSdk.isSDKInitialized()) {
            loadRequest()
        } else {
            // Consent marks GDPR consent as unavailable. A JSONException skips only the keys after
            // the failing put, and init still runs with what was added.
            val consent = JSONObject()
            try {
                consent.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, false)
                consent.put(StringDecoder.decode(-237076437206894149L),StringDecoder.decode(-237076458681730629L))
                consent.put(InMobiSdk.IM_GDPR_CONSENT_IAB, StringDecoder.decode(-237076467271665221L))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Init gets the application context, which outlives the activity that triggered the
            // load.
            val applicationContext = activity.applicationContext
            // reads the session, which may be absent, before the SDK is initialised
            AppController.instance.session
            // The listener can run after load has returned, so both of its branches continue the
            // same request later.
            InMobiSdk.init(
                applicationContext,
                "YOUR_INMOBI_ACCOUNT_ID",
                consent,
                object : SdkInitializationListener {
                    override fun onInitializationComplete(error: Error?) {
                        // On an init error no InMobi load is made. The request goes back through
                        // loader.loadAd, and any exception from that is only printed.
                        if (error != null) {
                            "${StringDecoder.decode(-237072670520575557L)}${error.message}"
                            AppController.instance.session
                            try {
                                loader.loadAd(request)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            StringDecoder.decode(-237072730650117701L)
                            AppController.instance.session
                            loadRequest()
                        }
                    }
                }
            )
        }
    }

    /**
     * The timeout is cancelled on every destroy. The ad reference survives only while some
     * instance is cached under this adid, so a kept load can still be shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimeout()
        if (cache[adid] == null){
            inmobiRewardedAd = null
        }
    }

    override fun show() {
        // Without an ad object that reports ready, show does nothing.
        if (inmobiRewardedAd != null && inmobiRewardedAd!!.isReady) {
            // Set before the SDK show call, so anything reading them during display sees
            // closeRequested true and isDismissed false.
            CloseRewardedActivity.closeRequested = true
            CloseRewardedActivity.isDismissed = false
            inmobiRewardedAd?.show()
        }
    }

    fun loadRequest() {
        // Builds an AdLoadTask with mode 2 and hands it to StatManager to run on the UI thread.
        StatManager.getInstance().postRunOnUiThread(AdLoadTask(this,2))
    }

    /**
     * Keeps a strong reference to its RewardedInmobi and applies every SDK event to that instance.
     */
    class InmobiAdEventListener(val inmobi: RewardedInmobi) : InterstitialAdEventListener() {
        override fun onAdLoadSucceeded(ad: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
            super.onAdLoadSucceeded(ad, adMetaInfo)
            StringDecoder.decode(-237071738512672325L)
            AppController.instance.session
            // The load time is recorded even when the result is discarded just below.
            inmobi.loadTime = System.currentTimeMillis()
            // A result that arrives after the activity died, after destroy, or after the timeout
            // goes through onDestroy. That clears inmobiRewardedAd unless another instance is
            // already cached under the same adid.
            if (inmobi.activity.isDestroyed || inmobi.isDestroy || inmobi.isTimeout) {
                inmobi.onDestroy()
                StringDecoder.decode(-237071833001952837L)
                AppController.instance.session
            } else {
                // The load is marked finished and the timeout cancelled before onAdRendered, so
                // the timeout cannot fire after rendering.
                // Only a kept load is cached, so onDestroy releases a late or discarded one.
                cache[inmobi.adid] = inmobi
                inmobi.isFinishLoad = true
                inmobi.cancelTimeout()
                inmobi.request.listener?.onAdRendered(inmobi, null)
            }
        }

        override fun onAdLoadFailed(ad: InMobiInterstitial, adRequestStatus: InMobiAdRequestStatus) {
            super.onAdLoadFailed(ad, adRequestStatus)
            StringDecoder.decode(-237072571736327749L)
            adRequestStatus.message
            AppController.instance.session
            // onDestroy runs first so the failed ad reference is released. A retry through the
            // dispatcher is skipped once isTimeout is set.
            inmobi.onDestroy()
            if (!inmobi.isTimeout) {
                try {
                    inmobi.loader.loadAd(inmobi.request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onAdDisplayed(ad: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
            super.onAdDisplayed(ad, adMetaInfo)
            StringDecoder.decode(-237071940376135237L)
            // Statistics and quota counting need a session, but onAdShown and the cache removal
            // run either way.
            AppController.instance.session?.let {
                //展示广告
                LogStatistics.reportEventWithFourPairs(StringDecoder.decode(-237072034865415749L), StringDecoder.decode(-237072052045284933L), inmobi.page, StringDecoder.decode(-237072073520121413L), PlatformName.getName(inmobi.adsStatus.name), StringDecoder.decode(-237072116469794373L), PlatformType.getName(inmobi.adsStatus.type), StringDecoder.decode(-237072150829532741L), StringDecoder.decode(-237072202369140293L))
                AdClickReporter.cacheRequest(inmobi.activity,inmobi.page,StringDecoder.decode(-237072236728878661L),PlatformName.getName(inmobi.adsStatus.name), PlatformType.getName(inmobi.adsStatus.type), inmobi.adid)
                // Each display that has a session adds one to the AdQuotaManager's day count.
                inmobi.request.incrementDayCount()
            }
            inmobi.request.listener?.onAdShown(inmobi.page)
            // Leaving the cache means a later onDestroy of this instance drops its ad reference.
            cache.remove(inmobi.adid)
        }

        override fun onAdClicked(ad: InMobiInterstitial, `object`: MutableMap<Any, Any>?) {
            super.onAdClicked(ad, `object`)
            StringDecoder.decode(-237072258203715141L)
            // Click reporting needs a session, but the listener's onAdClicked is called
            // regardless.
            AppController.instance.session?.let {
                //点击数据上报
                LogStatistics.reportEventWithFourPairs(StringDecoder.decode(-237072344103061061L), StringDecoder.decode(-237072361282930245L), inmobi.page, StringDecoder.decode(-237072382757766725L), PlatformName.getName(inmobi.adsStatus.name), StringDecoder.decode(-237072425707439685L), PlatformType.getName(inmobi.adsStatus.type), StringDecoder.decode(-237072460067178053L), StringDecoder.decode(-237072511606785605L))
                AdClickReporter.cacheRequest(inmobi.activity,inmobi.page,StringDecoder.decode(-237072537376589381L),PlatformName.getName(inmobi.adsStatus.name), PlatformType.getName(inmobi.adsStatus.type), inmobi.adid)
            }
            inmobi.request.listener?.onAdClicked()
        }

        override fun onRewardsUnlocked(ad: InMobiInterstitial, rewards: MutableMap<Any, Any>?) {
            super.onRewardsUnlocked(ad, rewards)
            StringDecoder.decode(-237071618253588037L)
            AppController.instance.session
            // The reward is only recorded here, and the listener hears of it when the ad is
            // dismissed.
            inmobi.hasGetRewarded = true
        }

        override fun onAdDismissed(ad: InMobiInterstitial) {
            super.onAdDismissed(ad)
            StringDecoder.decode(-237071510879405637L)
            AppController.instance.session
            // Removing a key that onAdDisplayed already removed has no effect, so clearing in both
            // places cannot fail.
            cache.remove(inmobi.adid)
            // onAdRewarded fires only if a reward was unlocked. onAdClose always follows on
            // close.
            if (inmobi.hasGetRewarded){
                inmobi.request.listener?.onAdRewarded()
            }
            inmobi.request.listener?.onAdClose()
        }
    }

    companion object {
        /**
         * Shared by all instances and keyed by adid, so a second kept load for the same adid
         * replaces the first.
         */
        val cache = mutableMapOf<String, RewardedInmobi>()
    }
}
