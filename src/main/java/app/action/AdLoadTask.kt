package app.action

import com.mbridge.msdk.out.MBBannerView
import com.melvalia.today.`fun`.adplatform.banner.BannerMintegral
import android.app.Activity
import android.view.View
import com.inmobi.ads.InMobiInterstitial
import com.melvalia.today.`10`.RewardedInmobi
import com.melvalia.today.`fun`.R

/**
 * Merged task class; kind 1 loads a Mintegral banner for a BannerMintegral on the UI thread: a
 * banner view for the ad's unit, its events going to MintegralBannerListener. Kind 2 loads an
 * InMobi rewarded ad for a RewardedInmobi on the UI thread: the placement is the ad's adid, the
 * load timeout runs, and its events go to InmobiAdEventListener.
 * Kind 3, for the video joke screen after a successful save, hides the save message again.
 */
class AdLoadTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            val mintegral = target as BannerMintegral
            val view = MBBannerView(mintegral.activity)
            view.init(null, mintegral.adid)
            view.setBannerAdListener(BannerMintegral.MintegralBannerListener(mintegral))
            mintegral.mbBannerView = view
            view.load()
        } else if (kind == 2) {
            val inmobi = target as RewardedInmobi
            inmobi.startTimeout()
            val ad = InMobiInterstitial(inmobi.activity, inmobi.adid.toLong(), RewardedInmobi.InmobiAdEventListener(inmobi))
            inmobi.inmobiRewardedAd = ad
            ad.load()
        } else if (kind == 3) {
            (target as Activity).findViewById<View>(R.id.video_message_layout).visibility = View.GONE
        }
    }
}
