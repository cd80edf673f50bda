/*
 * Routes rewarded-ad events to an ADsDialog and hides the loading dialog once the ad appears.
 * Unlocking needs two events in either order: onAdClose sets isStarted and onAdRewarded sets
 * shouldUnlock. Whichever of the two arrives second calls navigateAfterUnlock, and isReady limits
 * that to one call.
 */
package app.dialogs

import android.view.View
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import ad.quota.BaseAd
import com.melvalia.today.`10`.BaseRewardedAdUtils
import com.melvalia.today.`fun`.dialog.ADsDialog
import com.melvalia.today.`fun`.ui.dialog.RewardAdLoadingDialog

class RewardAdCallback(
    @JvmField val loadingDialog: RewardAdLoadingDialog,
    @JvmField val adsDialog: ADsDialog
) : AdListener2 {
    override fun onAdRendered(ad: BaseAd?, view: View?) {
        // 广告渲染完成，立即隐藏加载对话框
        loadingDialog.dismissSafely()

        // Only a BaseRewardedAdUtils ad is kept, and it is shown only while isAdEnabled is set.
        // Any other ad is destroyed.
        if (ad is BaseRewardedAdUtils) {
            adsDialog.rewardedAd = ad
            if (adsDialog.isAdEnabled) {
                ad.show()
            }
        } else {
            ad?.onDestroy()
        }
        // isAdEnabled is cleared in both branches, so a later render shows nothing until it is set
        // again.
        adsDialog.isAdEnabled = false
    }

    override fun onAdClose() {
        // 广告真正展示时再次确保隐藏加载对话框
        if (loadingDialog.isShowing) {
            loadingDialog.dismissSafely()
        }
        adsDialog.isStarted = true
        // Example: the reward fires first, so shouldUnlock is true, and then close sets isStarted
        // and navigates. A dialog that is already destroyed is skipped.
        if (adsDialog.shouldUnlock && !adsDialog.isReady && !adsDialog.isDestroyed()) {
            adsDialog.isReady = true
            adsDialog.navigateAfterUnlock()
        }
    }

    override fun onAdRewarded() {
        adsDialog.shouldUnlock = true
        if (adsDialog.isStarted && !adsDialog.isReady && !adsDialog.isDestroyed()) {
            adsDialog.isReady = true
            adsDialog.navigateAfterUnlock()
        }
    }

    /**
     * navigateAfterUnlock runs here without checking shouldUnlock or isReady.
     */
    override fun onAdReady() {
        adsDialog.isAdEnabled = false
        adsDialog.navigateAfterUnlock()
    }

    override fun onAdFailed() {}

    override fun onAdShown(page: String?) {
        if (page != null) {
            // A null page skips the limiter call, but the loading dialog is still hidden.
            AdDisplayLimiter.tryShowAd(adsDialog, page)
        }

        if (loadingDialog.isShowing) {
            loadingDialog.dismissSafely()
        }
    }

    override fun onAdClicked() {}
}
