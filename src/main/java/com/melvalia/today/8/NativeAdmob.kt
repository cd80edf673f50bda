/*
 * Holds a Google Mobile Ads native ad for one page and ad unit. load only posts a loading task to
 * the UI thread, and onDestroy releases the held ad after the base cleanup.
 */
package com.melvalia.today.`8`

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.action.AdLoadTask2
import android.app.Activity
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdmob(
    activity: Activity,
    page: String,
    adid: String,
    status: LogStatus,
    loader: AdDispatcher,
    quota: AdQuotaManager
) : BaseNativeUtils(activity, page, adid, status, loader, quota) {

    var nativeAd: NativeAd? = null

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
        // Clearing the field means a later onDestroy call finds null and does not destroy the same
        // ad again.
        nativeAd = null
    }

    override fun load() {
        // The !! makes load throw if StatManager.getInstance() returns null; AdLoadTask2 receives
        // this instance and the value 1.
        StatManager.getInstance()!!.postRunOnUiThread(AdLoadTask2(this, 1))
    }
}
