/*
 * A native ad type that keeps a PlatformMessage instead of a Google ad. load posts a TaskRunnable
 * built from this instance and 0 to the UI thread, and onDestroy drops the message.
 */
package com.melvalia.today.`8`

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import android.app.Activity
import app.ads2.TaskRunnable
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus

class NativeCustom(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    loader: AdDispatcher,
    quota: AdQuotaManager
) : BaseNativeUtils(activity, page, adid, status, loader, quota) {

    var platformMessage: PlatformMessage? = null

    override fun onDestroy() {
        super.onDestroy()
        // Only the reference is cleared; unlike NativeAdmob, nothing is destroyed here.
        platformMessage = null
    }

    override fun load() {
        // The !! makes load throw if StatManager.getInstance() returns null.
        StatManager.getInstance()!!.postRunOnUiThread(TaskRunnable(this, 0))
    }
}
