package com.melvalia.today.`11`

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import app.binding.TextOnlyBinding
import app.ui.TitleDialogClickListener

class TitleDialog(context:Context): AppCompatDialog(context) {

    private lateinit var mBinding: TextOnlyBinding
    /**
     * Content is set in onCreate(), so mBinding is initialised only after create() or show() has run.
     */
    override fun create() {
        super.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TextOnlyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.textView.setOnClickListener(TitleDialogClickListener(this))
    }

    companion object { const val DEFAULT_FLAG = 0 }
}
