package app.content

import ad.quota.BaseAd
import android.view.View
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import com.melvalia.today.`10`.BaseRewardedAdUtils
import com.melvalia.today.`fun`.entity.UnlockEvent
import com.melvalia.today.`fun`.ui.activity.jokes.JokesVideoDetailsActivity
import com.melvalia.today.`fun`.ui.dialog.RewardAdLoadingDialog
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * The rewarded ad that unlocks saving a video joke: once the ad has both shown and been dismissed,
 * the item and its whole category are marked unlocked and an UnlockEvent names the item.
 */
class RewardAdListener(
    val dialog: RewardAdLoadingDialog,
    val activity: JokesVideoDetailsActivity
) : AdListener2 {
    override fun onAdClose() {
        if (dialog.isShowing) dialog.dismissSafely()
        activity.isAdPending = true
        // Whichever of shown and dismissed comes second unlocks.
        if (activity.isRewardAdPending && !activity.isDestroyed) unlock()
    }

    override fun onAdRewarded() {
        activity.isRewardAdPending = true
        if (activity.isAdPending && !activity.isDestroyed) unlock()
    }

    private fun unlock() {
        val contentUrl = activity.content.contentUrl
        MMKV.defaultMMKV().encode(contentUrl, true)
        MMKV.defaultMMKV().encode(activity.content.categoryName + "IS_UNLOCK_ALL", true)
        EventBus.getDefault().post(UnlockEvent(contentUrl))
    }

    override fun onAdFailed() {}

    override fun onAdReady() {}

    override fun onAdShown(page: String?) {
        page?.let { AdDisplayLimiter.tryShowAd(activity, it) }
        if (dialog.isShowing) dialog.dismissSafely()
    }

    override fun onAdRendered(ad: BaseAd?, view: View?) {
        dialog.dismissSafely()
        if (ad is BaseRewardedAdUtils) {
            activity.rewardedAdUtils = ad
            // Shown only while the screen still waits for it; closing the loading dialog clears
            // shouldShowRewardAd.
            if (activity.shouldShowRewardAd) ad.show()
        } else {
            ad?.onDestroy()
        }
        activity.shouldShowRewardAd = false
    }

    override fun onAdClicked() {}
}
