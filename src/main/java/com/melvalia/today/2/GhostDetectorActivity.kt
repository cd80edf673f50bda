/*
 * Shows a screen built from a view binding, sizes a top spacer to the status bar height, attaches
 * click listeners to an image and the title, and loads a Spanish title image when the app language
 * is "es". The activity subscribes to EventBus in initView and unsubscribes in onDestroy,
 * finishing itself when a FinishEvent arrives. Because binding is lateinit, createContentView must
 * run before initView reads it.
 */
package com.melvalia.today.`2`

import com.melvalia.today.`fun`.R
import android.view.View
import action.ActionClickListener
import app.base.BaseAppCompatActivity
import app.binding.ImagePairTextSpaceBinding
import app.core.GhostDetectorCloseListener
import app.core3.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.Glide
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.entity.FinishEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GhostDetectorActivity : BaseAppCompatActivity() {

    lateinit var binding : ImagePairTextSpaceBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutResId(): Int = DEFAULT_VALUE

    override fun initView() {
        EventBus.getDefault().register(this)
        // Reassigning layoutParams makes the spacer request a new layout, which changing the
        // height alone would not do.
        val params = binding.spacer.layoutParams
        params.height = StatusBarUtils.getStatusBarHeight(this)
        binding.spacer.layoutParams = params


        // init the click listener for views.
        binding.imageOne.setOnClickListener(GhostDetectorCloseListener(this))
        binding.title.setOnClickListener(ActionClickListener(this, 1))
        if (App.getLanguage() == "es"){
            Glide.with(this)
                .load(R.mipmap.ghost_detector_title_es)
                .into(binding.imageTwo)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: FinishEvent){
        // Skips finish once the activity is already destroyed.
        if(!isDestroyed) {
            finish()
        }
    }

    override fun createContentView(): View? {
        binding = ImagePairTextSpaceBinding.inflate(layoutInflater)
        return binding.root
    }
}
