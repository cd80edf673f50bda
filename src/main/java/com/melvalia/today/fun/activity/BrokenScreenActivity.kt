/*
 * Shows a two-column grid of content items, loaded from a one-day MMKV cache or fetched over the
 * network, and opens a tapped item by preloading its image with Glide before starting
 * BrokenScreenDetailsActivity with the URL. A full-screen ad flow runs through showFullAd on entry
 * in initView and again in onNewIntent; both paths pick an ad page, ask AdDisplayLimiter and a
 * remote switch, and only then call showFullAd. The adPage field carries the chosen page from
 * those checks into showFullAd. EventBus delivers UnlockEvent while the activity is registered
 * between initView and onDestroy, which refreshes the grid and may open content. The binding field
 * is assigned only in createContentView and is read by almost every other method.
 */
package com.melvalia.today.`fun`.activity

import com.melvalia.today.`fun`.R
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.action.AdLoadCallback
import app.ads.limit.AdDisplayLimiter
import app.ads.listeners.FullAdListener
import app.ads.state.NetworkConfig
import app.adapter.ContentAdapter
import app.base.BaseAppCompatActivity
import app.binding.ProgressListBinding
import app.collections.toContentList
import app.core3.AdShowUtils
import app.core3.NetworkUtils
import org.greenrobot.eventbus.EventBus
import app.helper.PreferenceStore
import app.request.CategoryContentRequest
import consumers.Consumer2
import ad.quota.AdQuotaManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import com.melvalia.today.`fun`.dialog.HowToPrankDialog
import com.melvalia.today.`fun`.entity.UnlockEvent
import com.melvalia.today.`fun`.repository.beans.ResponseCategoryContentList
import com.melvalia.today.`fun`.repository.beans.ResponseContent
import com.melvalia.today.`fun`.statistics.utils.UserManager
import com.melvalia.today.`fun`.ui.dialog.FullAdLoadingDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrokenScreenActivity : BaseAppCompatActivity() {
    /**
     * Assigned only from the cached JSON or from a successful fetch in loadBrokenScreenList, and
     * read only inside those same branches.
     */
    private lateinit var brokenScreenList: List<ResponseContent>
    private lateinit var binding: ProgressListBinding
    private lateinit var howToPrankDialog: HowToPrankDialog
    var isProUser = false
    var isAdRequested = false
    /**
     * Set to true when showFullAd is reached from initView and to false when it is reached from
     * onNewIntent.
     */
    var isStartAdFlow = false
    /**
     * Set by a notification extra in onNewIntent and consumed once in onResume.
     */
    private var isFromNotification = false
    /**
     * Holds an "open_full_*" page after initView and a "finish_full_*" page after onNewIntent;
     * showFullAd hands whichever value is current to AdQuotaManager.
     */
    private lateinit var adPage: String
    var fullAdDialog: FullAdLoadingDialog? = null
    /**
     * showFullAd and onDestroy both destroy the previous instance and null it.
     */
    var fullAdUtils: BaseFullUtils? = null
    /**
     * Set to true in showFullAd; nothing in this class sets it back.
     */
    var isAdLoading: Boolean = false
    val rewardPage = "reward_mix"
    /**
     * Defers MMKV.defaultMMKV() until the mmkv delegate is first read.
     */
    private val mmkvLazy = lazy {
        MMKV.defaultMMKV()
    }
    val adLoadTimeout = 2000

    /**
     * The view comes from createContentView, so no layout resource id is given.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createContentView(): View {
        val binding = ProgressListBinding.inflate(layoutInflater)
        // Kept in a field because initView, the loading methods and the Glide listener all reach
        // views through it.
        this.binding = binding
        return binding.root
    }
    private val mmkv by mmkvLazy

    private val adapter by lazy {
        // The handler receives this activity.
        ContentAdapter(BrokenScreenResponseHandler(this))
    }

    override fun initView() {
            // Register EventBus subscriber
            EventBus.getDefault().register(this)
            window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_color)
            // Returning CONSUMED without applying padding stops the insets from being dispatched
            // to this layout's children.
            ViewCompat.setOnApplyWindowInsetsListener(binding.relativeLayout) { view, insets ->
                WindowInsetsCompat.CONSUMED
            }

            binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
            binding.recyclerView.adapter = adapter

            loadBrokenScreenList()

            // Hides the how-to-prank animation for VIP users, when submitPTReviewForPro is set, or
            // once "broken" is unlocked.
            if (App.isVipUser || App.submitPTReviewForPro || Companion.isBrokenEnabled(this)) {
                binding.lottieView.visibility = View.INVISIBLE
            }

            binding.imageView.setOnClickListener {
                finish()
            }

            binding.lottieView.setOnClickListener {
                //How to prank?
                howToPrankDialog = HowToPrankDialog(this)
                howToPrankDialog.create()
                howToPrankDialog.show()
            }

            binding.containerLayout.setOnClickListener {
                // Do nothing
            }

            // Default action hides the error frame; loadBrokenScreenList and openContent replace
            // it with retry listeners on failure.
            binding.imageTextBinding.textView.setOnClickListener {
                binding.frameLayout.visibility = View.INVISIBLE
            }


            adPage = if (UserManager.getInstance().isProUser) {
                "open_full_b_mix"
            } else {
                "open_full_n_mix"
            }
            val canShowAd = AdDisplayLimiter.canShowAd(this, adPage)
            if (!canShowAd) {
                // When the limiter refuses, canShowAd stays false, so this pass still skips the
                // ad.
                AdDisplayLimiter.tryShowAd(this, adPage)
            }

            // The first entry of the switch config turns the ad on; an empty config counts as on
            val showAdMain = NetworkConfig.open_full_switch.split(";").let {
                // For example "1;0" gives true and "0;1" gives false.
                if (it.isNotEmpty()) it[0] == "1" else true
            }
            // All four checks must pass. foregroundPid is 1 for this entry flow and 2 for the
            // finish flow in onNewIntent.
            if (showAdMain && canShowAd && !App.isVipUser && !App.isSubUser) {
                App.foregroundPid = 1
                isStartAdFlow = true
                showFullAd()
            }
        }

    private fun loadBrokenScreenList() {
        // Reads a local default MMKV instance rather than the lazy field.
        val mmkv = MMKV.defaultMMKV()
        val brokenScreenListJson = mmkv.decodeString("brokenScreenList")
        // Elapsed milliseconds since the list was last saved by the fetch branch below.
        val listOldTime = System.currentTimeMillis() - mmkv.decodeLong("brokenScreenListOldTime")
        val hasRequested = PreferenceStore.getInstance().getBoolean(
            "KEY_HAS_RE_REQUEST_BROKEN_SCREEN",
            false
        )
        // Use the cached list if it is younger than one day and a fresh request was made before
        if (brokenScreenListJson != null && listOldTime < 1000 * 60 * 60 * 24 && hasRequested) {
            val listType = object : TypeToken<ArrayList<ResponseContent>>() {}.type
            val list = Gson().fromJson<List<ResponseContent>>(brokenScreenListJson, listType)
            brokenScreenList = list
            adapter.submitList(brokenScreenList)
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            // Shown while the request runs and hidden again in both the success and the failure
            // callbacks.
            binding.progressBar.visibility = View.VISIBLE
            CategoryContentRequest().fetchCategoryContent(
                146L
            ).subscribe(
                { t: ResponseCategoryContentList ->
                    brokenScreenList = t.contents.toContentList()
                    // Saves the JSON and the timestamp together so the age check above matches
                    // this list.
                    val json = Gson().toJson(brokenScreenList)
                    mmkv.encode("brokenScreenList", json)
                    mmkv.encode("brokenScreenListOldTime", System.currentTimeMillis())
                    adapter.submitList(brokenScreenList)
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.frameLayout.visibility = View.INVISIBLE
                    // The flag is written only once; later fetches leave it true.
                    if (!hasRequested) {
                        PreferenceStore.getInstance()
                            .putBoolean("KEY_HAS_RE_REQUEST_BROKEN_SCREEN", true)
                    }
                }, object : Consumer2<Throwable> {
                    override fun accept(t: Throwable) {
                        // Prints the error through ErrorLogger, then shows the error frame, whose
                        // text now retries the whole method, cache check included.
                        ErrorLogger.accept(t)
                        binding.progressBar.visibility = View.INVISIBLE
                        binding.frameLayout.visibility = View.VISIBLE
                        binding.imageTextBinding.textView.setOnClickListener {
                            loadBrokenScreenList()
                        }
                    }
                }
            )
        } else {
            // Offline with no usable cache: the frame's text keeps its earlier listener, which
            // only hides the frame.
            binding.frameLayout.visibility = View.VISIBLE
        }

    }

    /**
     * Fetch errors are printed. The list, the cache and the request flag are left as they
     * were.
     */
    private object ErrorLogger : Consumer2<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Called when a loaded item should be shown; it only preloads the image, and the details
     * screen receives just the URL.
     */
    fun openContent(contentUrl: String) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.VISIBLE
            Glide.with(this)
                .load(contentUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.INVISIBLE
                            // Returning false leaves failure handling to Glide; the only visible
                            // effect here is the hidden spinner.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.INVISIBLE
                            binding.frameLayout.visibility = View.INVISIBLE
                            // Moves this task to the back and launches the home screen, ignoring
                            // any exception, before starting the details activity.
                            moveTaskToBack(true)
                            try {
                                val intentHome = Intent(Intent.ACTION_MAIN)
                                intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intentHome.addCategory(Intent.CATEGORY_HOME)
                                startActivity(intentHome)
                            } catch (ignore: Exception) {
                            }
                            val intent = Intent(this@BrokenScreenActivity, BrokenScreenDetailsActivity::class.java)
                            intent.putExtra("contentUrl", contentUrl)
                            startActivity(intent)
                            return false
                        }
                    }
                ).preload()
        } else {
            // Offline: the error frame's text retries with the same URL.
            binding.frameLayout.visibility = View.VISIBLE
            binding.imageTextBinding.textView.setOnClickListener {
                openContent(contentUrl)
            }
        }
    }

    private fun showFullAd() {
        // The dialog is shown before the ad request begins, and its close callback gets this
        // activity.
        fullAdDialog = FullAdLoadingDialog.Builder(this).apply {
            closeCallback = AdLoadCallback(this@BrokenScreenActivity)
        }.create().also {
            it.show()
        }
        // Captured before the request so the listener can measure time from the start of the flow.
        val startTime = System.currentTimeMillis()
        fullAdUtils?.onDestroy()
        fullAdUtils = null
        isAdLoading = true
        // AdQuotaManager is built for the current adPage, which initView or onNewIntent set just
        // before.
        AdQuotaManager(this, adPage).apply {
            listener = FullAdListener(this@BrokenScreenActivity, startTime)
            showAd()
        }
    }

    override fun onDestroy() {
        fullAdUtils?.onDestroy()
        fullAdUtils = null
        super.onDestroy()
        // Unregister EventBus subscriber
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A missing intent or extra leaves the flag unchanged.
        if (intent?.getBooleanExtra("KEY_ENTER_FROM_NOTIFICATION", false) == true)
            isFromNotification = true

        // The finish ad is considered only when modeE is 1.
        val showAdFinish = NetworkConfig.modeE == 1
        if (showAdFinish) {
            adPage = if (UserManager.getInstance().isProUser) {
                "finish_full_b_mix"
            } else {
                "finish_full_n_mix"
            }
            val canShowAd = AdDisplayLimiter.canShowAd(this, adPage)
            if (!canShowAd) {
                AdDisplayLimiter.tryShowAd(this, adPage)
            }

            // Shadows the outer value and is parsed from finish_full_switch the same way as the
            // entry switch in initView.
            val showAdFinish = NetworkConfig.finish_full_switch.split(";").let {
                if (it.isNotEmpty()) it[0] == "1" else true
            }
            if (showAdFinish && canShowAd && !App.isVipUser && !App.isSubUser) {
                App.foregroundPid = 2
                isStartAdFlow = false
                showFullAd()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The dialog exists only after the first animation tap, so the isInitialized check guards
        // against an uninitialized read.
        if (::howToPrankDialog.isInitialized && howToPrankDialog.isShowing) {
            howToPrankDialog.pauseVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFromNotification) {
            isFromNotification = false
            // Clears AdShowUtils.adShowing once after a notification entry.
            AdShowUtils.adShowing = false
        }
        if (::howToPrankDialog.isInitialized && howToPrankDialog.isShowing) {
            howToPrankDialog.resumeVideo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardUnlockAll(event: UnlockEvent) {
        // Every item is rebound; an event with a null contentUrl only refreshes the grid.
        adapter.notifyDataSetChanged()
        event.contentUrl?.let {
            openContent(it)
        }
    }

    companion object {
        /**
         * Exposes the private lazy mmkv instance.
         */
        fun getMmkv(activity: BrokenScreenActivity) = activity.mmkv

        /**
         * The activity argument is not used; only the "broken" unlock state is checked.
         */
        fun isBrokenEnabled(activity: BrokenScreenActivity) =
            App.isUnlocked("broken")
    }
}
