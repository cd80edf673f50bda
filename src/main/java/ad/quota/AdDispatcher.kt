package ad.quota

import android.text.TextUtils
import app.core3.NetworkUtils
import app.helper.UsageLimiter
import com.melvalia.today.`3`.BannerAdcolony
import com.melvalia.today.`3`.BannerAdmob
import com.melvalia.today.`3`.BannerCustom
import com.melvalia.today.`3`.BannerIronSource
import com.melvalia.today.`3`.BannerMax
import com.melvalia.today.`7`.FullAdcolony
import com.melvalia.today.`7`.FullAdmob
import com.melvalia.today.`7`.FullInmobi
import com.melvalia.today.`7`.FullIronSource
import com.melvalia.today.`7`.FullMax
import com.melvalia.today.`7`.FullMobileFuse
import com.melvalia.today.`10`.RewardedInmobi
import com.melvalia.today.`fun`.adplatform.full.FullVungle
import com.melvalia.today.`8`.NativeAdmob
import com.melvalia.today.`8`.NativeMax
import com.melvalia.today.`fun`.adplatform.banner.BannerVungle
import com.melvalia.today.`fun`.adplatform.nativead.NativeInmobi
import com.melvalia.today.`fun`.adplatform.nativead.NativeMintegral
import com.melvalia.today.`fun`.adplatform.open.OpenAdmob
import com.melvalia.today.`fun`.adplatform.open.OpenMax
import com.melvalia.today.`fun`.adplatform.rewarded.RewardedAdcolony
import com.melvalia.today.`fun`.adplatform.rewarded.RewardedAdmob
import com.melvalia.today.`fun`.adplatform.rewarded.RewardedVungle
import com.melvalia.today.`10`.RewardedCustom
import com.melvalia.today.`10`.RewardedMintegral
import com.melvalia.today.`fun`.adplatform.rewarded.RewardedMax
import com.melvalia.today.`fun`.adplatform.rewarded.RewardedMobileFuse
import com.melvalia.today.`3`.BannerInmobi
import com.melvalia.today.`fun`.adplatform.banner.BannerMintegral
import com.melvalia.today.`3`.BannerMobileFuse
import com.melvalia.today.`7`.FullCustom
import com.melvalia.today.`7`.FullMintegral
import com.melvalia.today.`8`.NativeCustom
import com.melvalia.today.`9`.OpenMintegral
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.platform.nativead.NativeMobileFuse
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus

/**
 * Walks a request's selectedAds as a waterfall. Each call takes the entry at request.position,
 * moves position on, and creates and loads the ad class of that entry's network (LogStatus.name)
 * and kind (LogStatus.type). The ad classes hand the request back here through loadAd when their
 * load fails or times out, so the next entry is tried. With no entry left the request's listener
 * hears onAdReady, which its listeners take as "no ad", as it does at once without a network.
 * A MAX interstitial loaded in the last 30 minutes and still ready is tried before the entries
 * ahead of it; a network the ad rules lock, and AdMob once today's shows of a kind reach the
 * app's limit (UsageLimiter), are passed over.
 */
class AdDispatcher {

    fun loadAd(request: AdQuotaManager) {
        val listener = request.listener
        if (request.position >= request.selectedAds.size || !NetworkUtils.isNetworkAvailable(request.activity)) {
            listener?.onAdReady()
            return
        }
        val preloaded = request.selectedAds.drop(request.position).firstOrNull {
            it != null && it.name == 9 && it.type == 2 && StatManager.getInstance().isHasMax && FullMax.cache[it.adid]?.let { ad ->
                System.currentTimeMillis() - ad.loadTime < 1800000 && ad.maxFullAd?.isReady == true } == true
        }
        if (preloaded != null) {
            request.selectedAds.remove(preloaded)
            request.selectedAds.add(request.position, preloaded)
        }
        val status = request.selectedAds[request.position]
        request.position++
        // An entry without an ad unit is skipped, as is a network or kind the app has no class for.
        if (status == null || TextUtils.isEmpty(status.adid)) {
            loadAd(request)
            return
        }
        // A screen closed while the waterfall ran ends it without an ad.
        if (request.activity.isFinishing || request.activity.isDestroyed) {
            listener?.onAdReady()
            return
        }
        val ad = create(request, status)
        if (ad == null) {
            loadAd(request)
            return
        }
        ad.load()
    }

    /**
     * The ad class for the entry's network and kind; null when the app carries no SDK or no class
     * for them, or the network is locked or at its limit. Kinds: 0 native and 3 native full, 1 banner and 5 MREC, 2 full, 4 rewarded, 6 app-open.
     */
    private fun create(request: AdQuotaManager, status: LogStatus): BaseAd? {
        val activity = request.activity
        val page = request.page
        val adid = status.adid
        val stat = StatManager.getInstance()
        val type = status.type
        if (status.name != -2 && stat.statisticsApi?.isLocked(PlatformName.getName(status.name)) == true) {
            return null
        }
        return when (status.name) {
            // The fallback ads that the app serves itself (house ads).
            -2 -> when (type) {
                2 -> FullCustom(activity, page, adid, status, this, request)
                4 -> RewardedCustom(activity, page, adid, status, this, request)
                1, 5 -> BannerCustom(activity, page, adid, status, this, request)
                0, 3 -> NativeCustom(activity, page, adid, status, this, request)
                else -> null
            }
            0 -> if (!stat.isHasAdmobSDK) null else when (type) {
                2 -> if (!UsageLimiter.canShowSecond()) null else FullAdmob(activity, page, adid, status, this, request)
                4 -> RewardedAdmob(activity, page, adid, status, this, request)
                1, 5 -> if (!UsageLimiter.shouldShowFirst()) null else BannerAdmob(activity, page, adid, status, this, request)
                0, 3 -> if (!UsageLimiter.canShowThird()) null else NativeAdmob(activity, page, adid, status, this, request)
                6 -> OpenAdmob(activity, page, adid, status, this, request)
                else -> null
            }
            9 -> if (!stat.isHasMax) null else when (type) {
                2 -> FullMax(activity, page, adid, status, this, request)
                4 -> RewardedMax(activity, page, adid, status, this, request)
                1, 5 -> BannerMax(activity, page, adid, status, this, request)
                0, 3 -> NativeMax(activity, page, adid, status, this, request)
                6 -> OpenMax(activity, page, adid, status, this, request)
                else -> null
            }
            4 -> if (!stat.isHasIronSourceSDK) null else when (type) {
                2 -> FullIronSource(activity, page, adid, status, this, request)
                1, 5 -> BannerIronSource(activity, page, adid, status, this, request)
                else -> null
            }
            13 -> if (!stat.isHasInmobiSDK) null else when (type) {
                2 -> FullInmobi(activity, page, adid, status, this, request)
                4 -> RewardedInmobi(activity, page, adid, status, this, request)
                1, 5 -> BannerInmobi(activity, page, adid, status, this, request)
                0, 3 -> NativeInmobi(activity, page, adid, status, this, request)
                else -> null
            }
            11 -> if (!stat.isHasMintegralSDK) null else when (type) {
                2 -> FullMintegral(activity, page, adid, status, this, request)
                4 -> RewardedMintegral(activity, page, adid, status, this, request)
                1, 5 -> BannerMintegral(activity, page, adid, status, this, request)
                0, 3 -> NativeMintegral(activity, page, adid, status, this, request)
                6 -> OpenMintegral(activity, page, adid, status, this, request)
                else -> null
            }
            14 -> if (!stat.isHasVungleSDK) null else when (type) {
                2 -> FullVungle(activity, page, adid, status, this, request)
                4 -> RewardedVungle(activity, page, adid, status, this, request)
                1, 5 -> BannerVungle(activity, page, adid, status, this, request)
                else -> null
            }
            6 -> if (!stat.isHasAdcolonySDK) null else when (type) {
                2 -> FullAdcolony(activity, page, adid, status, this, request)
                4 -> RewardedAdcolony(activity, page, adid, status, this, request)
                1, 5 -> BannerAdcolony(activity, page, adid, status, this, request)
                else -> null
            }
            15 -> if (!stat.isHasMobileFuseSDK) null else when (type) {
                2 -> FullMobileFuse(activity, page, adid, status, this, request)
                4 -> RewardedMobileFuse(activity, page, adid, status, this, request)
                1, 5 -> BannerMobileFuse(activity, page, adid, status, this, request)
                0, 3 -> NativeMobileFuse(activity, page, adid, status, this, request)
                else -> null
            }
            else -> null
        }
    }

    companion object {
        val instance: Lazy<AdDispatcher> = lazy { AdDispatcher() }
    }
}
