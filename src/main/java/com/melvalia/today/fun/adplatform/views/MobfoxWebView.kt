/*
 * WebView subclass that calls onClickListener on every touch-down and then lets the WebView handle
 * the event as usual. It also carries late-initialised ad fields: loader, activity, page, ad id,
 * status and request.
 */
package com.melvalia.today.`fun`.adplatform.utils

import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.webkit.WebView
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.melvalia.today.`fun`.statistics.utils.action.Action0

@SuppressLint("SetJavaScriptEnabled")
class MobfoxWebView protected constructor() : WebView(null) {
    var onClickListener: Action0? = null
        set(listener) {
            field = listener
        }

    /**
     * ACTION_DOWN occurs once per gesture, so each tap or scroll fires the listener once. The
     * result still comes from super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            onClickListener?.call()
        }
        return super.onTouchEvent(event)
    }

    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        throw NullPointerException()
    }
    /**
     * These lateinit fields must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loader: AdDispatcher
    lateinit var activity: Activity
    lateinit var page: String
    lateinit var adid: String
    lateinit var adsStatus: LogStatus
    lateinit var request: AdQuotaManager
    var defaultUA: String? = null
}
