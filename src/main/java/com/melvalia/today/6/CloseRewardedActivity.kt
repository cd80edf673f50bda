/*
 * Confirmation screen for closing a rewarded ad, with a give-up button and a keep button wired to
 * listener classes from the support package. Its companion holds shared static state:
 * currentActivity, closeRequested, isDismissed, isShowing and a Handler on the main looper. Of
 * these, this class only resets isDismissed, currentActivity and closeRequested. onCreate resets
 * isDismissed and sizes the window to full width. onDestroy, when closeOnDestroy is set and the
 * controller is open, asks an ironSource ControllerActivity held in currentActivity to close.
 */
package com.melvalia.today.`fun`.adplatform.custom.rewarded

import app.ads.support.CloseActivityClickListener
import app.ads.support.FinishClickListener
import app.state.AppController
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.ironsource.sdk.controller.ControllerActivity
import com.melvalia.today.`fun`.R

class CloseRewardedActivity : Activity() {

    private var giveUpButton: View? = null
    private var keepButton: View? = null

    /** 销毁时是否关闭广告页面 */
    var closeOnDestroy: Boolean = false

    companion object {

        @JvmField
        var currentActivity: Activity? = null
        @JvmField
        var closeRequested = false

        @JvmField
        var isDismissed = false
        /** Set while a rewarded ad is on screen. */
        @JvmField
        var isShowing = false
        /**
         * It is created once at class load and bound to the main looper, so anything it posts runs
         * on the UI thread.
         */
        @JvmField
        var mainHandler = Handler(Looper.getMainLooper())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_close)
        isDismissed = false

        // 获取配置好的按钮
        giveUpButton = findViewById(R.id.close_btn_give_up)
        keepButton = findViewById(R.id.close_btn_keep)

        keepButton!!.setOnClickListener(FinishClickListener(this, 0))

        // 放弃按钮
        giveUpButton!!.setOnClickListener(CloseActivityClickListener(this, 0))

        // The window keeps its theme but is stretched to full width, and its height follows the
        // content.
        val params = window.attributes
        //宽度填满, 高度自适应
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun onDestroy() {
        if (closeOnDestroy) {
            val appController = AppController.getInstance()
            if (appController.controllerOpen) {
                // The type check makes a null currentActivity, or an activity of another type, a
                // no-op.
                if (currentActivity is ControllerActivity)
                    (currentActivity as ControllerActivity).onCloseRequested()
            }
        }
        // Both statics are cleared whether or not a close was requested, so the next screen starts
        // without a stale target.
        currentActivity = null
        closeRequested = false
        super.onDestroy()
    }

    /**
     * This only replaces the stored reference; the listener set in onCreate stays on the original
     * view.
     */
    fun setBtnGiveUp(view: View?) {
        giveUpButton = view
    }

    fun setBtnKeep(view: View?) {
        keepButton = view
    }
}
