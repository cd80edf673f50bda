/*
 * Shows the splash animation while it sets up billing, a home-key listener and status-bar padding,
 * then decides how to leave. Returning users (those with usageTimesKey stored in MMKV), or
 * launches while App.isStartupRunning is true, get either a delayed InitTask or an app-open ad
 * bound to spinnerLayout with a timeout task. First-time users get SplashAdRunnable after four
 * seconds. needShowAd is a shared BooleanRef handed to those tasks and read when the first Lottie
 * animation ends. navigateToMain opens MainActivity and finishes this activity.
 */
package com.melvalia.today.`fun`.activity

import android.animation.Animator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.action.InitTask
import app.action.SplashAdRunnable
import app.action.SplashPlayerAction
import app.ads.listeners.SplashHomeKeyListener
import app.base.BaseAppCompatActivity
import app.billing2.BillingConnector
import app.billing3.BillingListener
import app.billing3.BillingHolder
import app.binding.LottieSpinnerBinding
import app.core3.AdShowUtils
import app.core3.AppOpenAdHolder
import app.helper.PreferenceStore
import app.core3.SplashAdHelper
import app.core3.StatusBarUtils
import app.handlers.SplashCallbackHandler
import app.push.FcmManager
import app.statistics2.LogStatistics
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.MainActivity
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import org.apache.commons.utils.KeyUtils

class SplashActivity : BaseAppCompatActivity() {

    lateinit var binding: LottieSpinnerBinding
    lateinit var kv: MMKV
    /**
     * Assigned only on the app-open ad path, so onDestroy checks isInitialized before releasing
     * it.
     */
    lateinit var openAdMeta: AppOpenAdHolder
    val usageTimesKey = "UsageTimes"
    /**
     * Stays uninitialized if its constructor throws in initView; onDestroy checks for that case.
     */
    lateinit var mKeyUtils: KeyUtils
    /**
     * Holds the ad timeout task so that onDestroy can drop it.
     */
    val handler2 = Handler(Looper.getMainLooper())
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createContentView(): View {
        binding = LottieSpinnerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        FcmManager.handlePushIntent(this);
        // Any exception from creating the billing connector is ignored, and BillingHolder.client
        // keeps its previous value.
        try {
            BillingHolder.client = BillingConnector(this, BillingListener())
        } catch (e: Exception) {
        }
        try {
            mKeyUtils = KeyUtils(this, SplashHomeKeyListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogStatistics.logMessage("S_USER_ADW")
        LogStatistics.logMessage("S_USER_NATURE")

        val paddingParams = binding.spacer.layoutParams
        // The spacer is sized to the status bar height so the content below starts under the bar.
        paddingParams.height = StatusBarUtils.getStatusBarHeight(this)
        binding.spacer.layoutParams = paddingParams

        // A BooleanRef lets the ad callbacks, SplashAdRunnable and the animation listener share
        // one mutable flag; it starts false.
        val needShowAd = Ref.BooleanRef()

        kv = MMKV.defaultMMKV()

        val lottie = binding.lottieTwo
        lottie.setImageAssetsFolder("splash/images")
        lottie.setAnimation("splash/splash.json")
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // The animation can end after the activity is destroyed; returning early avoids
                // touching its views.
                if (isDestroyed) return
                binding.textView.visibility = View.VISIBLE

                // The second animation is skipped only for a returning user whose flag is still
                // false. With no UsageTimes key it plays even when needShowAd is false.
                if (!needShowAd.element && kv.containsKey(usageTimesKey)) return

                binding.lottieOne.visibility = View.VISIBLE
                binding.lottieOne.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        lottie.playAnimation()
        if (kv.containsKey(usageTimesKey) || App.isStartupRunning) {
            // A config number of 1 skips the app-open ad and only schedules InitTask after the
            // timeout from getTimeoutMillis(0).
            if (AdShowUtils.getConfigNumber() == 1) {
                App.postDelayed(InitTask(this, 0), SplashAdHelper.getTimeoutMillis(0))
            } else {
                val adHolder = AppOpenAdHolder()
                openAdMeta = adHolder
                adHolder.bindLayout(binding.spinnerLayout, SplashPlayerAction(this))

                // Posted on handler2 with the same timeout, so onDestroy cancels it if the
                // activity is destroyed first.
                handler2.postDelayed(
                    androidx.camera.core.processing.OooO0o_2(this, 1),
                    SplashAdHelper.getTimeoutMillis(0)
                )

                // Receives the same needShowAd reference that the animation listener reads.
                AdShowUtils.showAdWithCallbacks(this@SplashActivity,
                    adHolder,
                    androidx.camera.core.processing.OooO00o_2(this, needShowAd),
                    SplashCallbackHandler(this)
                )
            }
        } else {
            // First launches wait a fixed 4000 ms before SplashAdRunnable runs with needShowAd.
            App.postDelayed(SplashAdRunnable(this, needShowAd), 4000L)
        }
    }

    fun navigateToMain() {
        try {
            // AutoSize setup failures are printed and ignored so that navigation still happens.
            AutoSize.checkAndInit(App.instance)
            AutoSizeConfig.getInstance().isExcludeFontScale = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PreferenceStore.getInstance().putBoolean("KEY_HAS_GUIDE", true)
        Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task instead of
            // stacking a new one, and finish removes the splash from the back stack.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clean up resources
        if (::openAdMeta.isInitialized) {
            AdShowUtils.releaseAdView(openAdMeta)
        }
        if (::mKeyUtils.isInitialized) {
            mKeyUtils.unregisterReceiver()
        }
        // Passing null removes every pending callback and message on handler2, including the
        // timeout task.
        handler2.removeCallbacksAndMessages(null)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
