/*
 * Runs a screen with two tappable images and full-screen ads on entry and on back press. initView
 * and onBackPressed each choose an ad page name from the user's pro status and check
 * AdDisplayLimiter and a remote ';'-separated switch string. If those pass, they call showFullAd,
 * which shows a FullAdLoadingDialog and starts an AdQuotaManager; the dialog's close callback and
 * the ad listener both receive the back-press flag. On pause, the screen stops vibration and
 * sound; on resume, it warns about muted music volume. VibrationLoopTask keeps vibrating while
 * isActive stays true.
 */
package com.melvalia.today.`fun`.activity

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.action.HairClipperAdCallback
import app.action.HairClipperCloseClickListener
import app.action.HairClipperPlayClickListener
import app.ads.limit.AdDisplayLimiter
import app.ads.listeners.HairClipperAdListener
import app.ads.state.NetworkConfig
import app.base.BaseAppCompatActivity
import app.binding.ImageRelativeBinding
import app.binding.TextInflatedBinding
import ad.quota.AdQuotaManager
import text.util.StringSplitter
import app.action.NotificationPermissionHandler
import com.bumptech.glide.Glide
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import com.melvalia.today.`fun`.statistics.utils.UserManager
import com.melvalia.today.`fun`.ui.dialog.FullAdLoadingDialog
import com.tencent.mmkv.MMKV

class HairClipperActivity : BaseAppCompatActivity() {

    lateinit var mBinding: ImageRelativeBinding
    /**
     * Fetched lazily in onResume; the isInitialized check there stops it from being fetched again
     * on later resumes.
     */
    lateinit var mAudioManager//控制音量
            : AudioManager
    lateinit var vibrator: Vibrator
    var isVibrating = false
    var loadingDialog: FullAdLoadingDialog? = null
    /**
     * initView sets an open_* page here and onBackPressed replaces it with a finish_* page.
     * showFullAd copies whichever value is current, so the field must be set before that call.
     */
    lateinit var adPage: String
    /**
     * Set to true on the entry ad path and to false on the back-press ad path.
     */
    var isBackPressAd = false
    var fullAdUtils: BaseFullUtils? = null
    var isAdLoading = false

    // 创建一个 MediaPlayer 对象
    val mediaPlayer = MediaPlayer()
    val ratingTimesLabel = "Rating Times"
    @Volatile
    var isActive = true
    override fun getLayoutResId(): Int {
        // 将布局文件的 ID 返回
        return 0
    }

    override fun createContentView(): View {
        mBinding = ImageRelativeBinding.inflate(layoutInflater)
        return (mBinding.root)
    }

    override fun initView() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.purple_700)
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.relativeLayout, NotificationPermissionHandler.insetsListener)
        MMKV.defaultMMKV()

        mBinding.imageView.setOnClickListener(HairClipperCloseClickListener(this))


        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        val timings = longArrayOf(0, 1000, 0, 1000) // 振动模式，可自定义
        val vibrationEffect = VibrationEffect.createWaveform(timings, 0)
        mBinding.secondImageView.setOnClickListener(HairClipperPlayClickListener(this))

        // Pro users get the _b_ page name and others the _n_ one; onBackPressed applies the same
        // rule to the finish pages.
        adPage =
            if (UserManager.getInstance().isProUser()) "open_full_b_mix" else "open_full_n_mix"
        var canAdLoaded = AdDisplayLimiter.canShowAd(this, adPage)
        if (!canAdLoaded) {
            AdDisplayLimiter.tryShowAd(this, adPage)
        }

        val fullMix = NetworkConfig.open_full_switch
        val split = StringSplitter.split(fullMix, arrayOf(";"))

        // The switch is field index 3 of the split config, read only when there are more than four
        // fields. For example, "1;0;1;0;1" gives "0" and no ad, while any string with four or
        // fewer fields counts as on.
        val fullMixSwitch = if (split.size > 4) split[3] == "1" else true
        if (fullMixSwitch && canAdLoaded && !App.isAdFree() && !App.isStartupRunning) {
            // Set to 3 here and to 4 in onBackPressed, each time just before showFullAd.
            App.foregroundPid = 3
            isBackPressAd = true
            // 显示过渡广告
            showFullAd(false)
        }
    }

    fun showFullAd(isBackPressedResult: Boolean) {
        val builder = FullAdLoadingDialog.Builder(this)
        builder.closeCallback = HairClipperAdCallback(this, isBackPressedResult)
        loadingDialog = builder.create()
        // The dialog is shown before the ad request starts, and its close callback gets the same
        // isBackPressedResult flag as the ad listener.
        loadingDialog!!.show()
        val page = adPage
        val currentTimeMillis = System.currentTimeMillis()
        // Any earlier fullAdUtils is destroyed and cleared. The new request uses a local
        // AdQuotaManager, so this method leaves fullAdUtils null.
        if (fullAdUtils != null) {
            fullAdUtils!!.onDestroy()
        }
        fullAdUtils = null
        isAdLoading = true
        // The request timestamp and the back-press flag both go to HairClipperAdListener.
        val adUtils = AdQuotaManager(this, page)
        adUtils.listener = HairClipperAdListener(
            this, currentTimeMillis, isBackPressedResult
        )
        adUtils.showAd()
    }

    public override fun onBackPressed() {
        adPage =
            if (UserManager.getInstance().isProUser()) "finish_full_b_mix" else "finish_full_n_mix"
        var canAdLoaded = AdDisplayLimiter.canShowAd(this, adPage)
        if (!canAdLoaded) {
            AdDisplayLimiter.tryShowAd(this, adPage)
        }
        val fullMix = NetworkConfig.finish_full_switch
        val split = StringSplitter.split(fullMix, arrayOf(";"))
        val fullMixSwitch = if (split.size > 4) split[3] == "1" else true
        if (fullMixSwitch && canAdLoaded && !App.isAdFree() && !App.isStartupRunning) {
            App.foregroundPid = 4
            isBackPressAd = false
            // 显示过渡广告
            showFullAd(true)
        } else {
            // Without an ad the activity finishes at once; on the ad path this method does not
            // finish it.
            finish()
        }
    }

    override fun onDestroy() {
        if (null != fullAdUtils) {
            fullAdUtils!!.onDestroy()
        }
        fullAdUtils = null
        super.onDestroy()
        // Releases the same player that onPause stops, after super.onDestroy has run.
        mediaPlayer.release()
    }


    //处理中断
    override fun onPause() {
        super.onPause()
        // Clearing isActive ends VibrationLoopTask's loop after its current one-second sleep, and
        // cancel stops any vibration already playing.
        isActive = false
        vibrator.cancel()
        mediaPlayer.stop();
        // Loading a transparent colour replaces whatever Glide had shown in secondImageView while
        // the screen is paused.
        val placeholderId = android.R.color.transparent // 替换为适当的占位符图片的 ID
        Glide.with(this).load(placeholderId)
            .into(mBinding.secondImageView)
    }


    val delayMillis = 2000


    @SuppressLint("ShowToast")
    override fun onResume() {
        super.onResume()
        // 检查音量
        if (!::mAudioManager.isInitialized) {
            mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        }
        // Despite its name, this holds the current STREAM_MUSIC volume, not the maximum. The toast
        // appears only when the volume is exactly 0, and it is checked again on every resume.
        val maxVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (maxVolume == 0) {
            // 显示Toast
            val toast = Toast(applicationContext)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            val toastBinding = TextInflatedBinding.inflate(layoutInflater)
            toastBinding.textView.text = resources.getString(R.string.increase_volume)
            toast.view = toastBinding.root
            toast.show()
        }
    }


    /**
     * Sets isActive to true and fetches the vibrator again, then vibrates for one second and
     * sleeps one second, over and over, until onPause clears isActive. An exception, such as an
     * interrupt during sleep, is printed and ends the loop. It blocks until isActive is false, so
     * running it on the main thread would freeze the screen.
     */
    class VibrationLoopTask(val activity: HairClipperActivity) :
        () -> Unit {
        override fun invoke() {
            try {
                activity.isActive = true
                activity.vibrator =
                    activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                while (activity.isActive) {
                    activity.vibrator.vibrate(1000)
                    Thread.sleep(1000)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
