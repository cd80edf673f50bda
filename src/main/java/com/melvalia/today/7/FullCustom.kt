/*
 * Shows a full-screen ad from the app's own platform. load posts an AdTaskRunner for this wrapper
 * to the UI thread. When the wrapper is alive and holds a platformMessage, show hands itself to
 * AdPlatformFullActivity through the static customAd field and starts that activity. onDestroy
 * clears platformMessage, so any later show call does nothing.
 */
package com.melvalia.today.`7`

import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import app.ads.AdTaskRunner
import android.app.Activity
import android.content.Intent
import app.state.AppController
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.adplatform.custom.full.AdPlatformFullActivity
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import app.strings2.StringDecoder

class FullCustom : BaseFullUtils {
    var platformMessage: PlatformMessage? = null
    var urlMapping: Map<String,String>? = null
    constructor(activity: Activity, page: String, adid: String,status: LogStatus, adLoader: AdDispatcher, adRequest: AdQuotaManager) : super(activity, page,adid, status,adLoader, adRequest) {}

    override fun onDestroy() {
        super.onDestroy()
        platformMessage = null
    }

    override fun show() {
        if (!isDestroy && platformMessage != null) {
            // The static field is set before the start attempt, so it keeps this wrapper even when
            // the activity is already destroyed and nothing starts.
            AdPlatformFullActivity.customAd = this
            val i = Intent(activity, AdPlatformFullActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                if (!activity.isDestroyed) {
                    // The destroyed check skips the start; any exception thrown by startActivity
                    // is printed and swallowed.
                    activity.startActivity(i)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            StringDecoder.decode(-237017261147489861L) + "" + isDestroy + StringDecoder.decode(-237017308392130117L) + platformMessage
            AppController.getInstance().session
        }
    }

    override fun load() {
        StatManager.getInstance()!!.postRunOnUiThread(AdTaskRunner(this, 0))
    }

}
