package listeners

import android.view.View
import ad.quota.BaseAd
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import app.ads.state.NetworkConfig
import app.helper.PreferenceStore
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.activity.ActualSoundActivity
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils

/**
 * The player's full-screen ad ("play_full"), on entry or, with KEY_PLAY_SOUND_PAGE_BACK_AD, on
 * leaving. startTime is when the request began. After the leaving ad, or when it fails, the player
 * closes.
 */
class ActualSoundAdListener(val activity: ActualSoundActivity, val startTime: Long) : AdListener2 {
    private fun isLeaving() = PreferenceStore.getInstance().getBoolean("KEY_PLAY_SOUND_PAGE_BACK_AD", false)

    override fun onAdShown(page: String?) {
        activity.loadingDialog?.dismissSafely()
        activity.isAdShowing = false
        if (page != null) {
            AdDisplayLimiter.tryShowAd(activity, page)
        }
        if (isLeaving()) {
            activity.finish()
        }
    }

    override fun onAdClose() {
        activity.loadingDialog?.dismissSafely()
    }

    override fun onAdClicked() {
        if (NetworkConfig.modeC == 1) {
            App.isAdClicked = true
        }
    }

    override fun onAdFailed() {
    }

    override fun onAdRewarded() {
        if (isLeaving()) {
            activity.finish()
        }
    }

    override fun onAdRendered(baseAd: BaseAd?, view: View?) {
        if (baseAd is BaseFullUtils) {
            activity.fullAdUtils = baseAd
            // Shown only while the player still waits for it (the loading dialog did not give up).
            if (activity.isAdShowing) {
                baseAd.show()
            }
            activity.isAdShowing = false
        } else {
            baseAd?.onDestroy()
        }
    }

    override fun onAdReady() {
        activity.isAdShowing = false
    }
}
