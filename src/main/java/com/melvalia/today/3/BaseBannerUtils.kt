/*
 * Base class for banner ads. It supplies a LayoutInflater, a timeout runnable with its cancel
 * method, and addBannerMargin, which wraps an ad view in a banner layout with a close button when
 * a session exists. Subclasses call cancelTimeout when an ad arrives or is destroyed, and use
 * addBannerMargin to build the view they hand to the listener. isBanner chooses the layout here
 * and, in subclasses, the ad size.
 */
package com.melvalia.today.`3`

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import ad.quota.BaseAd
import app.ads.state.FeatureGate
import app.ads.tasks.UtilTaskRunnable
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.state.AppController
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus

abstract class BaseBannerUtils(
    activity: Activity,
    page: String,
    adid: String,
    adsStatus: LogStatus,
    loader: AdDispatcher,
    request: AdQuotaManager
) : BaseAd(activity, page, adid, adsStatus, loader, request) {
    var isTimeout = false
    var inflater: LayoutInflater? = null
    var isFinishLoad = false
    /**
     * Built with this ad, its loader and request; cancelTimeout takes it off AppController's
     * handler.
     */
    private var timeoutTask: UtilTaskRunnable = UtilTaskRunnable(this, loader, request, 0)
    var loadTime = 0L

    init {
        inflater = LayoutInflater.from(activity)
    }

    open fun onResume() {}
    open fun onPause() {}
    fun cancelTimeout() {
        val session = AppController.instance.session
        // Removal happens only when a session exists and its FeatureGate timeoutMillis is above
        // zero; with no session or a zero timeout, nothing is removed.
        if (session != null && (session as FeatureGate).timeoutMillis > 0) {
            AppController.instance.handler.removeCallbacks(timeoutTask)
        }
    }

    fun addBannerMargin(view: View?): LinearLayout {
        val session = AppController.instance.session
        val content: LinearLayout

        // Banner size gets the padded layout; everything else gets the plain one.
        if (isBanner) {
            //AD_SIZE_BANNER,内距小的情况
            content = inflater?.inflate(R.layout.banner_layout_padding, null, false) as LinearLayout
        } else {
            content = inflater?.inflate(R.layout.banner_layout, null, false) as LinearLayout
        }
        val viewGroup = content.findViewById<View>(R.id.banner_layout_viewgroup) as LinearLayout
        // The freshly inflated slot is emptied first, so the ad view is its only child.
        viewGroup.removeAllViews()
        viewGroup.addView(view)

        // With no session, the close button keeps its layout-defined visibility and gets no click
        // listener.
        if (session != null) {
            //add close ad function
            val close = content.findViewById<View>(R.id.banner_layout_close)
            close.setVisibility(View.VISIBLE)
            close.setOnClickListener((session as FeatureGate).createClickListener(activity))
        }
        return content
    }

    /**
     * Only adsStatus.type 1 counts as banner size; any other value selects the larger layout.
     */
    val isBanner: Boolean
        get() = adsStatus.type == 1

}
