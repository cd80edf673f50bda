/*
 * Gives native ad types a shared base over BaseAd. All six constructor values pass through
 * unchanged, and it adds resume and pause hooks that do nothing unless a subclass overrides them.
 */
package com.melvalia.today.`8`

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import ad.quota.BaseAd
import android.app.Activity
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus

abstract class BaseNativeUtils(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    loader: AdDispatcher,
    quota: AdQuotaManager
) : BaseAd(activity, page, adid, status, loader, quota) {

    open fun onResume() {}

    open fun onPause() {}
}
