package app.content

import ad.quota.BaseAd
import android.view.View
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import com.melvalia.today.`10`.BaseRewardedAdUtils
import com.melvalia.today.`fun`.entity.UnlockEvent
import com.melvalia.today.`fun`.ui.activity.jokes.JokesImageDetailsActivity
import com.melvalia.today.`fun`.ui.dialog.RewardAdLoadingDialog
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

@Suppress("UNUSED")
class JokesImageRewardListener(
    val dialog: RewardAdLoadingDialog,
    val activity: JokesImageDetailsActivity
) : AdListener2 {
    override fun onAdClose() {
        if (dialog.isShowing) dialog.dismissSafely()
        activity.isFullAdVisible = true
        // Unlocking needs both this callback and onAdRewarded. Whichever comes second does it,
        // and isRewardAdShown makes it happen only once.
        if (activity.isInterstitialShown && !activity.isRewardAdShown && !activity.isDestroyed) {
            activity.isRewardAdShown = true
            val absoluteLocalPath = activity.content.contentUrl
            MMKV.defaultMMKV().encode(absoluteLocalPath, true)
            MMKV.defaultMMKV()
                .encode(activity.content.categoryName + "IS_UNLOCK_ALL", true)
            EventBus.getDefault().post(UnlockEvent(absoluteLocalPath))
        }
    }

    override fun onAdRewarded() {
        activity.isInterstitialShown = true
        // This mirrors onAdClose: here isInterstitialShown is set, and the visibility set there is
        // checked.
        if (activity.isFullAdVisible && !activity.isRewardAdShown && !activity.isDestroyed) {
            activity.isRewardAdShown = true
            val absoluteLocalPath = activity.content.contentUrl
            MMKV.defaultMMKV().encode(absoluteLocalPath, true)
            MMKV.defaultMMKV()
                .encode(activity.content.categoryName + "IS_UNLOCK_ALL", true)
            EventBus.getDefault().post(UnlockEvent(absoluteLocalPath))
        }
    }

    override fun onAdFailed() {}
    override fun onAdReady() {
        activity.isRewardAdRequested = false
    }

    override fun onAdShown(page: String?) {
        // A null error string skips the limiter.
        page?.let { AdDisplayLimiter.tryShowAd(activity, it) }
        if (dialog.isShowing) dialog.dismissSafely()
    }

    override fun onAdRendered(ad: BaseAd?, view: View?) {
        dialog.dismissSafely()
        if (ad is BaseRewardedAdUtils) {
            activity.rewardedAdUtils = ad
            // Only the first render shows at once. Later renders are kept but not shown because
            // isRewardAdRequested is cleared below.
            if (activity.isRewardAdRequested) ad.show()
        } else {
            // Any other ad type is destroyed and not kept.
            ad?.onDestroy()
        }
        activity.isRewardAdRequested = false
    }

    override fun onAdClicked() {}
}
