/*
 * Adds a load timeout on top of BaseAd for rewarded-ad wrappers. startTimeout resets the isTimeout
 * and isFinishLoad flags and posts timeoutTask on the app's shared handler after the configured
 * delay. cancelTimeout removes that same task. Both read the same FeatureGate config, so a missing
 * config or a delay of zero or less means nothing is posted and nothing is removed.
 */
package com.melvalia.today.`10`

import app.ads.state.FeatureGate
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import ad.quota.BaseAd
import android.app.Activity
import app.state.AppController
import com.applovin.exoplayer2.b.OooOO0O_2
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus

abstract class BaseRewardedAdUtils(activity: Activity, page: String, adid: String, adsStatus: LogStatus, dispatcher: AdDispatcher, quotaManager: AdQuotaManager) : BaseAd(activity, page, adid, adsStatus, dispatcher, quotaManager) {
    var loadTime: Long = 0
    var isTimeout = false

    var isFinishLoad = false

    @JvmField
    var timeoutTask: OooOO0O_2

    abstract fun show()

    fun startTimeout() {
        isTimeout = false
        isFinishLoad = false
        val config: FeatureGate? = AppController.getInstance().config as FeatureGate?
        if (config != null && config.getTimeoutMillis() > 0) {
            AppController.getInstance().handler.postDelayed(
                timeoutTask,
                config.getTimeoutMillis()
            )
        }
    }

    /**
     * Removal is keyed on this wrapper's own timeoutTask instance, so pending timeouts of other
     * wrappers on the shared handler stay queued.
     */
    fun cancelTimeout() {
        val config: FeatureGate? = AppController.getInstance().config as FeatureGate?
        if (config != null && config.getTimeoutMillis() > 0) {
            AppController.getInstance().handler.removeCallbacks(timeoutTask)
        }
    }

    init {
        this.timeoutTask = OooOO0O_2(this, dispatcher, quotaManager, 1)
    }
}
