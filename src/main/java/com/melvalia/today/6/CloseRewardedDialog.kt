/*
 * Dialog form of the same close confirmation, using the CustomDialog style and the same layout and
 * button ids. The constructor inflates the layout, attaches DialogClickListener to the keep button
 * and CloseDialogClickListener to the give-up button, and stretches the window to full width. The
 * Builder carries the onKeep and onGiveUp actions and is exposed as the builder property; nothing
 * in this class invokes them.
 */
package com.melvalia.today.`fun`.adplatform.custom.rewarded

import app.ads.support.CloseDialogClickListener
import app.ads.support.DialogClickListener
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.melvalia.today.`fun`.statistics.utils.action.Action1
import com.melvalia.today.`fun`.R

@Suppress("DEPRECATION")
class CloseRewardedDialog(context: Context, val builder: Builder) :
    Dialog(context, R.style.CustomDialog) {

    private var giveUpView: View? = null
    private var keepView: View? = null

    init {
        setContentView(R.layout.activity_close)

        // 获取配置好的按钮
        giveUpView = findViewById(R.id.close_btn_give_up)
        keepView = findViewById(R.id.close_btn_keep)

        // If the layout lacks either button id, the non-null assertions throw during construction.
        keepView!!.setOnClickListener(DialogClickListener(this, 0))

        // 放弃按钮
        giveUpView!!.setOnClickListener(CloseDialogClickListener(this))

        val params = window!!.attributes
        //宽度填满, 高度自适应
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }

    /**
     * Holds optional callbacks that each receive the dialog; both are null until they are
     * assigned.
     */
    class Builder(val context: Context) {

        var onKeep: Action1<CloseRewardedDialog>? = null
        var onGiveUp: Action1<CloseRewardedDialog>? = null

    }
}
