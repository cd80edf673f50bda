/*
 * Shared base for the open-ad wrappers that adds load timing, a layout slot and an abstract show()
 * to BaseAd.
 */
package com.melvalia.today.`fun`.adplatform.open

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import ad.quota.BaseAd
import android.app.Activity
import android.view.ViewGroup
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus

abstract class BaseOpenUtils(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager,
) : BaseAd(activity, page, adid, adsStatus, loader, request) {
    /**
     * Thirty minutes in milliseconds: 1000 × 60 × 30 = 1,800,000.
     */
    var maxCacheTime = 1000L * 60 * 30
    /**
     * Stamped with System.currentTimeMillis() by the subclasses' load callbacks, and zero until
     * then.
     */
    var loadTime = 0L

    var adLayout: ViewGroup? = null

    abstract fun show()
}
