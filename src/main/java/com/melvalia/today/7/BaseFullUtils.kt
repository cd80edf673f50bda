/*
 * Provides the shared load timeout for full-screen ad wrappers. Each instance owns one
 * FullAdShowTask built from itself, the dispatcher and the quota manager; startTimeout posts it on
 * the app handler and cancelTimeout removes it. The delay is read from the session, which is cast
 * to FeatureGate. With no session, or a timeoutMillis of zero or less, nothing is scheduled.
 */
package com.melvalia.today.`fun`.adplatform.full

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import ad.quota.BaseAd
import app.ads.FullAdShowTask
import android.app.Activity
import app.state.AppController
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import app.ads.state.FeatureGate

abstract class BaseFullUtils : BaseAd, IFullAd {
    var isFinishLoad = false
    var isTimeout = false
    var loadTime = 0L
    private var timeoutRunnable: FullAdShowTask
    constructor(activity: Activity, page: String, adid: String, status: LogStatus, adLoader: AdDispatcher, adRequest: AdQuotaManager) : super(activity, page, adid, status, adLoader, adRequest) {
        timeoutRunnable =
            FullAdShowTask(this, adLoader, adRequest)
    }

    fun startTimeout() {
        // Both flags are reset for each load attempt, because subclasses read isTimeout to throw
        // away late results. For example, a timeoutMillis of 5000 runs the task 5 s later unless
        // cancelTimeout runs first.
        isTimeout = false
        isFinishLoad = false
        val session = AppController.getInstance().session
        if (session != null) {
            val gate = session as FeatureGate
            if (gate.timeoutMillis > 0L) {
                AppController.getInstance().handler.postDelayed(timeoutRunnable, gate.timeoutMillis)
            }
        }
    }

    fun cancelTimeout() {
        val session = AppController.getInstance().session
        // The session must be a FeatureGate or the cast throws, the same as in startTimeout.
        if (session != null && (session as FeatureGate).timeoutMillis > 0L) {
            AppController.getInstance().handler.removeCallbacks(timeoutRunnable)
        }
    }
}
