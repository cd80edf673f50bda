/*
 * Shows a list of ghost entries, loaded either from an MMKV cache or from a category content
 * request, and may start a full-screen ad when the screen opens. initView binds the header clicks,
 * calls loadGhostList, and then may show a loading dialog and start an AdQuotaManager load.
 * loadGhostList builds a GhostListAdapter with two callbacks. The first records selectedGhost and
 * opens ApplyGhostDialog, and the second records waitingUnlockGhost. EventBus unlock events later
 * replay that first callback, so a ghost opens only after the adapter and these fields have been
 * set. The companion object decides from MMKV flags and remote config whether a ghost counts as
 * unlocked.
 */
package com.melvalia.today.`2`

import com.melvalia.today.`fun`.R
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.limit.AdDisplayLimiter
import app.ads.state.NetworkConfig
import app.base.BaseAppCompatActivity
import app.binding.ImageTextBinding
import app.binding.TextListBinding
import app.core.AdShowAction
import app.core.GhostSoundClickListener
import app.core.LieDetectorClickListener
import app.core.ToolClickListener
import app.helper.PreferenceStore
import app.core3.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import app.ghost.ui.GhostSecondAdListener
import app.request.CategoryContentRequest
import app.statistics2.LogStatistics
import app.collections.toContentList
import app.ghost.ui.GhostListAdapter
import ad.quota.AdQuotaManager
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import com.melvalia.today.`fun`.dialog.ApplyGhostDialog
import com.melvalia.today.`fun`.dialog.HowToPrankGhostDialog
import com.melvalia.today.`fun`.entity.SubEvent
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
import disposables.Subscription

class GhostDetectorSecondActivity : BaseAppCompatActivity() {

    /**
     * Built in createContentView; every view access below goes through it, so nothing can use it
     * before that call returns.
     */
    private lateinit var binding: TextListBinding
    /**
     * Filled from the cached JSON or from the network response; after a successful fetch it is
     * written back to MMKV.
     */
    lateinit var ghostList: List<ResponseContent>
    /**
     * Set by the apply callback; onRewardUnlock(SubEvent) acts only when this is non-null.
     */
    var selectedGhost: Ghost? = null
    /**
     * Recorded by the adapter's second callback and read when a SubEvent arrives, guarded by
     * isInitialized.
     */
    lateinit var waitingUnlockGhost: Ghost
    /**
     * Released and cleared before each new full-ad load and again in onDestroy.
     */
    var adUtils: BaseFullUtils? = null
    /**
     * lateinit, so onPause and onResume check isInitialized before touching its video view.
     */
    lateinit var howToPrankGhostDialog: HowToPrankGhostDialog
    lateinit var adapter: GhostListAdapter
    private lateinit var adPage: String
    var isLoadingFullAd = false
    val delayMillis = 2000
    var loadingDialog: FullAdLoadingDialog? = null

    /**
     * The list JSON and its save time live in the same MMKV instance and are written together on
     * fetch success.
     */
    private val ghostListKey = "GHOST_LIST"
    private val ghostListTimeKey = "GHOST_LIST_OLD_TIME"
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    /**
     * Kept so that onDestroy can dispose a fetch that is still in flight.
     */
    private var ghostListRequest: Subscription? = null

    /**
     * Looks up each required child in turn and keeps the id of the one being checked, so the
     * exception names the first view that is absent; title_layout and title_text are only checked,
     * not stored in the binding.
     */
    override fun createContentView(): View? {
        val view = layoutInflater.inflate(R.layout.activity_ghost_detector_second, null, false)
        var id = R.id.btn_back
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_back)
        if (imageView != null) {
            id = R.id.detector_title_text
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.detector_title_text)
            if (textView != null) {
                id = R.id.switch_touch_layout
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.switch_touch_layout)
                if (frameLayout != null) {
                    id = R.id.list_content_layout
                    val listView = ViewBindings.findChildViewById<View>(view, R.id.list_content_layout)
                    if (listView != null) {
                        val listBinding = ImageTextBinding.bind(listView)
                        // This progress bar id comes from the com.ironsource.sdk.mediation R
                        // class, not from the app's own R.
                        id = com.ironsource.sdk.mediation.R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view,
                            com.ironsource.sdk.mediation.R.id.progressBar)
                        if (progressBar != null) {
                            id = R.id.recycler_view
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                            if (recyclerView != null) {
                                id = R.id.tmp_space
                                val tmpLayout = ViewBindings.findChildViewById<Space>(view, R.id.tmp_space)
                                if (tmpLayout != null) {
                                    id = R.id.title_layout
                                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title_layout) != null) {
                                        id = R.id.title_text
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.title_text) != null) {
                                            // The root is cast to ConstraintLayout; a layout with
                                            // a different root type would throw ClassCastException
                                            // here.
                                            val root = view as ConstraintLayout
                                            binding = TextListBinding(root, imageView, textView, frameLayout,
                                                listBinding, progressBar, recyclerView, tmpLayout)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initView() {
        LogStatistics.logMessage("S_GHOSTSCREEN_ENTER")
        val audio: AudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Registered here and unregistered in onDestroy; the two @Subscribe handlers depend on it.
        EventBus.getDefault().register(this)
        // Sizes the spacer to the status bar height so the header sits below the status bar.
        val layoutParams = binding.space.layoutParams
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this)
        binding.space.layoutParams = layoutParams
        binding.imageView.setOnClickListener(LieDetectorClickListener(this, 0))
        
        this.intent.getBooleanExtra("Is_Ghost_Detector_Details_Activity", false)
        
        // The list load starts before the ad logic and does not wait for any ad.
        loadGhostList()
        
        binding.imageTextBinding.textView.setOnClickListener(GhostSoundClickListener(this, 0))
        binding.textView.setOnClickListener(ToolClickListener(this, 0))
        
        // Pro users and other users get different ad page keys; the chosen key goes to both the
        // limiter and the loader.
        adPage = if (UserManager.getInstance().isProUser()) {
            "open_full_b_mix"
        } else {
            "open_full_n_mix"
        }
        
        // When the limiter refuses, tryShowAd is still called, and the loading dialog below is
        // skipped because adAllowed is false.
        val adAllowed = AdDisplayLimiter.canShowAd(this, adPage)
        if (!adAllowed) {
            AdDisplayLimiter.tryShowAd(this, adPage)
        }
        
        // 第8项为开关，配置不足9项时默认开启
        val configParts = NetworkConfig.open_full_switch.split(";")
        // Example: "a;b;c;d;e;f;g;0;x" splits into 9 parts and index 7 is "0", so ads are off; a
        // string with only 8 parts leaves them on.
        val isAdEnabled = if (configParts.size > 8) "1" == configParts[7] else true
        
        // All three conditions must hold, and no other full or open ad may be showing at the time.
        if (isAdEnabled && 
            adAllowed && 
            (!App.isFullAdShowing() && !App.isOpenAdShowing())) {
            App.foregroundPid = 12
            
            // The loading dialog is shown before the load starts; its close callback is an
            // AdShowAction on this activity.
            val builder = FullAdLoadingDialog.Builder(this)
            builder.closeCallback = AdShowAction(this)
            loadingDialog = builder.create().apply { show() }
            
            val adPage = this.adPage
            // The listener receives the moment the load began, together with the activity.
            val startTime = System.currentTimeMillis()
            
            // Any earlier ad helper is destroyed first, so two helpers are never live at once.
            adUtils?.onDestroy()
            adUtils = null
            isLoadingFullAd = true
            
            val fullAdLoader = AdQuotaManager(this, adPage)
            fullAdLoader.listener = GhostSecondAdListener(this, startTime)
            fullAdLoader.showAd()
        }
    }
    
    /**
     * Picks either the cache path or the network path; both end by building a new adapter and
     * attaching it to the recycler view.
     */
    fun loadGhostList() {
        val ghostListJson = mmkv.decodeString(ghostListKey)
        // Age of the cached list in milliseconds, measured from the timestamp saved with it.
        val MMKV_time = System.currentTimeMillis() - mmkv.decodeLong(ghostListTimeKey)
        val reRequested = PreferenceStore.getInstance().getBoolean("KEY_HAS_RE_REQUEST_GHOST_DETECTOR", false)
        
        // 缓存未超过24小时且已重新请求过时，不用重新请求
        if (ghostListJson != null && MMKV_time < 86400000L && reRequested == true) {
            // 有缓存，用缓存数据
            val listType = object : TypeToken<ArrayList<ResponseContent>>() {}.type
            // Gson needs the TypeToken to rebuild ArrayList<ResponseContent>, because the generic
            // type is erased at runtime.
            ghostList = Gson().fromJson(ghostListJson, listType)
            // These lambdas do the same work as ApplyGhostClickHandler and WaitingGhostSelector,
            // which the network path uses.
            adapter = GhostListAdapter(this, toGhostList(ghostList),
                { ghost: Ghost ->
                    selectedGhost = ghost
                    startActivity(Intent(this, ApplyGhostDialog::class.java).apply {
                        putExtra("CONTENT_URL", ghost.responseContent.contentUrl)
                        putExtra("GHOST_NAME", ghost.responseContent.contentName)
                    })
                },
                { ghost: Ghost -> waitingUnlockGhost = ghost })
            binding.recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        } else { // 缓存过期 或者从未请求过，走网络请求流程

            // With no usable cache and no network, only the switch_touch_layout frame is shown and
            // the list stays empty.
            if (App.isNetworkAvailable()) {
                // 有网络
                binding.progressBar.visibility = View.VISIBLE
                // The subscription is stored so that onDestroy can dispose it.
                ghostListRequest = CategoryContentRequest().fetchCategoryContent(173L)
                    .subscribe(
                        { responseCategoryContentList: ResponseCategoryContentList ->
                            val responseContentList = responseCategoryContentList.contents
                            ghostList = responseContentList.toContentList()
                            
                            // List and time are saved together; the time starts the 24-hour reuse
                            // window.
                            mmkv.encode(ghostListKey, Gson().toJson(ghostList))
                            mmkv.encode(ghostListTimeKey, System.currentTimeMillis())

                            adapter = GhostListAdapter(this, toGhostList(ghostList), ApplyGhostClickHandler(this),
                                WaitingGhostSelector(this))
                            binding.recyclerView.adapter = adapter
                            adapter.notifyDataSetChanged()
                            binding.progressBar.visibility = View.INVISIBLE

                            // Hides the frame that the failure path and the offline path show.
                            binding.frameLayout.visibility = View.INVISIBLE

                            // Set only after a successful fetch, so a failed fetch still forces a
                            // network load on the next entry.
                            if (!reRequested) {
                                PreferenceStore.getInstance()
                                    .putBoolean("KEY_HAS_RE_REQUEST_GHOST_DETECTOR", true)
                            }
                        }, {
                            // On error the cache is left untouched and the frame is shown in place
                            // of the list.
                            it.printStackTrace()
                            binding.progressBar.visibility = View.INVISIBLE
                            binding.frameLayout.visibility = View.VISIBLE
                        }
                    )
            } else {
                binding.frameLayout.visibility = View.VISIBLE
            }
        }
    }
    
    /**
     * 类型，给Ghost加上isCheck属性
     * @param list [List<ResponseContent>]
     * @return [ArrayList<Ghost>]
     */
    fun toGhostList(list: List<ResponseContent>): ArrayList<Ghost> {
        // Wraps each item unchecked and then marks the first as checked; an empty input returns an
        // empty list with nothing checked.
        val arrayList = ArrayList<Ghost>()
        for (i in list.indices) {
            val responseContent = list[i]
            val ghost = Ghost(responseContent, false)
            arrayList.add(ghost)
        }
        if (arrayList.isNotEmpty()) {
            arrayList[0].check = true
        }
        return arrayList
    }

    override fun onDestroy() {
        // The fetch is disposed first so that its callback cannot reach the views after
        // destruction; EventBus is unregistered after super.
        ghostListRequest?.dispose()
        adUtils?.onDestroy()
        adUtils = null
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops the how-to dialog's video when the screen leaves the foreground; exceptions from
        // the video view are printed, not rethrown.
        if (this::howToPrankGhostDialog.isInitialized && howToPrankGhostDialog.isShowing) {
            val dialog = howToPrankGhostDialog
            try {
                dialog.binding.videoView.stopPlayback()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the how-to dialog's video when the screen returns, if the dialog is still
        // showing.
        if (this::howToPrankGhostDialog.isInitialized && howToPrankGhostDialog.isShowing) {
            val dialog = howToPrankGhostDialog
            try {
                dialog.binding.videoView.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reruns the adapter's apply callback for the ghost carried by the event, as if it had been
     * tapped; the event is ignored before the adapter exists, when it has no ghost, or when the
     * adapter's activity is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardUnlock(event: UnlockEvent) {
        if (this::adapter.isInitialized) {
            val ghost = event.ghost
            if (ghost != null) {
                if (!adapter.activity.isDestroyed) {
                    adapter.onGhostClick.invoke(ghost)
                }
            }
        }
    }

    /**
     * Applies the ghost last recorded by the second callback; because selectedGhost must be set, a
     * ghost must already have been applied once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardUnlock(event: SubEvent) {
        if (this::adapter.isInitialized && selectedGhost != null && this::waitingUnlockGhost.isInitialized) {
            if (!adapter.activity.isDestroyed) {
                adapter.onGhostClick.invoke(waitingUnlockGhost)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    companion object {
        /**
         * Example: unlockType "2", no flag stored under the URL, rewarded_ad_unlock_model "1", and
         * "HorrorIS_UNLOCK_ALL" stored true for category Horror give true; with the model "0" the
         * result is false.
         */
        fun isGhostUnlocked(ghost: Ghost): Boolean {
            val contentUrl = ghost.responseContent.contentUrl

            // A missing key counts as locked; containsKey guards the read.
            val unlock: Boolean = if (MMKV.defaultMMKV().containsKey(contentUrl)) {
                MMKV.defaultMMKV().decodeBool(contentUrl)
            } else {
                false
            }
            // The category-wide flag counts only when this config value is "1".
            val contentUnlock: String = NetworkConfig.rewarded_ad_unlock_model
            val isAllUnlock: Boolean = if ("1" == contentUnlock && MMKV.defaultMMKV().containsKey(ghost.responseContent.categoryName + "IS_UNLOCK_ALL")) {
                MMKV.defaultMMKV().decodeBool(ghost.responseContent.categoryName + "IS_UNLOCK_ALL")
            } else {
                false
            }
            return (ghost.responseContent.unlockType.equals("0") || unlock || isAllUnlock)
        }
    }
}
