/*
 * Runs a lie-detector screen: it builds its view binding by hand, plays scanning animations with
 * cycling status text, then shows a truth or lie result with vibration and a color change. A
 * full-screen ad can be requested at two points. The first is on entry in initView, under an
 * "open_full" page name. The second is after a result in applyResult, under a "finish_full" page
 * name, and each is gated by a remote switch string, AdDisplayLimiter and the purchase and
 * ad-disabled checks. Mutable fields carry state between steps: isTextRunning and textJob link the
 * text loop to the result, adPage is overwritten before showFullAd reads it, and isFullAdLoading
 * holds back a second request. mBinding is assigned only in createContentView, so that call must
 * come before any method that touches the views.
 */
package com.melvalia.today.`fun`.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import com.melvalia.today.`fun`.statistics.utils.UserManager
import com.melvalia.today.`fun`.ui.dialog.FullAdLoadingDialog
import com.melvalia.today.`fun`.view.StrokeTextView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base.BaseAppCompatActivity
import app.action.CallbackAdapter
import app.action.LieDetectorTouchListener
import app.ads.limit.AdDisplayLimiter
import app.ads.listeners.LieDetectorAdListener
import app.ads.state.NetworkConfig
import app.binding.StickerBinding
import app.dialogs.LieDetectorDialog
import app.handlers.DrawerOrCloseClickListener
import app.handlers.MultiClickListener
import ad.quota.AdQuotaManager

/**
 * Activity that holds every piece of lie-detector state in public mutable fields, so helper
 * listeners built with this activity can read and change them.
 */
class LieDetectorThirdActivity : BaseAppCompatActivity() {

    /**
     * Seconds figure that applyResult overwrites with the real elapsed time when it schedules the
     * finish ad; it is 15 until then.
     */
    var elapsedSeconds = 15L
    var showCountdown = true

    /**
     * Assigned only on the first launch, when the first-play key is absent, so it stays
     * uninitialized on later launches.
     */
    lateinit var dialog: LieDetectorDialog
    lateinit var mBinding: StickerBinding
    lateinit var vibrator: Vibrator
    var startTime = 0L
    var isAnswered = false
    /**
     * Created with the activity and prepared from an asset in initView; it is released in
     * onDestroy, after which it must not be used.
     */
    val mediaPlayer = MediaPlayer()
    /**
     * Guards the text loop: it is set before textJob is launched and cleared before the loop
     * stops, so textJob is only cancelled while the flag is true.
     */
    var isTextRunning = false
    lateinit var mmkv: MMKV
    /**
     * MMKV key that applyResult seeds with 0 the first time a result is shown.
     */
    val ratingTimesKey = "Rating Times"
    /**
     * Only cancelled in the shown code; onDestroy checks isInitialized first because nothing here
     * assigns it.
     */
    lateinit var job: Job
    lateinit var showHandler: Handler
    lateinit var textJob: Job
    var isFirstRun = true
    /**
     * Vibration timings in milliseconds, alternating wait and vibrate: no wait, 10 on, 600 off, 10
     * on, 600 off.
     */
    val fastPattern by lazy { longArrayOf(0, 10, 600, 10, 600) }
    /**
     * Pattern used for the result buzz: no wait, 500 ms on, 200 ms off, 500 ms on.
     */
    val slowPattern by lazy { longArrayOf(0, 500, 200, 500) }
    var loadingDialog: FullAdLoadingDialog? = null
    /**
     * JvmField exposes this flag as a plain Java field with no getter or setter; onDestroy sets it
     * to false.
     */
    @JvmField
    var isResumed = true
    var fullAdUtils: BaseFullUtils? = null
    /**
     * Set to true when showFullAd starts; the delayed finish-ad task checks it so that a second
     * load does not begin while one is pending.
     */
    var isFullAdLoading = false
    /**
     * Stays null until a volume key is pressed, then records which one was pressed last.
     */
    var volumeUpPressed: Boolean? = null
    /**
     * The ad page name is overwritten between phases: an open page in initView and a finish page
     * in applyResult, each picked by pro status.
     */
    lateinit var adPage: String
    /**
     * MMKV key whose presence marks that the intro dialog has already been shown once.
     */
    val firstPlayKey = "First Lie Play"
    var isFinished = false
    var adRequested = false
    /**
     * Defaults to true, so the finish ad stays enabled when the remote switch string has too few
     * fields.
     */
    var isFinishAdEnabled = true
    val delayMillis = 2000

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // The first-play dialog is shown only when the key is absent, and the key is written right
        // after, so later launches skip it.
        mmkv = MMKV.defaultMMKV()
        if (!mmkv.containsKey(firstPlayKey)) {
            dialog = LieDetectorDialog(this, this)
            dialog.create()
            dialog.show()
            mmkv.encode(firstPlayKey, true)
        }
        // The switch string is split on ";" and field 1 is read only when there are at least three
        // fields; for "x;0;y" the finish ad is turned off.
        val finishAdDisplay = NetworkConfig.finish_full_switch.split(";")
        if (finishAdDisplay.size > 2) {
            isFinishAdEnabled = finishAdDisplay[1] == "1"
        }
        // Adds the status-bar height as top padding on the root layout and keeps the other
        // paddings, so content sits below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.relativeLayout) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(v.paddingLeft, statusBars.top, v.paddingRight, v.paddingBottom)
            insets
        }
        showHandler = Handler(Looper.getMainLooper())
        mBinding.thirdImageView.setOnClickListener(DrawerOrCloseClickListener(this, 1))
        mBinding.fourthImageView.setOnClickListener(MultiClickListener(this, 1))
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // The asset descriptor is closed right after setDataSource, and prepare() is synchronous,
        // so the sound is ready before initView returns.
        val fd = assets.openFd("done_short.wav")
        mediaPlayer.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
        fd.close()
        mediaPlayer.prepare()
        mBinding.seventhImageView.setOnTouchListener(LieDetectorTouchListener(this))
        // AdDisplayLimiter decides first; when it refuses, tryShowAd is called instead and no
        // loading dialog is shown.
        adPage = if (UserManager.instance.isProUser()) "open_full_b_mix" else "open_full_n_mix"
        if (!AdDisplayLimiter.canShowAd(this, adPage)) {
            AdDisplayLimiter.tryShowAd(this, adPage)
        } else {
            // The open-ad switch reads field 1 the same way, but it defaults to enabled when the
            // string has fewer than three fields, for example an empty config.
            val showAdDisplay = NetworkConfig.open_full_switch.split(";")
            if ((if (showAdDisplay.size > 2) {
                    showAdDisplay[1] == "1"
                } else {
                    true
                }) && !App.isPurchased() && !App.isAdDisabled()) {
                // adRequested is set before the request so other code can tell an open ad was
                // asked for.
                App.foregroundPid = 5
                adRequested = true
                showFullAd()
            }
        }
    }

    /**
     * Shows a loading dialog, tears down any earlier BaseFullUtils, marks the load as pending and
     * hands the current adPage to AdQuotaManager. The listener gets the start timestamp, so it can
     * measure how long the load took.
     */
    fun showFullAd() {
        val dialogBuilder = FullAdLoadingDialog.Builder(this)
        dialogBuilder.closeCallback = CallbackAdapter(this)
        loadingDialog = dialogBuilder.create()
        loadingDialog?.show()
        val timestamp = System.currentTimeMillis()
        // The previous ad helper is destroyed and cleared before the new request, so at most one
        // is held.
        fullAdUtils?.onDestroy()
        fullAdUtils = null
        isFullAdLoading = true
        val fullAd = AdQuotaManager(this, adPage)
        fullAd.listener = LieDetectorAdListener(this, timestamp)
        fullAd.showAd()
    }

    override fun getLayoutResId() = 0

    /**
     * Inflates the sticker layout and looks up each required child in a fixed order. id is updated
     * before each lookup, so when one is missing the thrown exception names the exact resource
     * that failed; for example, a missing R.id.textView reports that ID. Every listed child must
     * exist before the binding is built, including textView, which is checked but not passed to
     * StickerBinding.
     */
    override fun createContentView(): View? {
        val view = layoutInflater.inflate(R.layout.sticker, null, false)
        var id = R.id.circle
        val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
        if (lottieView != null) {
            id = R.id.imageView
            val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (imageView != null) {
                id = R.id.imageView2
                val imageView2 = ViewBindings.findChildViewById<ImageView>(view, id)
                if (imageView2 != null) {
                    id = R.id.imageView3
                    val imageView3 = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (imageView3 != null) {
                        id = R.id.imageView4
                        val imageView4 = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (imageView4 != null) {
                            id = R.id.guideline1
                            val guideline1 =
                                ViewBindings.findChildViewById<Guideline>(
                                    view, id
                                )
                            if (guideline1 != null) {
                                id = R.id.guideline2
                                val guideline2 =
                                ViewBindings.findChildViewById<Guideline>(
                                        view, id
                                    )
                                if (guideline2 != null) {
                                    id = R.id.imageView5
                                    val imageView5 = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (imageView5 != null) {
                                        id = R.id.imageView6
                                        val imageView6 = ViewBindings.findChildViewById<ImageView>(view, id)
                                        if (imageView6 != null) {
                                            id = R.id.lottieView
                                            val lottieView2 =
                                            ViewBindings.findChildViewById<LottieAnimationView>(
                                                    view, id
                                                )
                                            if (lottieView2 != null) {
                                                id = R.id.strokeText
                                                val strokeText = ViewBindings.findChildViewById<StrokeTextView>(view, id)
                                                if (strokeText != null) {
                                                    id = R.id.lottieView3
                                                    val lottieView3 = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                                                    if (lottieView3 != null) {
                                                        id = R.id.relativeLayout
                                                        val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                                                        if (relativeLayout != null) {
                                                            id = R.id.imageView7
                                                            val imageView7 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                            if (imageView7 != null) {
                                                                id = R.id.textView
                                                                val textView = ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (textView != null) {
                                                                    // The root is cast to ConstraintLayout, so the
                                                                    // layout's root element must be that type.
                                                                    mBinding = StickerBinding(
                                                                        view as ConstraintLayout,
                                                                        lottieView,
                                                                        imageView,
                                                                        imageView2,
                                                                        imageView3,
                                                                        imageView4,
                                                                        imageView5,
                                                                        imageView6,
                                                                        lottieView2,
                                                                        strokeText,
                                                                        lottieView3,
                                                                        relativeLayout,
                                                                        imageView7)
                                                                    return view
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * Resets the screen to its scanning look: it hides the result overlay, restores the default
     * images and theme colors, and clears the text. It plays the monitor animation once, then
     * starts the looping text when it ends, while the two infinite animations keep running until
     * applyResult cancels them.
     */
    fun setupAnimations() {
        mBinding.sixthImageView.visibility = View.INVISIBLE
        with(Glide.with(this)) {
            load(R.drawable.bg_monitor).placeholder(R.drawable.bg_monitor).into(mBinding.fifthImageView)
            load(R.drawable.scan_preview).placeholder(R.drawable.scan_preview).into(mBinding.seventhImageView)
            load(R.drawable.laser).placeholder(R.drawable.laser).into(mBinding.secondImageView)
            load(R.drawable.background).placeholder(R.drawable.background).into(mBinding.imageView)
        }
        mBinding.strokeTextView.text = ""
        mBinding.strokeTextView.setTextColor(ContextCompat.getColor(this, R.color.light_theme_color))
        mBinding.strokeTextView.setShadowLayer(
            30f,
            0f,
            0f,
            ContextCompat.getColor(this, R.color.light_theme_dark_color)
        )
        mBinding.strokeTextView.setBrokeTextColor(ContextCompat.getColor(this, R.color.white))
        mBinding.secondLottieView.apply {
            visibility = View.VISIBLE
            setAnimation("monitor_animation.json")
            // repeatCount 0 means the monitor animation plays once, so onAnimationEnd fires a
            // single time per play.
            repeatCount = 0
            playAnimation()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The flag check stops a second end callback from launching a duplicate text
                    // loop.
                    if (!isTextRunning) {
                        isTextRunning = true
                        var i = 0
                        val list = listOf(
                            resources.getString(R.string.lie_text1),
                            resources.getString(R.string.lie_text2),
                            resources.getString(R.string.lie_text3),
                            resources.getString(R.string.lie_text4),
                            resources.getString(R.string.lie_text5),
                            resources.getString(R.string.lie_text6))
                        // The loop runs in lifecycleScope, so it also stops when the activity's
                        // lifecycle is destroyed.
                        textJob = lifecycleScope.launch {
                            while (isTextRunning) {
                                mBinding.strokeTextView.text = list[i]
                                // Pivots are centered on each pass because the text width changes
                                // with each string, and the scale has to grow from the middle.
                                mBinding.strokeTextView.pivotX = mBinding.strokeTextView.width / 2f
                                mBinding.strokeTextView.pivotY = mBinding.strokeTextView.height / 2f

                                // Each axis grows from 0.5 to 1.01 over 350 ms, then settles to
                                // 1.0 over 150 ms, a 500 ms overshoot in total.
                                val scaleUpX = ObjectAnimator.ofFloat(mBinding.strokeTextView, "scaleX", 0.5f, 1.01f).apply {
                                    duration = 350
                                    interpolator = FastOutSlowInInterpolator()
                                }

                                val scaleDownX = ObjectAnimator.ofFloat(mBinding.strokeTextView, "scaleX", 1.01f, 1.0f).apply {
                                    duration = 150
                                    interpolator = LinearInterpolator()
                                }

                                val scaleUpY = ObjectAnimator.ofFloat(mBinding.strokeTextView, "scaleY", 0.5f, 1.01f).apply {
                                    duration = 350
                                    interpolator = FastOutSlowInInterpolator()
                                }

                                val scaleDownY = ObjectAnimator.ofFloat(mBinding.strokeTextView, "scaleY", 1.01f, 1.0f).apply {
                                    duration = 150
                                    interpolator = LinearInterpolator()
                                }

                                val fadeIn = ObjectAnimator.ofFloat(mBinding.strokeTextView, "alpha", 0f, 1f).apply {
                                    duration = 300
                                    interpolator = FastOutSlowInInterpolator()
                                }

                                val scaleXSet = android.animation.AnimatorSet().apply {
                                    playSequentially(scaleUpX, scaleDownX)
                                }

                                val scaleYSet = android.animation.AnimatorSet().apply {
                                    playSequentially(scaleUpY, scaleDownY)
                                }

                                val scaleSet = android.animation.AnimatorSet().apply {
                                    playTogether(scaleXSet, scaleYSet)
                                }

                                // Scale and a 300 ms fade-in run together, so each string is fully
                                // shown within 500 ms of being set.
                                val animationSet = android.animation.AnimatorSet().apply {
                                    playTogether(scaleSet, fadeIn)
                                }

                                animationSet.start()
                                // With a 1200 ms period, each string stays still for about 700 ms
                                // after its animation ends. A cleared flag is noticed only at the
                                // next loop check, which is why applyResult also cancels the job.
                                delay(1200)
                                // The index wraps over the six strings: after index 5 it returns
                                // to 0.
                                i = (i + 1) % 6
                            }
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        mBinding.thirdLottieView.apply {
            visibility = View.VISIBLE
            setAnimation("lie_animation.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        mBinding.lottieView.apply {
            visibility = View.VISIBLE
            setAnimation("aperture.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * Stops all scanning animations and the text loop, buzzes once and shows the verdict. true
     * keeps the theme colors with a green overlay, false switches images and text to red, and null
     * changes neither. It then marks the round answered and may schedule the finish ad.
     */
    fun applyResult(isTruth: Boolean?) {
        vibrator.cancel()
        // Repeat index -1 plays the slow pattern once; the earlier cancel stops any vibration
        // still running.
        vibrator.vibrate(slowPattern, -1)
        mBinding.thirdLottieView.cancelAnimation()
        mBinding.thirdLottieView.visibility = View.INVISIBLE
        mBinding.lottieView.cancelAnimation()
        mBinding.lottieView.visibility = View.INVISIBLE
        mBinding.secondLottieView.cancelAnimation()
        mBinding.secondLottieView.visibility = View.INVISIBLE
        if (isTruth == true) {
            Glide.with(this).load(R.drawable.bg_monitor).placeholder(R.drawable.bg_monitor).into(mBinding.fifthImageView)
            Glide.with(this).load(R.drawable.scan_preview).placeholder(R.drawable.scan_preview).into(mBinding.seventhImageView)
            Glide.with(this).load(R.drawable.background_green).placeholder(R.drawable.background_green).into(mBinding.sixthImageView)
            mBinding.sixthImageView.visibility = View.VISIBLE
            // textJob is cancelled only while the flag is true, because it is only assigned after
            // the flag is set.
            if (isTextRunning) {
                isTextRunning = false
                textJob.cancel()
            }
            mBinding.strokeTextView.text = resources.getString(R.string.truth)
        } else if (isTruth == false) {
            Glide.with(this).load(R.drawable.bg_monitor_l).placeholder(R.drawable.bg_monitor_l).into(mBinding.fifthImageView)
            Glide.with(this).load(R.drawable.scan_result_failed).placeholder(R.drawable.scan_result_failed).into(mBinding.seventhImageView)
            Glide.with(this).load(R.drawable.laser_l).placeholder(R.drawable.laser_l).into(mBinding.secondImageView)
            Glide.with(this).load(R.drawable.background_l).placeholder(R.drawable.background_l).into(mBinding.imageView)
            mBinding.strokeTextView.setTextColor(ContextCompat.getColor(this, R.color.red))
            mBinding.strokeTextView.setShadowLayer(30f, 0f, 0f, ContextCompat.getColor(this, R.color.red_shadow))
            mBinding.strokeTextView.setBrokeTextColor(ContextCompat.getColor(this, R.color.white_opacity))
            Glide.with(this).load(R.drawable.background_red).placeholder(R.drawable.background_red).into(mBinding.sixthImageView)
            mBinding.sixthImageView.visibility = View.VISIBLE
            if (isTextRunning) {
                isTextRunning = false
                textJob.cancel()
            }
            mBinding.strokeTextView.text = resources.getString(R.string.lie)
        }
        isAnswered = true
        // The rating counter is created at 0 on the first answer and left unchanged after that.
        val mmkv = MMKV.defaultMMKV()
        if (!mmkv.containsKey(ratingTimesKey)) {
            mmkv.encode(ratingTimesKey, 0)
        }
        // adPage is switched to the finish page here, so a later showFullAd call requests the
        // finish placement and not the open one.
        adPage = if (UserManager.instance.isProUser()) "finish_full_b_mix" else "finish_full_n_mix"
        val canShowAd = AdDisplayLimiter.canShowAd(this, adPage)
        // When the limiter refuses, tryShowAd is called, and canShowAd being false also skips the
        // block below.
        if (!canShowAd) {
            AdDisplayLimiter.tryShowAd(this, adPage)
        }
        // All four conditions must hold: the remote finish switch, the limiter, no purchase and
        // ads not disabled.
        if (isFinishAdEnabled && canShowAd && !App.isPurchased() && !App.isAdDisabled()) {
            mBinding.thirdLottieView.cancelAnimation()
            mBinding.thirdLottieView.visibility = View.INVISIBLE
            mBinding.lottieView.cancelAnimation()
            mBinding.lottieView.visibility = View.INVISIBLE
            if (mBinding.secondLottieView.isAnimating) {
                mBinding.secondLottieView.cancelAnimation()
                mBinding.secondLottieView.visibility = View.INVISIBLE
            }
            if (isTextRunning) {
                isTextRunning = false
                textJob.cancel()
            }
            if (!isAnswered) {
                mBinding.strokeTextView.text = ""
                vibrator.cancel()
            }
            job.cancel()
            showCountdown = false
            // Elapsed time is truncated to whole seconds; a startTime 12 500 ms earlier gives 12.
            elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000
            // The ad is requested after one second. The check inside skips it if a load is already
            // pending, and onDestroy removes this callback if the screen closes first.
            showHandler.postDelayed(
                {
                    if (!isFullAdLoading) {
                        adRequested = true
                        showFullAd()
                    }
                },
                1000L
            )
        }
    }

    /**
     * Frees the ad helper before calling super and the player after it, and stops vibration and
     * the pending handler tasks. Both jobs are cancelled only if they were ever assigned, because
     * an uninitialized lateinit would throw.
     */
    override fun onDestroy() {
        fullAdUtils?.onDestroy()
        fullAdUtils = null
        super.onDestroy()
        mediaPlayer.release()
        vibrator.cancel()
        isResumed = false
        // A null token removes every pending callback and message on this handler, including a
        // scheduled finish-ad request.
        showHandler.removeCallbacksAndMessages(null)
        if (::textJob.isInitialized) textJob.cancel()
        if (::job.isInitialized) job.cancel()
    }

    /**
     * Consumes both volume keys by returning true, which stops the system volume change, and
     * records which key was pressed in volumeUpPressed. Every other key goes to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_VOLUME_UP -> {
            volumeUpPressed = true
            true
        }
        KeyEvent.KEYCODE_VOLUME_DOWN -> {
            volumeUpPressed = false
            true
        }
        else -> super.onKeyDown(keyCode, event)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
