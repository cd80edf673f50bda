/*
 * Shows one video item passed in the launching intent: it downloads the clip into app-private
 * storage unless a cached copy exists, plays it in a looping player, and lists up to 20 related
 * items below it. initView builds the player before prepareVideoFile, fills the related list from
 * a JSON list cached in MMKV, and may open a full-screen ad for the opening page id. A tap on the
 * save button runs checkRewardUnlock, which either starts a rewarded-ad flow or hands off to
 * saveVideoToGallery. saveVideoToGallery waits through isPlayPending until the download ends.
 * Unlock events from EventBus re-enter checkRewardUnlock on the main thread, and onDestroy
 * releases the ad helpers, the player and the EventBus registration.
 */
package com.melvalia.today.`fun`.ui.activity.jokes

import com.melvalia.today.`fun`.statistics.utils.action.Action0
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import com.melvalia.today.`10`.BaseRewardedAdUtils
import com.melvalia.today.`fun`.dialog.ADsDialog
import com.melvalia.today.`fun`.entity.SubEvent
import com.melvalia.today.`fun`.entity.UnlockEvent
import com.melvalia.today.`fun`.repository.beans.ResponseContent
import com.melvalia.today.`fun`.statistics.utils.UserManager
import com.melvalia.today.`fun`.ui.dialog.FullAdLoadingDialog
import com.melvalia.today.`fun`.ui.dialog.RewardAdLoadingDialog
import com.github.dranorix.utils.ScreenUtils
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileInputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.base.BaseAppCompatActivity
import app.binding.PlayerBinding
import app.binding.ImageLayoutBinding
import app.content.ContentAdapter
import app.content.JokesVideoAdListener
import app.content.RewardAdListener
import app.ads.state.NetworkConfig
import app.ads.limit.AdDisplayLimiter
import app.core3.FileDownloader
import app.ads5.ImageSaver
import app.database.VideoAdClickListener
import app.database.VideoStopClickListener
import app.database.VideoAdShowAction
import app.action.AdInitTask
import app.action.AdLoadTask
import ad.quota.AdQuotaManager

/**
 * Several flags and ad helpers here are public vars rather than private, so code outside this
 * class can read or change them.
 */
class JokesVideoDetailsActivity : BaseAppCompatActivity() {
    /**
     * Assigned once in initView from the "CONTENT" extra; it supplies the URL, name, item id,
     * keywords and unlock type that every later step uses.
     */
    lateinit var content: ResponseContent
    /**
     * Becomes true only when the .mp4 is found on disk or a download succeeds; saveVideoToGallery
     * uses it to decide whether it can copy the file now.
     */
    private var isLocalFileReady = false
    private var currentContent: ResponseContent? = null
    /**
     * Set by saveVideoToGallery when a save is requested before the file exists; both ready paths
     * in prepareVideoFile check it and call checkRewardUnlock again.
     */
    private var isPlayPending = false
    /**
     * Always the final .mp4 path, assigned in prepareVideoFile before loadVideo or
     * saveVideoToGallery reads it.
     */
    lateinit var file: File
    var isUnlockAdFlow = false
    var isAdPending = false
    /**
     * Starts as an opening page id in initView and switches to a finishing page id after a
     * successful save; showFullAd reads whichever value is current.
     */
    private lateinit var adPage: String
    lateinit var binding: PlayerBinding
    private lateinit var adapter: ContentAdapter
    /**
     * Prevents a second download while one is running; both download callbacks clear it.
     */
    private var isDownloading = false
    /**
     * isContentUnlocked and isAllUnlocked are recomputed from MMKV on each checkRewardUnlock call.
     */
    private var isContentUnlocked = false
    private var isAllUnlocked = false
    /**
     * Set by either EventBus handler; a successful save then skips the finishing full-screen ad.
     */
    private var unlockedAfterEvent = false
    var isFullAdShowing = false
    var isRewardAdPending = false
    /**
     * Only compared against requestCode in onRequestPermissionsResult.
     */
    private val STORAGE_PERMISSION_REQUEST_CODE = 0x400
    /**
     * Backing list of the adapter; initView fills it with at most 20 items.
     */
    private val relatedContents = ArrayList<ResponseContent>()
    /**
     * Page id shared by AdDisplayLimiter and AdQuotaManager for the rewarded unlock ad.
     */
    private val rewardMixAdPage = "reward_mix"
    /**
     * Holds the cached "jokesList" JSON, per-URL unlock flags and per-category
     * "<categoryName>IS_UNLOCK_ALL" flags.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    var fullAdUtils: BaseFullUtils? = null
    var rewardedAdUtils: BaseRewardedAdUtils? = null
    var fullAdDialog: FullAdLoadingDialog? = null
    /**
     * Returns 0 because the content view is built by createContentView from the binding.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createContentView(): View {
        // binding must be inflated here, because initView uses its views from the first step.
        binding = PlayerBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * The order matters. EventBus registers before any unlock event can arrive, and the player and
     * mMediaSource are created before prepareVideoFile, which may call loadVideo at once when the
     * file is cached.
     */
    @SuppressLint("RestrictedApi")
    public override fun initView() {
        EventBus.getDefault().register(this)
        val content0 = intent.getSerializableExtra("CONTENT") as ResponseContent?
        if (content0 == null) finish()
        content = content0!!
        Glide.with(this).load(content.contentImg).placeholder(R.drawable.ic_loading_logo)
            .format(DecodeFormat.PREFER_RGB_565).into(binding.secondImageView)
        // Pads only the top by the system-bar inset so the header sits below the status bar; the
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.relativeLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, systemBars.top, 0, 0)
            insets
        }
        binding.imageView.setOnClickListener(VideoStopClickListener(this))
        // Ad-free or unlock-free users only get the animated button hidden; its click listener is
        // still set below.
        if (App.isAdFree() || App.isUnlockFree()) {
            binding.lottieView.visibility = View.INVISIBLE
        }
        binding.lottieView.setOnClickListener(VideoAdClickListener(this))

        // 初始化播放器视图
        playerView = binding.playerView

        // 检查视图对象是否为null
        playerView?.let {
            // The controller hides after 10000 ms, which is 10 s, without interaction.
            it.controllerShowTimeoutMs = 10000
            it.setKeepContentOnPlayerReset(false)
            it.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_NEVER)
            it.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            it.useController = true
        }

        // 使用应用名和版本号生成 user agent
        val app = getString(R.string.app_name)
        // The user agent built from the app name goes into mMediaSource, which loadVideo later
        // wraps in a ProgressiveMediaSource.
        val userAgent = Util.getUserAgent(this, app)

        mMediaSource = DefaultDataSourceFactory(this, userAgent)

        val trackSelector = DefaultTrackSelector(this)
        // The player is built with playWhenReady from the constant field and prepared with no
        // media; loadVideo sets the actual source.
        exoPlayer = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector) // 使用 SimpleExoPlayer.Builder 进行配置
            .setLoadControl(DefaultLoadControl())
            .build().also { simpleExoPlayer ->
                simpleExoPlayer.playWhenReady = playWhenReady
            }
        //设置播放器
        playerView?.player = exoPlayer
        exoPlayer?.prepare()
        // 只有本地视频文件准备好后才加载视频
        prepareVideoFile()
        binding.thirdImageView.setOnClickListener {
            checkRewardUnlock()
        }

        (binding.shapeableImageView.parent as ViewGroup).clipChildren = false
        val materialShapeDrawable = MaterialShapeDrawable(binding.shapeableImageView.shapeAppearanceModel).apply {
            setTint(Color.parseColor("#EFEEFF"))
            setPaintStyle(Paint.Style.FILL)
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            initializeElevationOverlay(this@JokesVideoDetailsActivity)
            elevation = ScreenUtils.dp2px(this@JokesVideoDetailsActivity, 16f).toFloat()
            invalidateSelf()
            setShadowColor(Color.parseColor("#26000000"))
        }
        binding.shapeableImageView.background = materialShapeDrawable

        // On a related-item tap the player is released first, then the next screen is chosen by
        // URL suffix, for example "a.mp4" opens this activity again and "a.jpg" opens
        // JokesImageDetailsActivity, and finish() keeps the details screens from stacking.
        adapter = ContentAdapter(relatedContents) { responseContent ->
            currentContent = responseContent
            releasePlayer()
            currentContent?.let {
                val isVideo = it.contentUrl.endsWith(".mp4")
                val intent = if (isVideo) {
                    Intent(
                        this@JokesVideoDetailsActivity, JokesVideoDetailsActivity::class.java
                    )
                } else {
                    Intent(
                        this@JokesVideoDetailsActivity, JokesImageDetailsActivity::class.java
                    )
                }
                intent.putExtra("CONTENT", it)
                startActivity(intent)
            }
            finish()
        }
        // The header is added before the adapter is attached, so it occupies the first position of
        // the grid.
        val headLayout = ImageLayoutBinding.inflate(layoutInflater).rootLayout
        adapter!!.addHeaderView(headLayout)
        // 设置 RecyclerView 的 layoutManager 和 adapter
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        // 设置 RecyclerView 不嵌套滚动
        binding.recyclerView.isNestedScrollingEnabled = false
        // Stays invisible unless a cached "jokesList" exists, because only that branch shows it
        // again.
        binding.recyclerView.visibility = View.INVISIBLE
        // Keywords are split on commas, and an item matches when its own keyWord contains any
        // piece as a substring. For example, "cat,dog" matches an item keyed "catnip".
        val contentList = content.keyWord?.split(",")
        val jokesList = mmkv.decodeString("jokesList")
        jokesList?.let {
            val contentToken = object : TypeToken<ArrayList<ResponseContent>>() {}
            val type = contentToken.type
            relatedContents.clear()
            val allContentList: ArrayList<ResponseContent> =
                Gson().fromJson(jokesList, type)
            // 遍历所有内容
            for (item in allContentList) {
                // 如果相关内容达到20条，退出循环
                if (relatedContents.size >= 20) {
                    break
                }
                // 如果当前内容与给定内容匹配，添加到相关内容列表
                item.keyWord?.let {
                    if (contentList != null) {
                        for (key in contentList) {
                            if (it.contains(key)) {
                                // The current item is never added to its own related list, but the
                                // key loop still stops at the first match for it.
                                if (content.itemId != item.itemId) relatedContents.add(item)
                                break
                            }
                        }
                    }
                }
            }

            // Shortfall fill example: with 12 matched items, 8 are missing. If 30 others remain
            // after removal, shuffled items are added until the list reaches 20. If only 5 remain,
            // all 5 are added, giving 17. removeAll works because the matched items are the same
            // objects taken from allContentList.
            if (relatedContents.size < 20) {
                allContentList.removeAll(relatedContents)
                allContentList.shuffle()
                val missingCount = 20 - relatedContents.size
                if (allContentList.size >= missingCount) {
                    for (otherItem in allContentList) {
                        if (content.itemId != otherItem.itemId) relatedContents.add(otherItem)
                        if (relatedContents.size >= 20) {
                            break
                        }
                    }
                } else {
                    for (otherItem in allContentList) {
                        if (content.itemId != otherItem.itemId) relatedContents.add(otherItem)
                    }
                }
            }
            adapter.notifyDataSetChanged()
            binding.recyclerView.visibility = View.VISIBLE
        }
        // Pro users get the "_b_" page id and others the "_n_" one; the same split is used after
        // saving.
        adPage =
            if (UserManager.getInstance().isProUser()) "open_full_b_mix" else "open_full_n_mix"
        // The decision uses only the value from canShowAd taken before tryShowAd runs.
        var isShowAd = AdDisplayLimiter.canShowAd(this, adPage)
        if (!isShowAd) {
            AdDisplayLimiter.tryShowAd(this, adPage)
        }

        if (isShowAd) {
            // For the opening ad, isUnlockAdFlow is true and showFullAd receives false for
            // needExitActivity. The finishing ad in saveVideoToGallery uses the opposite values
            // for both.
            if (App.isAdFree() || App.isFullAdFree()) {
                isShowAd = false
            } else {
                //设置前台广告位id
                App.foregroundPid = 13
                isUnlockAdFlow = true
                showFullAd(false)
            }
        }
    }

    /**
     * 准备视频文件，包括下载和保存
     */
    fun prepareVideoFile() {
        // The download writes to a name without an extension and is renamed to .mp4 only on
        // success, so only a finished file counts as cached. For example, contentName "Funny" and
        // itemId 42 give "Funny42" while downloading and "Funny42.mp4" when done.
        val source = content.contentUrl
        val savePath = filesDir.absolutePath
        val saveName = "${content.contentName}${content.itemId}"
        val saveNameMp4 = "$saveName.mp4"
        val saveFile = File(savePath, saveName)
        val videoFile = File(savePath, saveNameMp4)
        this.file = videoFile
        if (file.exists()) {
            // Returning here avoids touching views or starting playback on a destroyed activity.
            if (isDestroyed) return
            isLocalFileReady = true
            binding.containerLayout.visibility = View.INVISIBLE
            binding.secondLottieView.cancelAnimation()
            binding.thirdContainerLayout.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.ic_loading_logo).placeholder(R.drawable.ic_loading_logo)
                .into(binding.secondImageView)
            loadVideo()
            // Resumes a save that was requested before the file existed.
            if (isPlayPending) {
                checkRewardUnlock()
            }
        } else {
            // While a download runs, a repeated save request only leaves isPlayPending set, and
            // the running download's callback completes it.
            if (isDownloading) return
            binding.containerLayout.visibility = View.VISIBLE
            binding.secondLottieView.playAnimation()
            // A leftover extensionless file from an earlier attempt is removed before downloading
            // into the same name.
            if (saveFile.exists()) saveFile.delete()
            FileDownloader.getInstance()
                .download(source, savePath, saveName, object : FileDownloader.DownloadListener {
                    override fun onProgress(progress: Int) {
                        Log.d("jdoe", "progress:$progress")
                    }

                    // Clearing isDownloading lets the next save tap start a new download; view
                    // work goes through runOnUiThread.
                    override fun onError(e: Exception) {
                        Log.d("jdoe", "下载失败")
                        isDownloading = false
                        runOnUiThread {
                            binding.secondLottieView.cancelAnimation()
                        }
                    }

                    override fun onSuccess(file: File) {
                        Log.d("jdoe", "下载成功")
                        isDownloading = false
                        // Renames to the path already stored in this.file, which loadVideo then
                        // reads.
                        file.renameTo(File("$savePath/$saveNameMp4"))
                        runOnUiThread {
                            // The activity can be destroyed before the download finishes, so the
                            // UI update is dropped in that case.
                            if (isDestroyed) return@runOnUiThread
                            isLocalFileReady = true
                            Glide.with(this@JokesVideoDetailsActivity)
                                .load(R.drawable.ic_loading_logo)
                                .placeholder(R.drawable.ic_loading_logo).into(binding.secondImageView)
                            binding.containerLayout.visibility = View.INVISIBLE
                            binding.thirdContainerLayout.visibility = View.VISIBLE
                            loadVideo() // 下载完成后加载视频
                            binding.secondLottieView.cancelAnimation()
                            if (isPlayPending) checkRewardUnlock()
                        }
                    }
                })
            isDownloading = true
        }
    }

    /**
     * Passed to OooOo0O in loadVideo and to OooO0Oo in releasePlayer; apart from the calls on
     * exoPlayer, its callbacks only log.
     */
    private val playerListener = object : Player.Listener {
        override fun Ooooo0o(playWhenReady: Boolean) {
        }

        override fun onPlayerError(error: PlaybackException) {
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            this@JokesVideoDetailsActivity.exoPlayer?.Oooo()
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    // 正在缓冲
                    Log.d("jdoe", "缓冲中")
                    try {
                        // Any exception from this call is caught and printed, so the listener
                        // callback does not throw.
                        exoPlayer?.Oooo00o(0L, 5)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                Player.STATE_IDLE -> {
                    Log.d("jdoe", "播放错误")
                    // 播放出现错误或未播放视频
                }

                Player.STATE_READY -> {
                    // 准备完毕，开始播放
                    Log.d("jdoe", "准备完毕，开始播放")
                }
            }

        }
    }

    /**
     * Nulls both exoPlayer and playerView, so later safe calls become no-ops. That makes the
     * second call, from onDestroy after an item tap, harmless.
     */
    private fun releasePlayer() {
        exoPlayer?.let { player ->
            player.playWhenReady = false
            player.Oooo0oo()
            player.Oooo0o()
            player.OooO0Oo(playerListener)
        }
        exoPlayer = null
        playerView?.getAdViewGroup()?.removeAllViews()
        playerView?.player = null
        playerView = null
    }

    /**
     * 检查是否需要展示激励广告
     */
    private fun checkRewardUnlock() {
        // The gate for the ad path needs all of these: unlockType non-null and not "0", the
        // limiter allowing, no per-URL or category unlock, and no ad-free or unlock-free status.
        // For example, unlockType "2" with no flags shows an ad, while "0" goes straight to
        // saveVideoToGallery.
        var canShow = AdDisplayLimiter.canShowAd(this, rewardMixAdPage)
        if (!canShow) {
            AdDisplayLimiter.tryShowAd(this, rewardMixAdPage)
        }
        isContentUnlocked = if (mmkv.containsKey(content.contentUrl)) {
            mmkv.decodeBool(content.contentUrl)
        } else false
        // The category-wide unlock only counts when rewarded_ad_unlock_model is "1"; in any other
        // mode just the per-URL flag applies.
        isAllUnlocked = if (NetworkConfig.rewarded_ad_unlock_model == "1") {
            mmkv.containsKey("${content.categoryName}IS_UNLOCK_ALL") && mmkv.decodeBool(
                "${content.categoryName}IS_UNLOCK_ALL"
            )
        } else false
        val shouldUnlock = (content.unlockType != null && content.unlockType != "0")
        if (shouldUnlock && canShow && !isContentUnlocked && !isAllUnlocked && !App.isAdFree() && !App.isUnlockFree()) {
            //设置前台广告位id
            if (NetworkConfig.flagF == 1) {
                App.foregroundPid = -1
                rewardedAdUtils?.onDestroy()
                rewardedAdUtils = null
                shouldShowRewardAd = true
                val rewardAdLoadingDialogBuilder =
                    RewardAdLoadingDialog.Builder(this@JokesVideoDetailsActivity)
                val rewardAdLoadingDialog = RewardAdLoadingDialog(
                    this@JokesVideoDetailsActivity, rewardAdLoadingDialogBuilder
                )
                rewardAdLoadingDialog.create()
                rewardAdLoadingDialog.setCancelable(false)
                rewardAdLoadingDialog.show()
                rewardAdLoadingDialogBuilder.closeCallback = Action0 {
                    shouldShowRewardAd = false
                    rewardAdLoadingDialog.dismiss()
                }
                val adFacade = AdQuotaManager(this, rewardMixAdPage)
                adFacade.listener =
                    RewardAdListener(rewardAdLoadingDialog, this@JokesVideoDetailsActivity)
                adFacade.showAd()
            } else {
                val url = content.contentUrl;
                // unlockType is non-null here because shouldUnlock checked it; toInt() throws on a
                // non-numeric value. The category key passed below is the same one read for
                // isAllUnlocked.
                val type = content.unlockType.toInt();
                ADsDialog.start(
                    this,
                    this,
                    "Jokes",
                    url,
                    null,
                    null,
                    null,
                    null,
                    type,
                    "${content.categoryName}IS_UNLOCK_ALL",
                    null,
                    "S_BROKEN_SCREEN",
                )
            }
        } else {
            // Also reached when the limiter refuses the rewarded ad, so a save still proceeds
            // without one.
            saveVideoToGallery()
        }
    }

    /**
     * 显示全屏广告
     */
    private fun showFullAd(needExitActivity: Boolean) {
        // The loading dialog is shown before the request starts. pageId is read from adPage at
        // call time, so the opening and finishing ads use different ids, and the start time is
        // handed to JokesVideoAdListener.
        val builder = FullAdLoadingDialog.Builder(this)
        builder.closeCallback = VideoAdShowAction(this, needExitActivity)
        fullAdDialog = builder.create()
        fullAdDialog!!.show()
        val pageId = this@JokesVideoDetailsActivity.adPage
        val startTime = System.currentTimeMillis()
        fullAdUtils?.onDestroy()
        fullAdUtils = null
        isFullAdShowing = true
        val adFacade = AdQuotaManager(this, pageId)
        adFacade.listener = JokesVideoAdListener(
            this@JokesVideoDetailsActivity, startTime
        )
        adFacade.showAd()
    }


    /**
     * The button shows an animated asset while saving and switches to the result icon afterwards.
     */
    private fun saveVideoToGallery() {
        Glide.with(this@JokesVideoDetailsActivity)
            .asGif()
            .load("file:///android_asset/download.gif")
            .into(binding.thirdImageView)
        // Before the file exists, the request is recorded and the download is started again if
        // none is running. prepareVideoFile resumes it through checkRewardUnlock once the download ends.
        if (!isLocalFileReady) {
            // 视频还没下载完成，等下载完成后再处理
            isPlayPending = true
            prepareVideoFile()
            return
        } else {
            // The stream is closed by use() even if saveImage throws; a null uri is treated as
            // failure. The copy is saved as "save_<name><id>.mp4".
            var uri: Uri? = null
            FileInputStream(file).use { fileInputStream ->
                uri = ImageSaver.saveImage(
                    fileInputStream, this, "save_${content.contentName}${content.itemId}.mp4"
                )
            }
            if (uri == null) {
                Glide.with(this@JokesVideoDetailsActivity)
                    .load(R.mipmap.ic_save_result)
                    .into(binding.thirdImageView)
                binding.secondContainerLayout.visibility = View.VISIBLE
                binding.secondTextView.text = resources.getString(R.string.saveFailedText)
                binding.textView.visibility = View.GONE
                // The failure and success panels each post a different task on the panel view, run
                // 3000 ms later.
                binding.secondContainerLayout.postDelayed(
                    AdInitTask(
                        this@JokesVideoDetailsActivity, 4
                    ), 3000
                )
            } else {
                Glide.with(this@JokesVideoDetailsActivity)
                    .load(R.mipmap.ic_save_result)
                    .into(binding.thirdImageView)
                binding.secondContainerLayout.visibility = View.VISIBLE
                binding.secondTextView.text = resources.getString(R.string.saveSuccessText)
                binding.textView.visibility = View.GONE
                binding.secondContainerLayout.postDelayed(
                    AdLoadTask(
                        this@JokesVideoDetailsActivity, 3
                    ), 3000
                )
                // Skipped after an unlock event, so a save that follows a rewarded or subscription
                // unlock is not followed by the finishing ad.
                if (!unlockedAfterEvent) {
                    adPage =
                        if (UserManager.getInstance().isProUser()) "finish_full_b_mix" else "finish_full_n_mix"
                    var isShowAd = AdDisplayLimiter.canShowAd(this, adPage)
                    if (!isShowAd) {
                        AdDisplayLimiter.tryShowAd(
                            this, adPage
                        )
                    }

                    if (isShowAd) {
                        if (App.isAdFree() || App.isFullAdFree()) {
                            isShowAd = false
                        } else {
                            //设置前台广告位id
                            App.foregroundPid = 14
                            isUnlockAdFlow = false
                            showFullAd(true)
                        }
                    }
                }

            }
        }

    }

    // 定义 playerView 变量
    private var playerView: StyledPlayerView? = null

    // 定义 SimpleExoPlayer 变量
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Read once, when the player is built in initView.
     */
    private val playWhenReady: Boolean = true

    // 定义 currentVideoUrl 变量来保存当前加载的视频URL
    private var currentVideoUrl: String? = null

    val adDelayMs = 2000
    // 定义标志
    var shouldShowRewardAd = true

    private fun loadVideo() {
        // Keyed on contentUrl, so repeated calls do not rebuild the media source or add the
        // listener again; they only resume playback while the screen is resumed.
        if (currentVideoUrl != content.contentUrl) {
            val sourceUrl = Uri.parse(file.absolutePath)
            val videoSource =
                ProgressiveMediaSource.Factory(mMediaSource, DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(sourceUrl))
            exoPlayer?.Oooo0oO(videoSource)
            exoPlayer?.prepare()
            // REPEAT_MODE_ONE loops the single clip.
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
            currentVideoUrl = content.contentUrl
            exoPlayer?.OooOo0O(playerListener)
        }
        // If the download finishes while the screen is paused, playback stays stopped until
        // onResume.
        exoPlayer?.playWhenReady = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The controller is turned off after the system back handling.
        playerView?.useController = false
    }


    /**
     * Assigned in initView before prepareVideoFile, which is the first path into loadVideo.
     */
    private lateinit var mMediaSource: DefaultDataSourceFactory
    /**
     * Ad helpers and the player are released before EventBus unregisters and the superclass
     * finishes destruction.
     */
    override fun onDestroy() {
        // 释放广告
        fullAdUtils?.onDestroy()
        fullAdUtils = null
        rewardedAdUtils?.onDestroy()
        rewardedAdUtils = null
        // 释放播放器资源
        releasePlayer()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Nothing changes when the player is null or already paused.
        val isPlaying = exoPlayer?.isPlaying == true
        if (isPlaying) {
            playerView?.useController = false
            //暂停播放
            exoPlayer?.playWhenReady = false
            playerView?.OooO0Oo()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both permissions are rechecked directly instead of reading grantResults, and the save is
        // retried only when both are granted.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            val readStorageGranted = ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            val writeStorageGranted = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

            if (readStorageGranted && writeStorageGranted) {
                saveVideoToGallery()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A null player gives null == false, which is false, so nothing happens until a player
        // exists and is not playing.
        val isPaused = exoPlayer?.isPlaying == false
        if (isPaused) {
            playerView?.useController = true
            //申请数据以继续向用户播放视频
            exoPlayer?.playWhenReady = true
            playerView?.OooO0Oo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardUnlock(event: UnlockEvent) {
        // The list is refreshed for every unlock event, but the save flow reruns only when the
        // event carries a contentUrl.
        adapter.notifyDataSetChanged()
        if (event.contentUrl != null) {
            unlockedAfterEvent = true
            checkRewardUnlock()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubUnlock(event: SubEvent) {
        // A subscription event always reruns the unlock check. App.isAdFree or App.isUnlockFree
        // may then let it go straight to saving.
        unlockedAfterEvent = true
        checkRewardUnlock()
    }
}
