/*
 * Plays one sound from a list passed in the launch intent and lets the user page through the
 * sounds in a ViewPager. The screen also has a volume slider tied to the music stream, a
 * sleep-timer slider that starts a coroutine loop, and full-screen ads shown on entry or on back
 * depending on a stored preference. initView reads the intent, parses the list, calls loadSound
 * for the starting index and builds the pager. togglePlayback then checks isSoundUnlocked, loads
 * the file if needed and prepares the single MediaPlayer. Playback state is shared through
 * position, isSourceLoaded, isPlaying and mediaPlayer, and loadSound caches each file in cacheDir
 * with a download timestamp kept in MMKV.
 */
package com.melvalia.today.`fun`.activity

import action.ActualSoundBackAction
import action.ClickHandler
import action.DeferredTask
import action.EmptyClickListener
import action.LoopToggleListener
import action.SoundCompletionListener
import action.SoundCompletionListener2
import action.SoundErrorListener
import action.SoundErrorListener2
import action.SoundPlayClickListener
import action.SoundPreparedListener
import action.SoundTouchListener
import app.statistics2.LogStatistics
import app.ads.limit.AdDisplayLimiter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.BaseAppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import com.melvalia.today.`fun`.dialog.ADsDialog
import com.melvalia.today.`fun`.model.NameMutilan
import com.melvalia.today.`fun`.repository.beans.ResponseContent
import com.melvalia.today.`fun`.statistics.utils.UserManager
import com.melvalia.today.`fun`.ui.dialog.FullAdLoadingDialog
import com.github.dranorix.utils.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvalia.today.`fun`.R
import com.tencent.mmkv.MMKV
import app.ads.state.NetworkConfig
import app.binding.ImageTextBinding
import app.binding.SettingsBinding
import app.binding.TextInflatedBinding
import ad.quota.AdQuotaManager
import okhttp3.ResponseBody
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.ArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.ActualSoundAdListener
import app.ads.listeners.runSoundLoop
import app.ads.listeners.SoundPageListener
import app.network.ApiServiceLocator
import app.core3.NetworkUtils
import app.helper.PreferenceStore
import app.core3.RuntimeFlags

class ActualSoundActivity : BaseAppCompatActivity() {

    /**
     * Both helpers take the activity as an explicit argument and are JvmStatic, so they can be
     * called without an instance reference.
     */
    companion object {
        @JvmStatic
        fun showUnlockDialog(activity: ActualSoundActivity, i: Int) {
            ADsDialog.start(activity, activity, "ActualSoundActivity", null, activity.soundsList[i].contentName, activity.soundType,
                i, Gson().toJson(activity.soundsList), Integer.parseInt(activity.soundsList[i].unlockType).toInt(),
                activity.soundsList[i].categoryName + "IS_UNLOCK_ALL", null, activity.formPlace
            )
        }

        @JvmStatic
        fun togglePlayback(activity: ActualSoundActivity, z: Boolean) {
            LogStatistics.logMessage("S_PLAY")
            if (activity.isSoundUnlocked(activity.position)) {
                if (!activity.isSourceLoaded) {
                    activity.loadSound(activity.soundsList[activity.position].contentUrl)
                }
                if (!activity.isPlaying && activity.isSourceLoaded) {
                    // The guard ensures isPlaying is false here, so this always sets it to true
                    // before preparation starts.
                    activity.isPlaying = !activity.isPlaying
                    // The prepared listener is installed before prepareAsync so that it receives
                    // the completion of this prepare; z is forwarded to it unchanged.
                    activity.mediaPlayer.setOnPreparedListener(SoundPreparedListener(activity, z))
                    try {
                        // prepareAsync is valid only after a data source has been set. Exceptions
                        // such as IllegalStateException are printed, but isPlaying stays true.
                        activity.mediaPlayer.prepareAsync()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // reset returns the player to the idle state and drops its data source, which
                    // is why isSourceLoaded is cleared: the next play must go through loadSound
                    // again.
                    activity.mediaPlayer.reset()
                    activity.isPlaying = false
                    activity.isSourceLoaded = false
                    // Each page's ImageView is tagged with its adapter index in instantiateItem,
                    // so looking up the current item's tag finds the visible page's image and
                    // stops its shake animation.
                    activity.mBinding.viewPager.findViewWithTag<ImageView>(activity.mBinding.viewPager.currentItem).getAnimation()?.cancel()
                }
            } else {
                // For a locked sound nothing is loaded or played; only the visible page's
                // animation is cancelled, using safe calls in case no view carries the tag.
                activity.mBinding.viewPager.findViewWithTag<ImageView>(activity.mBinding.viewPager.currentItem)?.getAnimation()?.cancel()
            }
        }

        const val defaultValue = 0
    }

    /**
     * Assigned in createContentView; as a lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SettingsBinding
    val TAG = "ActualSoundActivity"
    lateinit var mAudioManager: AudioManager
    /**
     * Highest index of STREAM_MUSIC. It serves as the volume slider's maximum and as the cap for
     * the volume-up key.
     */
    var maxVolume = 0
    /**
     * Holds the one running sleep-timer coroutine. It is cancelled whenever the timer slider moves
     * and in onDestroy, so at most one loop runs at a time.
     */
    var sleepTimerJob: Job? = null
    /**
     * Minutes chosen on the timer slider: one of 0, 5, 10, 15, 30 or 60, where 0 means the timer
     * is off.
     */
    var sleepMinutes = 0
    /**
     * Index into soundsList of the sound being played, first taken from the "position" extra
     * (default 0).
     */
    var position = 0
    var startTime = 0L
    lateinit var soundsList: List<ResponseContent>
    lateinit var soundType: String
    lateinit var shakeAnimation: Animation
    var lastPlayTime = 0L
    var isPlaying = false
    val ratingTimesKey = "Rating Times"
    /**
     * MMKV counters that incrementFinishTimes bumps; which one depends on whether the user is a
     * pro user.
     */
    val normalAdFinishTimesKey = "Normal Ad Finish Times"
    val buyAdFinishTimesKey = "Buy Ad Finish Times"
    lateinit var mmkv: MMKV

    /**
     * True once a data source is set on mediaPlayer, either from cache or after a download.
     * Cleared when togglePlayback resets the player.
     */
    var isSourceLoaded = false

    /**
     * The single player for the whole activity lifetime. It is reused across sounds through reset
     * and released in onDestroy.
     */
    val mediaPlayer = MediaPlayer()

    lateinit var adPage: String
    /**
     * Recomputed on every isSoundUnlocked call. It is true only under unlock model "1" when the
     * category's unlock-all flag is stored as true.
     */
    var isUnlockedAll = false
    lateinit var formPlace: String
    /**
     * Destroyed and cleared before a new full-screen ad starts and again in onDestroy.
     */
    var fullAdUtils: BaseFullUtils? = null
    var isAdShowing = false
    var loadingDialog: FullAdLoadingDialog? = null
    val finishStateKey = "Funny Finish State"
    val delayMillis = 2000

    /**
     * Inflates the layout without a parent and looks up every required child by id. The first
     * missing one throws NullPointerException naming its resource, and i always holds the id being
     * checked so the message names the right view. Only the views passed to SettingsBinding stay
     * reachable afterwards.
     */
    override fun createContentView(): View {
        val view: View =
            layoutInflater.inflate(R.layout.activity_actual_sound, null as ViewGroup?, false)
        var i = R.id.btn_back
        val imageView2 = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_back) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.text_view5
        val textView5 = ViewBindings.findChildViewById<TextView>(view, R.id.text_view5) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.text_view6
        val textView6 = ViewBindings.findChildViewById<TextView>(view, R.id.text_view6) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.frame_layout
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_layout) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.switch_view
        val switchView = ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.switch_view) as SwitchMaterial?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.text_view4
        val textView4 = ViewBindings.findChildViewById<TextView>(view, R.id.text_view4) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.switch_touch_layout
        val switchTouchlistener =
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.switch_touch_layout) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.list_content_layout
        val abMainContentLA =
            ViewBindings.findChildViewById<View>(view, R.id.list_content_layout) as View?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        // The included list_content_layout is wrapped in its own binding. loadSound shows it when
        // offline or when a download fails, and initView gives its text view the play-click
        // listener.
        val binding = ImageTextBinding.bind(abMainContentLA)
        i = R.id.text_view17
        val textView17 = ViewBindings.findChildViewById<TextView>(view, R.id.text_view17) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.image_view3
        val textView3 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view3) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.progressBar
        ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.text_view13
        val textView13 = ViewBindings.findChildViewById<TextView>(view, R.id.text_view13) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.text_view14
        val bgLayout =
            ViewBindings.findChildViewById<TextView>(view, R.id.text_view14) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.text_view15
        val rightIcon =
            ViewBindings.findChildViewById<TextView>(view, R.id.text_view15) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.text_view2
        val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.text_view2) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.image_view1
        val textView1 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view1) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.seek_bar
        val textView = ViewBindings.findChildViewById<SeekBar>(view, R.id.seek_bar) as SeekBar?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.title_layout
        val toFolder =
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title_layout) as RelativeLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.title_text
        val viewpagerview = ViewBindings.findChildViewById<TextView>(view, R.id.title_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.divider2
        val divider2 = ViewBindings.findChildViewById<View>(view, R.id.divider2) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.divider3
        val divider3 = ViewBindings.findChildViewById<View>(view, R.id.divider3) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.divider4
        val divider4 = ViewBindings.findChildViewById<View>(view, R.id.divider4) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.divider9
        val divider9 = ViewBindings.findChildViewById<View>(view, R.id.divider9) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.divider10
        val divider10 = ViewBindings.findChildViewById<View>(view, R.id.divider10) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.divider11
        val divider11 = ViewBindings.findChildViewById<View>(view, R.id.divider11) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.sound_view_pager
        val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.sound_view_pager) as ViewPager?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.image_view18
        val textView18 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view18) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        // i is set before the last lookup, which happens inline inside the constructor call, so a
        // missing seek_bar2 is reported under its own name.
        i = R.id.seek_bar2
        // Arguments are positional, so their order must match SettingsBinding's constructor.
        mBinding = SettingsBinding(
            view as ConstraintLayout,
            imageView2,
            frameLayout,
            switchView,
            switchTouchlistener,
            binding,
            textView3,
            textView13,
            textView,
            viewpagerview,
            divider2,
            divider3,
            divider4,
            divider9,
            divider10,
            divider11,
            viewPager,
            ViewBindings.findChildViewById<SeekBar>(view, R.id.seek_bar2) as SeekBar? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        )
        return view
    }

    /**
     * Setup order matters here. MMKV and the AudioManager come first because loadSound and the
     * volume slider use them. The intent extras are read before soundsList is indexed, and the
     * first load starts before the pager is built.
     */
    override fun initView() {
        LogStatistics.logMessage("S_PLAY_ENTER")

        // 初始化 KV
        mmkv = MMKV.defaultMMKV()

        // 当前音量及最大音量
        mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // Step 1: 初始化变量
        val soundName = intent.getStringExtra("sound name")!!
        soundType = intent.getStringExtra("sound type")!!
        position = intent.getIntExtra("position", 0)
        // formPlace is the statistics tag passed to the unlock dialog. Any sound type not listed
        // falls back to the fart tag.
        formPlace = when (soundType) {
            "Fart Sound" -> "S_FART_SOUND"
            "Door Bell" -> "S_DOOR_BELL"
            "Air horn" -> "S_AIR_HORN"
            "Burping" -> "S_BURPING"
            else -> "S_FART_SOUND"
        }

        // 获取 soundsList 数据
        val jsonData = object : TypeToken<ArrayList<ResponseContent>>() {}.type
        // The list arrives as a JSON string and is parsed into ResponseContent items; position
        // indexes into this list.
        soundsList = Gson().fromJson(intent.getStringExtra("soundsList"), jsonData)

        // Setting any click listener makes the loading overlay clickable, so while it is visible
        // it takes taps meant for views beneath it.
        mBinding.frameLayout.setOnClickListener(EmptyClickListener.INSTANCE)

        // 加载音效
        loadSound(soundsList[position].contentUrl)

        // 设置 ViewPager 和适配器
        mBinding.viewPager.setPageMargin(72)
        // Keeps up to three pages alive on each side of the current one, so their tagged image
        // views stay in the hierarchy.
        mBinding.viewPager.setOffscreenPageLimit(3)
        mBinding.viewPager.addOnPageChangeListener(SoundPageListener(this))
        mBinding.viewPager.setAdapter(SoundPagerAdapter(this, soundsList))
        // Selecting the item must come after setAdapter; with no adapter the pager has no items to
        // select.
        mBinding.viewPager.setCurrentItem(position)

        // shake animation
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
        // A repeat count of -1 equals Animation.INFINITE, so the shake continues until
        // togglePlayback cancels it.
        shakeAnimation.setRepeatCount(-1)
        mBinding.imageView.setOnClickListener(ClickHandler(this, 0))

        // Step 2: 初始化 UI 控件
        // 设置 TextView 内容
        mBinding.secondTextView.text = soundName

        // 西班牙语时显示对应的音效名称
        try {
            // For Spanish, the title is replaced by the es name parsed from name_mutilan. If any
            // part is null or parsing throws, the name from the intent stays.
            val fromJson: NameMutilan?
            if (App.getLanguage() == "es") {
                val nameMutilan = soundsList[position].name_mutilan
                if (nameMutilan != null) {
                    fromJson = Gson().fromJson(nameMutilan, NameMutilan::class.java)
                    if (fromJson != null) {
                        val es = fromJson.es
                        if (es != null) {
                            val name = es!!.name
                            if (name != null) {
                                mBinding.secondTextView.setText(name)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 设置音量 SeekBar
        mBinding.secondSeekBar.max = maxVolume // 设置最大值
        mBinding.secondSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This fires for user drags and for programmatic changes (onResume, onKeyDown)
                // alike, so every path that moves the slider sets the system volume. Flag 0 shows
                // no system volume UI.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
        })

        // Six timer positions, 0 to 5, each mapped to a minute value below.
        mBinding.seekBar.setMax(5)

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                val arrayOf: IntArray
                // Example: progress 3 gives 15 minutes; progress 0 or any unexpected value turns
                // the timer off.
                sleepMinutes = when (progress) {
                    0 -> 0
                    1 -> 5
                    2 -> 10
                    3 -> 15
                    4 -> 30
                    5 -> 60
                    else -> 0
                }

                // Cancels the previous loop before a new one starts, so changing the timer
                // replaces it instead of stacking loops.
                sleepTimerJob?.cancel(null)

                if (sleepMinutes != 0) {
                    mBinding.textView.visibility = View.VISIBLE
                    // Launched in lifecycleScope, so the loop is also cancelled when the
                    // activity's lifecycle is destroyed.
                    val job = this@ActualSoundActivity.lifecycleScope.launch {
                        runSoundLoop(this@ActualSoundActivity)
                    }
                    sleepTimerJob = job
                } else {
                    mBinding.textView.visibility = View.INVISIBLE
                }
                // Progress n gives the first min(n, 4) dividers the R.drawable.volume_divider_filled drawable and the
                // rest 2131231427. Progress 4 and 5 both fill all four, and 0 fills none.
                arrayOf = when (progress) {
                    1 -> intArrayOf(
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_empty,
                        R.drawable.volume_divider_empty,
                        R.drawable.volume_divider_empty
                    )

                    2 -> intArrayOf(
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_empty,
                        R.drawable.volume_divider_empty
                    )

                    3 -> intArrayOf(
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_empty
                    )

                    4 -> intArrayOf(
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_filled
                    )

                    5 -> intArrayOf(
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_filled,
                        R.drawable.volume_divider_filled
                    )

                    else -> intArrayOf(
                        R.drawable.volume_divider_empty,
                        R.drawable.volume_divider_empty,
                        R.drawable.volume_divider_empty,
                        R.drawable.volume_divider_empty
                    )
                }
                // The four views always get a drawable, so moving the slider down clears
                // indicators that were filled before.
                mBinding.firstView.background = ContextCompat.getDrawable(this@ActualSoundActivity, arrayOf[0])
                mBinding.secondView.background = ContextCompat.getDrawable(this@ActualSoundActivity, arrayOf[1])
                mBinding.thirdView.background = ContextCompat.getDrawable(this@ActualSoundActivity, arrayOf[2])
                mBinding.fourthView.background = ContextCompat.getDrawable(this@ActualSoundActivity, arrayOf[3])
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                // Logged once per touch gesture, not per progress step.
                LogStatistics.logMessage("S_TIMER")
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })

        // 设置定时循环
        mBinding.switchView.setOnClickListener(
            LoopToggleListener(
                this
            )
        )


        // 设置点击图片播放声音
        mBinding.imageTextBinding.textView.setOnClickListener(SoundPlayClickListener(this))

        // 判断当前语言，西班牙语时加载对应图片
        if (App.getLanguage() == "es") {
            // Only the Spanish locale swaps in the localized title image. For other languages the
            // layout's image is left as it is.
            val imageLoader = Glide.get(this).requestManagerRetriever
            val requestManager = imageLoader.get(this)
            val apply: RequestBuilder<Drawable> = requestManager.load(R.drawable.sound_title_es)
            apply.into(mBinding.secondImageView)
        } else {
            val currentLanguage = App.getLanguage()
        }

        // 如果音量为0，提示去开启声音
        if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            val toast = Toast(getApplicationContext())
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            // 1 is the value of Toast.LENGTH_LONG.
            toast.setDuration(1)
            val inflate = TextInflatedBinding.inflate(layoutInflater)
            inflate.textView.text = resources.getString(R.string.turn_up_volume)
            val view: View? = inflate.root
            toast.setView(view)
            toast.show()
        }
        // The entry check defaults to true, while onBackPressed and showFullScreenAd default to
        // false. With the key absent, no ad shows on entry or on back. With it false, the ad shows
        // on entry. With it true, the ad shows on back instead.
        val isKeepRunning = PreferenceStore.getInstance()
            .getBoolean("KEY_PLAY_SOUND_PAGE_BACK_AD", true)
        if (!isKeepRunning) {
            showFullScreenAd()
        }
    }

    /**
     * MMKV's decodeInt returns 0 for an absent key, so the first call for either counter stores 1.
     */
    fun incrementFinishTimes() {
        if (UserManager.getInstance().isProUser) {
            mmkv.encode(buyAdFinishTimesKey, mmkv.decodeInt(buyAdFinishTimesKey) + 1)
        } else {
            mmkv.encode(normalAdFinishTimesKey, mmkv.decodeInt(normalAdFinishTimesKey) + 1)
        }
    }

    /**
     * Loads the sound at soundUrl into mediaPlayer, from a cached copy if that copy is fresh
     * enough, otherwise by downloading it. Both paths show the loading overlay and hide it on
     * success. Without a network nothing loads, and even a fresh cached file is not used; the
     * error overlay is shown instead.
     */
    fun loadSound(soundUrl: String) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            try {
                mBinding.frameLayout.visibility = View.VISIBLE
                // The cache name is the URL's last path segment, for example ".../a/b.mp3" gives
                // "b.mp3". URLs that end the same way share one cache file and one timestamp key.
                val fileName = soundUrl.substring(
                    soundUrl.lastIndexOf("/") + 1, soundUrl.length
                )
                val cacheFile = File(cacheDir, fileName)
                // 缓存文件在 24 小时内有效
                val isCacheValid = cacheFile.exists() && (System.currentTimeMillis()
                        - mmkv.decodeLong(fileName) <= 86400000L)

                if (isCacheValid) {
                    var fileInputStream: FileInputStream? = null
                    try {
                        fileInputStream = FileInputStream(cacheFile)
                        val fileDescriptor = fileInputStream.fd
                        // setDataSource is only allowed in the idle state, so the player is reset
                        // first, which also drops any previous sound.
                        mediaPlayer.reset()
                        // The caller may close the descriptor as soon as setDataSource returns,
                        // which the finally block does.
                        mediaPlayer.setDataSource(fileDescriptor)
                        isSourceLoaded = true
                        // The cached path uses the first pair of completion and error listeners,
                        // and the download path uses the "2" pair.
                        mediaPlayer.setOnCompletionListener(SoundCompletionListener(this))
                        mediaPlayer.setOnErrorListener(SoundErrorListener(this))
                        isSourceLoaded = true
                        mBinding.frameLayout.visibility = View.INVISIBLE
                        mBinding.imageTextBinding.root.visibility = View.INVISIBLE
                    } catch (error: Exception) {
                        error.printStackTrace()
                    } finally {
                        fileInputStream?.close()
                    }
                } else {
                    // 声明可 null 变量
                    var responseStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    var fileInputStream: FileInputStream? = null

                    try {
                        // The download result arrives in the subscribe callbacks. The finally
                        // block below runs when subscribe returns, not when the download ends.
                        ApiServiceLocator.ServiceHolder.service
                            .downloadFile(soundUrl)
                            .subscribe({ response: Any ->
                                val body = response as ResponseBody
                                responseStream = body.byteStream()

                                // Data is written to a .tmp file and renamed only when complete,
                                // so a partial download never sits under the name the cache check
                                // tests with exists().
                                val tempFile = File(cacheDir, "$fileName.tmp")
                                if (tempFile.exists()) tempFile.delete()
                                tempFile.createNewFile()
                                outputStream = FileOutputStream(tempFile)
                                // Copies in 4 KiB chunks until read returns -1 at end of stream.
                                val buffer = ByteArray(4 * 1024)
                                var count: Int
                                while ((responseStream!!.read(buffer).also { count = it }) != -1) {
                                    outputStream!!.write(buffer, 0, count)
                                }
                                outputStream!!.flush()
                                outputStream!!.close()
                                responseStream!!.close()

                                val finalFile = File(cacheDir, fileName)
                                if (finalFile.exists()) finalFile.delete()
                                tempFile.renameTo(finalFile)

                                fileInputStream = FileInputStream(finalFile)
                                val fileDescriptor = fileInputStream!!.fd
                                mediaPlayer.reset()
                                mediaPlayer.setDataSource(fileDescriptor)
                                fileInputStream!!.close()
                                isSourceLoaded = true

                                // The timestamp is stored only after a successful write and
                                // setDataSource, which starts the file's 24-hour window.
                                mmkv.encode(fileName, System.currentTimeMillis())
                                mediaPlayer.setOnCompletionListener(
                                    SoundCompletionListener2(this)
                                )
                                mediaPlayer.setOnErrorListener(
                                    SoundErrorListener2(this)
                                )

                                mBinding.frameLayout.visibility = View.INVISIBLE
                                mBinding.imageTextBinding.root.visibility = View.INVISIBLE
                            }, { throwable: Any ->
                                (throwable as Throwable).printStackTrace()
                                responseStream?.close()
                                outputStream?.close()
                                fileInputStream?.close()
                                mBinding.frameLayout.visibility = View.INVISIBLE
                                mBinding.imageTextBinding.root.visibility = View.VISIBLE
                            })
                    } catch (error: Exception) {
                        error.printStackTrace()
                    } finally {
                        responseStream?.close()
                        fileInputStream?.close()
                        outputStream?.close()
                    }
                }
            } catch (error: Exception) {
                error.printStackTrace()
            }
        } else {
            mBinding.imageTextBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Tries to show the "play_full" interstitial. If the limiter refuses, it triggers a preload
     * and, when the back-ad preference is true, finishes the activity directly. If ads are removed
     * or suppressed, nothing happens, so a back press routed here with the preference true leaves
     * the activity open.
     */
    fun showFullScreenAd() {
        adPage = "play_full"
        val showAd = AdDisplayLimiter.canShowAd(this, adPage /* adScene; 广告位id */)

        if (!showAd) {
            // 不展示广告的时候，看是否要预加载
            AdDisplayLimiter.tryShowAd(this, adPage /* adScene; 广告位id */)
            val isKeepRunning = PreferenceStore.getInstance()
                .getBoolean("KEY_PLAY_SOUND_PAGE_BACK_AD", false)
            if (isKeepRunning) {
                finish()
            }
            return
        }

        if (!App.isAdRemoved() && !App.isAdSuppressed()) {
            App.foregroundPid = 11
            val builder = FullAdLoadingDialog.Builder(this)
            // The loading dialog's close callback is ActualSoundBackAction bound to this activity.
            builder.closeCallback = ActualSoundBackAction(this)
            loadingDialog = builder.create()
            loadingDialog?.show()

            // 创建并配置广告监听器
            val startTime = System.currentTimeMillis()
            // Any previous ad helper is destroyed before a new request, so only one is held at a
            // time.
            fullAdUtils?.onDestroy()
            fullAdUtils = null
            isAdShowing = true

            val adService = AdQuotaManager(this, adPage)
            adService.listener = ActualSoundAdListener(this, startTime)
            adService.showAd()
        }
    }

    //是否可以播放音频
    fun isSoundUnlocked(i: Int): Boolean {
        val showAd = AdDisplayLimiter.canShowAd(this, "reward_mix" /* adScene; 广告场景 */)

        if (!showAd) {
            // 不展示广告的时候，看是否要预加载
            AdDisplayLimiter.tryShowAd(this, "reward_mix" /* adScene; 广告场景 */)
        }

        // The per-sound unlock flag is keyed by the content URL plus "unlock"; an absent key
        // counts as locked.
        val key = soundsList[i].contentUrl + "unlock"
        var isSpecificUnlocked = false
        if (mmkv.containsKey(key)) {
            isSpecificUnlocked = mmkv.decodeBool(key)
        }
        // Reset on every call so a previous sound's category result does not carry over.
        isUnlockedAll = false

        val unlockModel: String = NetworkConfig.rewarded_ad_unlock_model
        // Only unlock model "1" honours the category-wide unlock stored under the key that
        // showUnlockDialog passes along.
        if (unlockModel == "1") {
            if (mmkv.containsKey(soundsList[i].categoryName + "IS_UNLOCK_ALL")) {
                isUnlockedAll = mmkv.decodeBool(soundsList[i].categoryName + "IS_UNLOCK_ALL")
            }
        }

        val unlockType: String = soundsList[i].unlockType
        return if (unlockType != "1" && unlockType != "2" && unlockType != "3") {
            true
        } else if (showAd && !isSpecificUnlocked && !isUnlockedAll && !App.isAdRemoved()) {
            // Sound types that are not listed are never free through a category flag; only the
            // all-unlocked flag can free them.
            val isFree: Boolean = when (soundType) {
                "Fart Sound" -> App.isCategoryUnlocked("fart")
                "Air horn" -> App.isCategoryUnlocked("air_horn")
                "Door Bell" -> App.isCategoryUnlocked("doorbell")
                "Burping" -> App.isCategoryUnlocked("burping")
                else -> false
            }
            isFree || App.isAllUnlocked()
        } else {
            true
        }
    }

    /**
     * With the back-ad preference set, back goes through showFullScreenAd, which decides whether
     * and when to finish; otherwise back behaves normally.
     */
    override fun onBackPressed() {
        val keepRunning = PreferenceStore.getInstance()
            .getBoolean("KEY_PLAY_SOUND_PAGE_BACK_AD", false)
        if (keepRunning) {
            showFullScreenAd()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * After release, mediaPlayer cannot be used again; the timer loop and the ad helper are torn
     * down here as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
        sleepTimerJob?.cancel(null)
        fullAdUtils?.onDestroy()
        fullAdUtils = null
    }

    /**
     * Builds one page per sound. Each page is a square LinearLayout, 63.33% of the screen width on
     * a side, holding a rounded image. The image is tagged with its index so togglePlayback can
     * find it.
     */
    inner class SoundPagerAdapter(context: Context, private val sounds: List<ResponseContent>) :
        PagerAdapter() {
        private val context: Context

        init {
            this.context = context
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun instantiateItem(container: ViewGroup, item: Int): Any {
            val imageView = ShapeableImageView(context)
            imageView.setShapeAppearanceModel(
                imageView.getShapeAppearanceModel()
                    .withCornerSize(ScreenUtils.dp2px(this@ActualSoundActivity, 8.0f).toFloat())
            )
            val layout = LinearLayout(context)
            layout.setLayoutParams(
                LinearLayout.LayoutParams(
                    (RuntimeFlags.screenWidth * 0.6333).toInt(),
                    (RuntimeFlags.screenWidth * 0.6333).toInt()
                )
            )
            layout.gravity = Gravity.CENTER
            // The layout and image are handed to DeferredTask, which runs after the image view's
            // next layout pass.
            imageView.post(DeferredTask(layout, imageView, 0))
            imageView.setTag(item)
            layout.addView(imageView)

            // Backgrounds cycle every six pages: item 7 gives 7 % 6 = 1, which is bg_two. The else
            // branch covers only negative indices.
            val backgroundResId = item % 6
            val drawableResId = when (backgroundResId) {
                0 -> R.drawable.sound_page_bg_one
                1 -> R.drawable.sound_page_bg_two
                2 -> R.drawable.sound_page_bg_three
                3 -> R.drawable.sound_page_bg_four
                4 -> R.drawable.sound_page_bg_five
                5 -> R.drawable.sound_page_bg_six
                else -> R.drawable.sound_page_bg_one
            }
            imageView.setBackground(ContextCompat.getDrawable(this@ActualSoundActivity, drawableResId))

            // The cover image loads centre-cropped over the cycling background; Glide ties the
            // request to the activity's lifecycle.
            Glide.with(this@ActualSoundActivity)
                .load(sounds[item].contentImg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView)

            imageView.setOnTouchListener(SoundTouchListener(this@ActualSoundActivity, imageView, item))

            // The returned layout is the key object for this page: destroyItem removes it and
            // isViewFromObject matches against it.
            container.addView(layout)
            return layout
        }

        override fun destroyItem(container: ViewGroup, item: Int, obj: Any) {
            container.removeView(obj as View?)
        }

        override fun getCount(): Int {
            return sounds.size
        }

        /**
         * View does not override equals, so this is an identity check between the page view and
         * the object returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }


    /**
     * The volume keys move the volume slider by one step, and its listener then sets the stream
     * volume. Returning true keeps the key from default handling. Example: progress 15 with
     * maxVolume 15 leaves the volume unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // 如果当前音量不是最大值，则增加音量
                if (mBinding.secondSeekBar.progress < maxVolume) {
                    // 设置新的音量值
                    mBinding.secondSeekBar.progress = mBinding.secondSeekBar.progress + 1
                }
                true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // 如果当前音量不是最小值，则减小音量
                if (mBinding.secondSeekBar.progress > 0) {
                    // 设置新的音量值
                    mBinding.secondSeekBar.progress = mBinding.secondSeekBar.progress - 1
                }
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Syncs the slider with the current stream volume, which may have changed while paused. The
     * listener then sets the same value back.
     */
    override fun onResume() {
        super.onResume()
        mBinding.secondSeekBar.progress = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun getLayoutResId(): Int {
        return 0
    }
}
