/*
 * Shows a full-screen rewarded ad held in the static rewardedCustom slot, which must be filled
 * before this activity starts and is cleared in onDestroy. onCreate sizes a 2:3 media area and
 * loads the image or video and the icon from files in a cache subdirectory, finding their names
 * through urlMapping. It fills the text views and wires every ad view to one FullClickListener. It
 * then logs the impression, notifies the listener, increments the request's day count and starts a
 * one-second CountDownTimer. The timer shows the close button after seven seconds and sends
 * onAdRewarded when time runs out; onDestroy sends onAdClose and cancels the timer.
 */
package com.melvalia.today.`fun`.adplatform.custom.rewarded

import app.helper.AdClickReporter
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import listeners.FullClickListener
import app.ui.CloseClickListener
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.adplatform.custom.CustomAdMediaView
import com.melvalia.today.`10`.RewardedCustom
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.R
import java.io.File

class AdPlatformRewardedActivity : Activity() {

    private var mediaContainer: FrameLayout? = null
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var closeView: ImageView? = null
    private var ctaView: TextView? = null
    private var countdownView: TextView? = null

    /** 定时器 */
    private var timer: CountDownTimer? = null

    /** 是否结束 */
    private var finished = false

    /** 已观看秒数 */
    var remainingSeconds:Int=0

    /**
     * Static handoff slot: it is read in onCreate and onDestroy and nulled in onDestroy, so a
     * later launch without a new value returns early from onCreate.
     */
    companion object {
        @JvmField
        var rewardedCustom: RewardedCustom? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_platfrom_reward)

        // With no ad, the bare layout stays as it is: no views are bound, no listener is called
        // and no timer starts.
        if (rewardedCustom == null) {
            return
        }

        // Hide system bars
        val decorView = window.decorView
        // Immersive sticky mode hides the status and navigation bars, and swiping only shows them
        // for a moment.
        val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions

        mediaContainer = findViewById(R.id.ad_media)
        iconView = findViewById(R.id.ad_icon)
        titleView = findViewById(R.id.ad_title)
        descriptionView = findViewById(R.id.ad_description)
        ctaView = findViewById(R.id.ad_cta)
        closeView = findViewById(R.id.close_view)
        countdownView = findViewById(R.id.ad_skip)

        val appController = AppController.getInstance()
        // This is only a non-null assertion: it throws NullPointerException when no session
        // exists, before any ad view is filled.
        appController.session!!

        val adPlatformAuthority = App.instance!!.cacheDir
        // Every ad asset is read as a file inside this subdirectory of the app cache, whose name
        // comes from the decoder.
        val serverFile = File(adPlatformAuthority, StringDecoder.decode(-237062001821812293L))

        // The close view stays hidden until the timer reveals it.
        closeView!!.visibility = View.GONE

        closeView!!.setOnClickListener(CloseClickListener(this, 0))

        // Inside run, this is the RewardedCustom, so activity, page, request, adsStatus and
        // urlMapping are its members, while mediaContainer and timer still belong to the activity.
        rewardedCustom?.run {

            //点击广告
            val clickListener = FullClickListener(this, 0)

            //设置宽高
            val width: Int = activity.resources.displayMetrics.widthPixels
            //高度为宽度的1.5倍
            val dynamicHeight = (width * 1.5).toInt()
            //计算媒体容器的布局参数，并根据2:3的比例进行设置
            var params = mediaContainer!!.layoutParams
            //默认值处理
            if (params == null) params =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dynamicHeight
                )
            else StringDecoder.decode(-237062074836256325L)
            // The height is applied whether or not params existed; for example, a 1080 px wide
            // screen gives a 1620 px media area.
            params.height = dynamicHeight
            mediaContainer!!.layoutParams = params

            //设置数据
            if (platformMessage!!.mediaType == 0) {
                //设置内容
                val mediaView = ImageView(activity)
                // For mediaType 0, Glide loads the cached file that urlMapping maps mediaImage to,
                // and uses a decoded fallback name when the mapping has no entry.
                mediaContainer?.addView(mediaView)
                Glide.with(activity).load(
                    File(
                        serverFile,
                        urlMapping?.get(platformMessage!!.mediaImage)
                            ?: StringDecoder.decode(-237062293879588421L)
                    )
                ).into(mediaView)

            } else if (platformMessage!!.mediaType == 1) {
                // For mediaType 1, a video view with sound on is added only if mediaVideo is
                // non-empty; any other type, or an empty URL, leaves the container empty but still
                // clickable.
                if (!TextUtils.isEmpty(platformMessage!!.mediaVideo)) {
                    val mediaView = CustomAdMediaView(activity)
                    mediaView.mute = false
                    mediaView.setMediaSource(
                        File(
                            serverFile,
                            urlMapping?.get(platformMessage!!.mediaVideo)
                                ?: StringDecoder.decode(-237062298174555717L)
                        )
                    )
                    mediaContainer?.addView(mediaView)
                }
            }
            // Every visible part of the ad (media, icon, title, description and button) shares the
            // same click listener.
            mediaContainer?.setOnClickListener(clickListener)

            //设置图标
            iconView?.let {
                Glide.with(activity)
                    .load(
                        File(
                            serverFile,
                            urlMapping?.get(platformMessage!!.iconImage)
                                ?: StringDecoder.decode(-237062302469523013L)
                        )
                    ).centerCrop().into(it)
                it.setOnClickListener(clickListener)
            }
            //设置标题
            titleView?.let {
                it.text = platformMessage!!.title
                it.setOnClickListener(clickListener)
            }
            //设置描述
            descriptionView?.let {
                it.text = platformMessage!!.description
                it.setOnClickListener(clickListener)
            }
            //设置按钮
            ctaView?.let {
                it.text = platformMessage!!.ctaText.toString()
                // The button's text is always set, but the button shows only when showCta is true.
                it.visibility =
                    if (platformMessage!!.showCta) View.VISIBLE else View.GONE
                it.setOnClickListener(clickListener)
            }

            // The event log and the cached click request happen only while a session exists;
            // onAdShown and the day count below run regardless.
            if (appController.session != null) {
                //日志
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237062306764490309L),
                    StringDecoder.decode(-237062323944359493L),
                    page,
                    StringDecoder.decode(-237062345419195973L),
                    PlatformName.getName(adsStatus.name),
                    StringDecoder.decode(-237062388368868933L),
                    PlatformType.getName(adsStatus.type),
                    StringDecoder.decode(-237062422728607301L),
                    StringDecoder.decode(-237062474268214853L)
                )
                AdClickReporter.cacheRequest(
                    activity,
                    page,
                    StringDecoder.decode(-237062508627953221L),
                    PlatformName.getName(adsStatus.name),
                    PlatformType.getName(adsStatus.type),
                    adid
                )
            }

            //回调请求
            request.listener?.onAdShown(page)

            // The count is raised once per display, right after onAdShown.
            request.incrementDayCount()

            //倒计时
            countdownView?.let {
                it.text = StringDecoder.decode(-237062517217887813L) + platformMessage!!.rewardedTime
            }
            countdownView?.visibility = View.VISIBLE

            // The timer runs for rewardedTime seconds and ticks every second; for example,
            // rewardedTime 15 gives 15000 ms. Integer division truncates each tick to whole
            // seconds.
            timer = object : CountDownTimer(platformMessage!!.rewardedTime.toLong() * 1000, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    val tick = millisUntilFinished / 1000
                    countdownView?.let { it.text = StringDecoder.decode(-237061877267760709L) + tick }

                    //记录已观看时间
                    try {
                        // This holds elapsed seconds, not remaining ones: with rewardedTime 15 and
                        // tick 8 it becomes 7, which reveals the close button.
                        remainingSeconds=(platformMessage!!.rewardedTime-tick).toInt()
                    }catch (e:Exception){
                        // If reading rewardedTime throws, a 15-second duration is assumed instead.
                        remainingSeconds=(15-tick).toInt()
                        e.printStackTrace()
                    }

                    //显示关闭广告按钮
                    if(remainingSeconds>=7){
                        // The close button appears before the reward; if the activity is destroyed
                        // before onFinish, the cancel in onDestroy means onAdRewarded is never
                        // sent.
                        closeView?.visibility = View.VISIBLE
                    }
                }

                // The reward callback fires only here, when the full duration ends; the countdown
                // is then hidden and the close button is shown.
                override fun onFinish() {
                    //回调请求
                    request.listener?.onAdRewarded()
                    finished=true
                    countdownView?.visibility = View.GONE

                    //显示关闭广告按钮
                    closeView?.visibility = View.VISIBLE
                }
            }
            timer?.start()
        }
    }

    /**
     * onAdClose must be sent before the slot is nulled, since the request can only be reached
     * through rewardedCustom; cancelling stops later ticks and the reward.
     */
    override fun onDestroy() {
        super.onDestroy()
        //回调请求
        rewardedCustom?.run {
            request.listener?.onAdClose()
        }
        timer?.cancel()
        rewardedCustom = null
    }

    /**
     * Back is ignored, so the screen closes only through the close view or through code that
     * finishes it.
     */
    override fun onBackPressed() {}

}
