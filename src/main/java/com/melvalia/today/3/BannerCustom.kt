/*
 * Banner wrapper that posts a CustomLoadRunnable built from itself and 0 to the UI thread; its
 * only own state, platformMessage, is cleared after the base teardown.
 */
package com.melvalia.today.`3`

import android.app.Activity
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.ads.tasks.CustomLoadRunnable

class BannerCustom(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseBannerUtils(activity, page, adid, status, loader, request) {

    var platformMessage: PlatformMessage? = null

    override fun onDestroy() {
        super.onDestroy()
        this.platformMessage = null
    }

    override fun load() {
        // The !! throws NullPointerException when StatManager has no instance.
        StatManager.getInstance()!!.postRunOnUiThread(CustomLoadRunnable(this, 0))
    }
}
