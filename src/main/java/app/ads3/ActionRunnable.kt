package app.ads3

import com.mbridge.msdk.out.MBRewardVideoHandler
import com.melvalia.today.`10`.RewardedMintegral

/**
 * Merged task class; kind 0 loads a Mintegral rewarded video for a RewardedMintegral on the UI
 * thread: a fresh handler for the ad's adid with the load timeout running, its events going to
 * RewardedMintegralAdListener.
 */
class ActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val mintegral = target as RewardedMintegral
            mintegral.startTimeout()
            val handler = MBRewardVideoHandler(mintegral.activity, null, mintegral.adid)
            mintegral.mMBRewardVideoHandler = handler
            handler.setRewardVideoListener(RewardedMintegral.RewardedMintegralAdListener(mintegral))
            handler.load()
        }
    }
}
