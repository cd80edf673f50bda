/*
 * Launch screen that handles a push intent and records the display metrics into App once. It then
 * either plays the splash animation and starts an app-open ad load under a timeout, or, on first
 * run, opens GuidePageActivity and finishes. The timeout runnable is posted on mainHandler and the
 * ad state lives in openAdMeta. onDestroy releases the ad view, unregisters the KeyUtils receiver
 * and removes pending handler posts.
 */
package com.melvalia.today.`fun`.ui.activity.open_loading

import android.animation.Animator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import app.ads.AdTaskRunner
import app.ads.tasks2.PermissionTask
import app.base.BaseAppCompatActivity
import app.binding.LottieSpinnerBinding
import app.core3.AdShowUtils
import app.core3.AppOpenAdHolder
import app.core3.OpenAdCallback
import app.helper.PreferenceStore
import app.core3.SplashAdHelper
import app.openad.AppOpenAdLoader
import app.push.FcmManager
import app.statistics2.LogStatistics
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.activity.guide.GuidePageActivity
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import org.apache.commons.utils.KeyUtils

class OpenLoadingActivity : BaseAppCompatActivity() {
    /**
     * Assigned only on the KEY_HAS_GUIDE branch, which is why onDestroy checks isInitialized
     * before releasing it.
     */
    lateinit var openAdMeta: AppOpenAdHolder
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Stays uninitialized if its constructor throws in initView.
     */
    lateinit var mKeyUtils: KeyUtils

    /**
     * Returns 0 rather than a layout resource; the view comes from createContentView.
     */
    override fun getLayoutResId(): Int = DEFAULT_FLAG

    override fun createContentView(): View? {
        mBinding = LottieSpinnerBinding.inflate(layoutInflater)
        return mBinding.rootLayout
    }

    override fun initView() {
        FcmManager.handlePushIntent(this)
        // If any of the three stored values is -1, all three are overwritten: lastVersionCode with
        // the display width in pixels, lastPidCheck with the height and density with densityDpi.
        if (App.getInstance().lastVersionCode == -1 || App.getInstance().lastPidCheck == -1 || App.getInstance()
                .getDensity() == -1
        ) {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            App.getInstance().lastVersionCode = metrics.widthPixels
            App.getInstance().lastPidCheck = metrics.heightPixels
            App.getInstance().density = metrics.densityDpi
        }
        try {
            mKeyUtils = KeyUtils(this, PermissionTask(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogStatistics.logMessage("S_USER_ADW")
        LogStatistics.logMessage("S_USER_NATURE")
        // Defaults to false, so a fresh install takes the guide branch.
        val hasGuide = PreferenceStore.getInstance().getBoolean("KEY_HAS_GUIDE", false)
        if (hasGuide) {
            mBinding.lottieTwo.setImageAssetsFolder("splash/images")
            mBinding.lottieTwo.setAnimation("splash/splash.json")
            mBinding.lottieTwo.addAnimatorListener(AnimationListener())
            mBinding.lottieTwo.playAnimation()
            //加载广告
            openAdMeta = AppOpenAdHolder()
            openAdMeta.bindLayout(mBinding.spinnerLayout, com.applovin.exoplayer2.a.o000O0o_2(this))
            // AdTaskRunner runs after SplashAdHelper's timeout for DEFAULT_FLAG unless onDestroy
            // removes it first.
            mainHandler.postDelayed(
                AdTaskRunner(this, 1),
                SplashAdHelper.getTimeoutMillis(DEFAULT_FLAG)
            )

            val onAdDone = com.applovin.exoplayer2.a.o00000O0_2(this)
            // When no ad should load, the holder is simply marked ready. Otherwise it is marked
            // not ready, lottieOne plays if the activity is still alive, and AppOpenAdLoader
            // reports through OpenAdCallback, which receives onAdDone.
            if (!AdShowUtils.shouldLoadAd(this, openAdMeta.adUnitId, false)) {
                openAdMeta.isReady = true
            } else {
                if (!isDestroyed && !isFinishing) {
                    mBinding.lottieOne.visibility = View.VISIBLE
                    mBinding.lottieOne.playAnimation()
                }
                openAdMeta.isReady = false
                val adCallback = OpenAdCallback(openAdMeta, this, onAdDone)
                val adLoader = AppOpenAdLoader(this, openAdMeta.adUnitId)
                adLoader.callback = adCallback
                adLoader.load()
            }
        } else {
            // 第一次进入
            try {
                // AutoSize setup errors are caught so the guide still opens.
                AutoSize.checkAndInit(App.getInstance())
                AutoSizeConfig.getInstance().setExcludeFontScale(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            startActivity(Intent(this, GuidePageActivity::class.java))
            // Finishing here keeps Back from returning to this screen after the guide.
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each teardown step is guarded because either lateinit may be unset, depending on the
        // branch and on the KeyUtils constructor.
        if (::openAdMeta.isInitialized) AdShowUtils.releaseAdView(openAdMeta)
        if (::mKeyUtils.isInitialized) mKeyUtils.unregisterReceiver()
        // A null token removes every pending callback, including the ad timeout.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Every callback is empty, so attaching this listener does not affect the flow.
     */
    class AnimationListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Set in createContentView and read throughout initView.
     */
    lateinit var mBinding: LottieSpinnerBinding

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
