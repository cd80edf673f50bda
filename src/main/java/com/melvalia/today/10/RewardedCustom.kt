/*
 * Wraps a custom-platform rewarded ad in the shared rewarded-ad base class. Loading hands an
 * AdLoadTask built with mode 1 to StatManager to run on the UI thread. Showing stores this
 * instance in a static field of AdPlatformRewardedActivity, then starts that activity.
 */
package com.melvalia.today.`10`

import android.app.Activity
import android.content.Intent
import app.ads.tasks.AdLoadTask
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.adplatform.custom.rewarded.AdPlatformRewardedActivity
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus

class RewardedCustom(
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
     * Both fields start null, and nothing in this class assigns or reads them.
     */
    var platformMessage: PlatformMessage? = null
    var urlMapping: Map<String, String>? = null


    override fun load() {
        StatManager.getInstance().postRunOnUiThread(AdLoadTask(this,1))
    }

    override fun show() {
        // Set before the activity starts so the new screen can reach this ad. Each show overwrites
        // it, so only the latest instance is reachable.
        AdPlatformRewardedActivity.rewardedCustom = this
        val intent = Intent(activity, AdPlatformRewardedActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // When the host is destroyed, nothing starts, but the static reference set above stays
            // in place.
            if (!activity.isDestroyed){
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            // A failed start is only printed, so the caller gets no signal.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
