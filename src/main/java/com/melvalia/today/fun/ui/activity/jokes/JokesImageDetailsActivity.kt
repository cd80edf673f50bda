/*
 * Shows one joke image full-screen, downloads its full file into app storage, and lets the user
 * save it to the gallery behind an optional rewarded-ad gate, with up to 20 related items listed
 * below. initView reads the content from the "CONTENT" extra, shows a preview, starts loadImage,
 * builds the related list from a cached JSON list in MMKV, and may open a full-screen ad. A
 * download tap runs checkUnlockAndShowAd, which either starts an unlock ad or goes to
 * showDownloadResult. If the file is not there yet, showDownloadResult sets pendingSave and calls
 * loadImage, which calls checkUnlockAndShowAd again once the file exists. EventBus unlock events
 * re-enter the same gate, so the register call in initView and the unregister call in onDestroy
 * must stay paired.
 */
package com.melvalia.today.`fun`.ui.activity.jokes

import com.melvalia.today.`fun`.statistics.utils.action.Action0
import ad.quota.AdQuotaManager
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import app.base.BaseAppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.Glide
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
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import app.ads.state.NetworkConfig
import app.ads.limit.AdDisplayLimiter
import app.content.ContentAdapter
import app.content.FullAdCallback
import app.content.JokesImageRewardListener
import databinding.ActivityJokesImageDetailsBinding
import app.binding.ImageLayoutBinding
import app.core3.FileDownloader
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import kotlin.math.max
import app.ads5.ImageSaver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JokesImageDetailsActivity : BaseAppCompatActivity() {
    /**
     * Set from the intent extra in initView, and read by every later method, so none of them may
     * run before initView has assigned it.
     */
    lateinit var content: ResponseContent
    /**
     * Final ".jpeg" path in filesDir, assigned by loadImage; showDownloadResult reads from it when
     * saving.
     */
    lateinit var imageFile: File
    private lateinit var adapter: ContentAdapter
    /**
     * Becomes true only when loadImage finds the final file; showDownloadResult uses it to choose
     * between saving now and downloading first.
     */
    private var isImageDownloaded = false
    private val contentList = ArrayList<ResponseContent>()
    /**
     * Records a save request made before the download finished; loadImage resumes the save once
     * the file exists.
     */
    private var pendingSave = false
    /**
     * Ad placement key; initView sets the opening placement, showDownloadResult switches it to the
     * finishing placement, and showFullAd reads whatever it holds.
     */
    private lateinit var adPage: String
    var fullAdUtils: BaseFullUtils? = null
    var fullAdLoadingDialog: FullAdLoadingDialog? = null
    var isFullAdVisible = false
    var isFullAdRequested = false
    var isRewardAdRequested = true
    var isInterstitialShown = false
    var isRewardAdShown = false
    var rewardedAdUtils: BaseRewardedAdUtils? =
        null
    /**
     * Stops loadImage from starting a second download while one is running; both listener
     * callbacks clear it.
     */
    private var isDownloading = false
    /**
     * Set by either EventBus handler; while true, showDownloadResult skips the post-save
     * full-screen ad.
     */
    private var isUnlockedByEvent = false
    private var isContentUnlocked = false
    private var isUnlockAll = false
    /**
     * Placement key that checkUnlockAndShowAd passes to the display limiter.
     */
    private val rewardPage = "reward_mix"
    private val storagePermissionRequestCode = 1024
    val minLoadingTime = 2000
    var isRewardAd = false
    private lateinit var binding: ActivityJokesImageDetailsBinding

    /**
     * Lazily opened default store that holds per-URL unlock flags and per-category "IS_UNLOCK_ALL"
     * flags.
     */
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    /**
     * Inflates the layout and builds the binding by hand; each lookup throws with the missing
     * resource name, so layout edits must keep every one of these IDs.
     */
    override fun createContentView(): View? {
        val view = layoutInflater.inflate(R.layout.activity_jokes_image_details, null, false)
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivBack))
        val ivMore = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.ivMore)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivMore))
        val successCon = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.successCon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.successCon))
        val ivImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ivImage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivImage))
        val ivDownload = ViewBindings.findChildViewById<ImageView>(view, R.id.ivDownload)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivDownload))
        val ivDownloadAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.ivDownloadAnimation)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivDownloadAnimation))
        val loadingContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.loadingContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loadingContainer))
        val rvList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvList))
        val tagIv1 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.tagIv1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tagIv1))
        val bottomLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.bottomLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bottomLayout))
        val tvMsg = ViewBindings.findChildViewById<TextView>(view, R.id.tvMsg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvMsg))
        val tvMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tvMessage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvMessage))
        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        val root = view as ConstraintLayout
        // The argument order must match the binding constructor's parameter order.
        this.binding = ActivityJokesImageDetailsBinding(
            root,
            ivBack, ivMore, successCon, ivImage, ivDownload, ivDownloadAnimation, loadingContainer,
            rvList, tagIv1, bottomLayout, tvMsg, tvMessage
        )
        return root
    }

    @SuppressLint("RestrictedApi")
    override fun initView() {
        // Registers before the possible early finish below; onDestroy unregisters in both cases.
        EventBus.getDefault().register(this)
        val receiveContent =
            intent.getSerializableExtra("CONTENT") as ResponseContent?
        if (receiveContent == null) {
            // A missing extra ends the screen before any lateinit field is read.
            finish()
            return
        }
        content = receiveContent
        // Quick low-quality preview; RGB_565 uses two bytes per pixel instead of four, and
        // loadImage later replaces the preview with the full file.
        Glide.with(this)
            .load(content.contentImg).placeholder(R.drawable.image_loading)
            .format(DecodeFormat.PREFER_RGB_565).into(binding.ivImage)
        loadImage()
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.bottomLayout
        ) { v, insets ->
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val displayCutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            // Pads the bottom bar by the larger of the navigation-bar and cutout bottom insets;
            // for example, 48 and 0 give 48.
            v.updatePadding(
                bottom = max(
                    navigationBarInsets.bottom.toDouble(),
                    displayCutoutInsets.bottom.toDouble()
                ).toInt()
            )
            insets
        }
        binding.ivBack.setOnClickListener {
            this@JokesImageDetailsActivity.finish()
        }
        // Subscribed users and audit mode get no ad entry point.
        if (App.isSubscribed() || App.isAuditMode()) {
            binding.ivMore.visibility = View.INVISIBLE
        }
        binding.ivMore.setOnClickListener {
            // Only opens the ad dialog while isRewardAd is true, which the opening full-screen ad
            // sets and the post-save ad clears.
            if (isRewardAd) {
                App.adScene = 3
                ADsDialog.start(
                    this@JokesImageDetailsActivity, this@JokesImageDetailsActivity, "Jokes_image_more",
                    null, null, null, null, null, 0, null, null, null
                )
            }
        }
        binding.ivDownload.setOnClickListener { checkUnlockAndShowAd() }
        ((binding.tagIv1.parent) as ViewGroup).clipChildren = false
        // Filled shape drawable with a forced compatibility shadow at 16dp elevation, so the
        // shadow also shows where native elevation shadows are not drawn.
        binding.tagIv1.background = MaterialShapeDrawable(binding.tagIv1.shapeAppearanceModel).also { drawable ->
            drawable.setTint(Color.parseColor("#EFEEFF"))
            drawable.setPaintStyle(Paint.Style.FILL)
            drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            drawable.initializeElevationOverlay(this@JokesImageDetailsActivity)
            drawable.elevation = ScreenUtils.dp2px(this@JokesImageDetailsActivity, 16f).toFloat()
            drawable.invalidateSelf()
            drawable.setShadowColor(Color.parseColor("#26000000"))
        }
        // Opens ".mp4" items in the video screen and all other items in a new instance of this
        // screen, then finishes this one so detail screens do not stack.
        adapter = ContentAdapter(contentList) { item ->
            if (item.contentUrl.endsWith(".mp4")) {
                Intent(this@JokesImageDetailsActivity, JokesVideoDetailsActivity::class.java).apply {
                    putExtra("CONTENT", item as Serializable)
                    startActivity(this)
                }
            } else {
                Intent(this@JokesImageDetailsActivity, JokesImageDetailsActivity::class.java).apply {
                    putExtra("CONTENT", item as Serializable)
                    startActivity(this)
                }
            }
            finish()
        }
        val headerLayout = ImageLayoutBinding.inflate(layoutInflater).rootLayout
        adapter.addHeaderView(headerLayout)
        // Two-column staggered grid; it stays invisible until related items are filled, and stays
        // invisible for good when no cached "jokesList" exists.
        binding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvList.adapter = adapter
        binding.rvList.isNestedScrollingEnabled = false
        binding.rvList.visibility = View.INVISIBLE
        // A null keyWord leaves tags null, so no item matches by keyword and the list is filled
        // only from random picks.
        val tags = content.keyWord?.split(",")
        MMKV.defaultMMKV().decodeString("jokesList")?.let { listStr ->
            val type = object : TypeToken<ArrayList<ResponseContent>>() {}.type
            contentList.clear()
            val allContentList: ArrayList<ResponseContent> = Gson().fromJson(listStr, type)
            // First pick items sharing a keyword with the current content
            for (item in allContentList) {
                // Caps the keyword pass at 20 items.
                if (contentList.size >= 20) break
                val keyword = item.keyWord
                if (keyword != null && tags != null) {
                    for (tag in tags) {
                        // Matching is by substring, not by exact tag: the tag "cat" matches the
                        // keyword "cats,dogs". The current item is skipped, and the break adds
                        // each item at most once.
                        if (keyword.contains(tag) && content.itemId != item.itemId) {
                            contentList.add(item)
                            break
                        }
                    }
                }
            }

            // Then fill the remaining slots with random items
            if (contentList.size < 20) {
                // Drops already-picked items so the random fill cannot repeat them; this relies on
                // ResponseContent equality.
                allContentList.removeAll(contentList.toSet())
                allContentList.shuffle()
                // For example, 12 keyword matches leave 8 slots. With at least 8 pool items,
                // shuffled items are added until 20 are reached, skipping the current item;
                // otherwise the whole pool is added except the current item.
                val remainingCount = 20 - contentList.size
                if (allContentList.size >= remainingCount) {
                    for (item in allContentList) {
                        if (content.itemId != item.itemId) {
                            contentList.add(item)
                        }
                        if (contentList.size >= 20) break
                    }
                } else {
                    allContentList.forEach {
                        if (content.itemId != it.itemId) contentList.add(it)
                    }
                }
            }
            adapter.notifyDataSetChanged()
            binding.rvList.visibility = View.VISIBLE
        }

        // Pro users get a separate placement.
        adPage = if (UserManager.getInstance().isProUser) "open_full_b_mix" else "open_full_n_mix"
        val isJokeFullAdOpen = AdDisplayLimiter.canShowAd(this, adPage)
        if (!isJokeFullAdOpen) {
            AdDisplayLimiter.tryShowAd(this, adPage)
        }
        // Shows the opening ad only if the limiter allows it and the user is neither subscribed
        // nor ad-free; scene 13 and isRewardAd mark it as the opening ad.
        if (isJokeFullAdOpen && !App.isSubscribed() && !App.isAdFree()) {
            App.adScene = 13
            isRewardAd = true
            showFullAd(false)
        }
    }

    /**
     * Downloads to an extensionless temp name, renames the file to ".jpeg" on success, then runs
     * again on the UI thread; the second pass finds the final file and displays it. For
     * contentName "cat" and itemId 7, the temp name is "cat7" and the final name is "cat7.jpeg".
     * An existing final file is reused, so it is never downloaded twice.
     */
    private fun loadImage() {
        val cUrl = content.contentUrl
        val parentPath = filesDir.absolutePath
        val tempFileName = "${content.contentName}${content.itemId}"
        val finalImageFileName = "$tempFileName.jpeg"
        val tempFile = File(parentPath, tempFileName)
        imageFile = File(parentPath, finalImageFileName)
        if (imageFile.exists()) {
            // The download callback can arrive after the activity is destroyed, so views are
            // touched only while it is alive.
            if (!isDestroyed) {
                isImageDownloaded = true
                binding.loadingContainer.visibility = View.INVISIBLE
                binding.ivDownloadAnimation.cancelAnimation()
                Glide.with(this).load(imageFile)
                    .thumbnail(Glide.with(this).load(content.contentImg))
                    .into(binding.ivImage)
                // Resumes a save the user asked for before the file existed.
                if (pendingSave) {
                    checkUnlockAndShowAd()
                }
            }
        } else if (!isDownloading) {
            binding.loadingContainer.visibility = View.VISIBLE
            binding.ivDownloadAnimation.playAnimation()
            if (tempFile.exists()) {
                // Removes a partial temp file left by an earlier attempt before downloading again.
                tempFile.delete()
            }
            FileDownloader.getInstance().download(cUrl, parentPath, tempFileName, object : FileDownloader.DownloadListener {
                override fun onProgress(progress: Int) {
                    Log.d("jdoe", "progress:${progress}")
                }

                override fun onError(e: Exception) {
                    Log.d("jdoe", "下载失败")
                    // Clearing the flag lets the next tap retry the download; the spinner is
                    // hidden on the UI thread because the callback may run elsewhere.
                    isDownloading = false
                    runOnUiThread {
                        binding.loadingContainer.visibility = View.INVISIBLE
                        binding.ivDownloadAnimation.cancelAnimation()
                    }
                }

                override fun onSuccess(file: File) {
                    Log.d("jdoe", "下载成功")
                    isDownloading = false
                    val newFile = File("${parentPath}/$finalImageFileName")
                    file.renameTo(newFile)
                    runOnUiThread { loadImage() }
                }
            })
            // Set right after starting the download, so calls made while it runs fall through both
            // branches.
            isDownloading = true
        }
    }

    /**
     * Gate for saving. Content counts as unlocked if its per-URL flag is true, or if unlock model
     * "1" is active and its category's unlock-all flag is true. An ad is required only when
     * unlockType is present and not "0", the limiter allows rewardPage, nothing is unlocked, and
     * the user is neither subscribed nor in audit mode. In every other case the save runs at once.
     */
    private fun checkUnlockAndShowAd() {
        val isAdOpen = AdDisplayLimiter.canShowAd(this, rewardPage)
        if (!isAdOpen) {
            AdDisplayLimiter.tryShowAd(this, rewardPage)
        }
        isContentUnlocked = false
        // The key is checked first, so a missing entry leaves the flag false.
        if (mmkv.containsKey(content.contentUrl)) {
            isContentUnlocked = mmkv.decodeBool(content.contentUrl)
        }
        isUnlockAll = false
        if (NetworkConfig.rewarded_ad_unlock_model == "1") {
            if (mmkv.containsKey("${content.categoryName}IS_UNLOCK_ALL")) {
                isUnlockAll = mmkv.decodeBool("${content.categoryName}IS_UNLOCK_ALL")
            }
        }
        val isLocalUnlock = content.unlockType != null && content.unlockType != "0"
        if (isLocalUnlock && isAdOpen && !isContentUnlocked && !isUnlockAll && !App.isSubscribed() && !App.isAuditMode()) {
            // Show type 1 plays the reward ad here, behind a loading dialog the user cannot
            // cancel; any other type hands off to ADsDialog.
            if (NetworkConfig.rewardedAdShowType == 1) {
                App.adScene = -1
                rewardedAdUtils?.onDestroy()
                rewardedAdUtils = null
                isRewardAdRequested = true
                val rewardAdLoadingDialog =
                    RewardAdLoadingDialog.Builder(this)
                val rewardDialog =
                    RewardAdLoadingDialog(this, rewardAdLoadingDialog)
                rewardDialog.create()
                rewardDialog.setCancelable(false)
                rewardDialog.show()
                // Closing dismisses the dialog only while no rewarded-ad helper is held.
                rewardAdLoadingDialog.closeCallback = Action0 {
                    if (rewardedAdUtils == null) {
                        rewardDialog.dismiss()
                    }
                }
                // The reward listener dismisses the dialog when the ad shows, renders or fails.
                val utils = AdQuotaManager(
                    this@JokesImageDetailsActivity,
                    "reward_mix"
                )
                utils.listener = JokesImageRewardListener(rewardDialog, this@JokesImageDetailsActivity)
                utils.showAd()
            } else {
                // Passes the content URL and the category unlock key to the dialog; a later
                // UnlockEvent then re-runs this gate.
                ADsDialog.start(
                    this, this@JokesImageDetailsActivity, "Jokes", content.contentUrl,
                    null, null, null, null, content.unlockType.toInt(),
                    "${content.categoryName}IS_UNLOCK_ALL", null, "S_BROKEN_SCREEN"
                )
            }
        } else {
            showDownloadResult()
        }
    }

    private fun showDownloadResult() {
        // Puts an animated GIF on the button while the save runs.
        Glide.with(this).asGif()
            .load("file:///android_asset/download.gif")
            .into(binding.ivDownload)
        if (isImageDownloaded) {
            // Copies the downloaded file through ImageSaver as "save_<name><id>.jpg"; a non-null
            // URI means success.
            val uri = FileInputStream(imageFile).use { inputStream ->
                ImageSaver.saveImage(inputStream, this@JokesImageDetailsActivity, "save_${content.contentName}${content.itemId}.jpg")
            }
            if (uri != null) {
                Glide.with(this).load(R.drawable.image_tag_success)
                    .into(binding.ivDownload)
                binding.successCon.visibility = View.VISIBLE
                binding.tvMessage.text = resources.getString(R.string.msg_save_android_9_and_up)
                binding.tvMsg.visibility = View.GONE
                binding.successCon.postDelayed({ binding.successCon.visibility = View.GONE }, 3000)
            } else {
                Glide.with(this).load(R.drawable.download_button)
                    .into(binding.ivDownload)
                binding.successCon.visibility = View.VISIBLE
                binding.tvMessage.text = resources.getString(R.string.msg_save_failed)
                binding.tvMsg.visibility = View.GONE
                // Both outcomes show the banner for 3000 ms; a failed save returns before any ad
                // is shown.
                binding.successCon.postDelayed({ binding.successCon.visibility = View.GONE }, 3000)
                return
            }
            // The post-save ad is skipped when the save followed an unlock event; scene 14 and a
            // false isRewardAd mark it as the finishing ad.
            if (!isUnlockedByEvent) {
                adPage =
                    if (UserManager.getInstance().isProUser) "finish_full_b_mix" else "finish_full_n_mix"
                val isJokeFullAdOpen = AdDisplayLimiter.canShowAd(this, adPage)
                if (!isJokeFullAdOpen) {
                    AdDisplayLimiter.tryShowAd(this, adPage)
                }
                if (isJokeFullAdOpen && !App.isSubscribed() && !App.isAdFree()) {
                    App.adScene = 14
                    isRewardAd = false
                    showFullAd(true)
                }
            }
        } else {
            // The file is not ready yet, so the save is remembered and loadImage starts or waits
            // for the download.
            pendingSave = true
            loadImage()
        }
    }

    /**
     * Opens the loading dialog, drops any previous helper, and asks AdQuotaManager for the current
     * adPage. FullAdCallback receives the request time so it can measure load duration. The close
     * callback dismisses the dialog only for the post-save ad and only when no helper is held.
     */
    private fun showFullAd(isPost: Boolean) {
        val dialogBuilder =
            FullAdLoadingDialog.Builder(this)
        dialogBuilder.closeCallback = Action0 {
            if (isPost) {
                if (fullAdUtils == null) {
                    fullAdLoadingDialog?.dismiss()
                }
            }
        }
        fullAdLoadingDialog = dialogBuilder.create()
        fullAdLoadingDialog?.show()
        // Captures the placement at call time, so later changes to adPage do not affect this
        // request.
        val page = adPage
        val loadAdTime = System.currentTimeMillis()
        fullAdUtils?.onDestroy()
        fullAdUtils = null
        isFullAdRequested = true
        val utils = AdQuotaManager(
            this@JokesImageDetailsActivity,
            page
        )
        utils.listener = FullAdCallback(this@JokesImageDetailsActivity, loadAdTime)
        utils.showAd()
    }

    /**
     * Returns 0 because the view comes from createContentView.
     */
    override fun getLayoutResId(): Int = 0

    /**
     * Ad helpers are released before super.onDestroy; unregistering stops further unlock events
     * from reaching this screen.
     */
    override fun onDestroy() {
        fullAdUtils?.onDestroy()
        fullAdUtils = null
        rewardedAdUtils?.onDestroy()
        rewardedAdUtils = null
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries the save only for request code 1024, and only when both the read and write
        // storage permissions are granted.
        if (requestCode == storagePermissionRequestCode && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED
        ) {
            showDownloadResult()
        }
    }

    /**
     * Refreshes the list, and when the event carries a URL, re-runs the gate, which goes on to
     * save once the stored unlock flag reads true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardUnlock(unlockEvent: UnlockEvent) {
        adapter.notifyDataSetChanged()
        if (unlockEvent.contentUrl != null) {
            isUnlockedByEvent = true
            checkUnlockAndShowAd()
        }
    }

    /**
     * Re-runs the gate on any subscription event without reading its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubUnlock(subEvent: SubEvent) {
        isUnlockedByEvent = true
        checkUnlockAndShowAd()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
