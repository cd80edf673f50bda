/*
 * Full-screen transparent screen that holds locked content behind a rewarded ad. Launcher.start
 * packs the caller's choices into intent extras. initView reads them back, shapes the layout by
 * unlockType and requests the ad at once behind a loading dialog. navigateAfterUnlock then, only
 * when shouldUnlock is true, writes unlock flags to MMKV and posts an UnlockEvent on EventBus. It
 * then either finishes or opens a screen picked from activityName. The fields filled in initView
 * must be set before navigateAfterUnlock runs, because it reads them and never reads the intent
 * again.
 */
package com.melvalia.today.`fun`.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.base.BaseAppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.melvalia.today.`fun`.MainActivity
import com.melvalia.today.`fun`.activity.ActualSoundActivity
import com.melvalia.today.`fun`.activity.BrokenScreenActivity
import com.melvalia.today.`fun`.activity.BrokenScreenDetailsActivity
import com.melvalia.today.`fun`.activity.FunnySoundDetailsActivity
import com.melvalia.today.`fun`.activity.HairClipperActivity
import com.melvalia.today.`fun`.activity.LieDetectorThirdActivity
import com.melvalia.today.`2`.Ghost
import com.melvalia.today.`2`.GhostDetectorSecondActivity
import com.melvalia.today.`10`.BaseRewardedAdUtils
import com.melvalia.today.`fun`.entity.UnlockEvent
import com.melvalia.today.`fun`.repository.beans.ResponseContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvalia.today.`fun`.R
import com.tencent.mmkv.MMKV
import app.ads.state.NetworkConfig
import app.binding.PageBinding
import app.dialogs.RewardAdCallback
import ad.quota.AdQuotaManager
import com.melvalia.today.`fun`.statistics.utils.action.Action0
import com.melvalia.today.`fun`.ui.dialog.RewardAdLoadingDialog
import org.greenrobot.eventbus.EventBus

class ADsDialog : BaseAppCompatActivity() {

    /**
     * Intent-derived state, set once in initView and read by navigateAfterUnlock; null means the
     * extra was absent.
     */
    private var contentUrl: String? = null
    private var activityName: String? = null
    private var soundName: String? = null
    private var soundType: String? = null
    private var soundList: String? = null
    /**
     * Non-null after initView because getIntExtra defaults to 0, so a missing extra selects the
     * first list item.
     */
    private var position: Int? = null
    private var unlockAllCategoryName: String? = null
    private var ghost: Ghost? = null
    /**
     * Public gate for navigateAfterUnlock: while it is false, a footer click or any other call
     * leaves storage and navigation untouched.
     */
    var shouldUnlock = false
    private var formPlace: String? = null

    override fun getLayoutResId() = 0

    override fun createContentView(): View? {
        // The layout is inflated without a parent, so the root's own layout params are not applied
        // here; the window is sized in initView instead.
        val view = layoutInflater.inflate(R.layout.dialog_ads, null, false)
        // id always holds the view being checked, so when a lookup fails the exception names the
        // first missing child by its resource name.
        var id = R.id.ads_bg_image
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.ads_bg_image) != null) {
            id = R.id.ads_icon_image
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.ads_icon_image) != null) {
                id = R.id.close
                val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
                if (close != null) {
                    id = R.id.ads_top_layout
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ads_top_layout) != null) {
                        id = R.id.ads_guideline_top
                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.ads_guideline_top) != null) {
                            id = R.id.ads_guideline_middle
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.ads_guideline_middle) != null) {
                                id = R.id.ads_guideline_bottom
                                if (ViewBindings.findChildViewById<Guideline>(view, R.id.ads_guideline_bottom) != null) {
                                    id = R.id.image
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.image) != null) {
                                        id = R.id.ads_title_text
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.ads_title_text) != null) {
                                            id = R.id.ads_content_layout
                                            val content = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ads_content_layout)
                                            if (content != null) {
                                                id = R.id.ads_lottie
                                                if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.ads_lottie) != null) {
                                                    id = R.id.ads_label
                                                    val label = ViewBindings.findChildViewById<TextView>(view, R.id.ads_label)
                                                    if (label != null) {
                                                        id = R.id.ads_footer_layout
                                                        val footer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ads_footer_layout)
                                                        if (footer != null) {
                                                            // Only close, content, label and footer go into the
                                                            // binding; the other lookups only check that the
                                                            // views exist. The cast requires the layout's top
                                                            // element to be a ConstraintLayout.
                                                            val root = view as ConstraintLayout
                                                            mBinding = PageBinding(root, close, content, label, footer)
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
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    private lateinit var mBinding: PageBinding

    var isAdEnabled = true

    var isReady = false
    var isStarted = false

    /**
     * MMKV keys for the ghost chosen first; their stored values are added to the target intent
     * only when the HasShowGhostDetector key exists.
     */
    private val ghostNameKey = "FIRST_SELECT_GHOST_NAME"
    private val ghostContentUrlKey = "FIRST_SELECT_GHOST_CONTENT_URL"

    override fun initView() {
        //这是建立一个透明的dialog,填充整个屏幕
        val win = window
        // Reassigning the edited attributes back to the window is what makes it apply the
        // full-screen size.
        val lp = win.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        win.attributes = lp
        win.setGravity(Gravity.CENTER)
        win.setBackgroundDrawableResource(android.R.color.transparent)

        // Tapping this view simply finishes the screen, whatever state the ad is in.
        mBinding.scrollIcon.setOnClickListener(ExitClickListener(this))

        activityName = intent.getStringExtra("activityName")
        contentUrl = intent.getStringExtra("contentUrl")
        soundName = intent.getStringExtra("soundName")
        soundType = intent.getStringExtra("soundType")
        position = intent.getIntExtra("position", 0)
        soundList = intent.getStringExtra("soundList")
        unlockAllCategoryName = intent.getStringExtra("categoryNameIsUnlockAll")
        // A present extra that is not a Ghost makes this cast throw ClassCastException.
        ghost = intent.getSerializableExtra("ghost")?.let {
            it as Ghost
        }
        formPlace = intent.getStringExtra("formPlace")
        // 1 hides the footer; 2 hides the content and pushes the footer down with margins; 0,
        // which is also the default when the extra is missing, or any other value keeps the layout
        // as inflated.
        when (intent.getIntExtra("unlockType", 0)) {
            1 -> {
                mBinding.footerContainer.visibility = View.GONE
            }
            2 -> {
                mBinding.contentContainer.visibility = View.GONE
                // This uses the float density. For example, 480 dpi gives 3.0, so the margins become
                // 102, 120, 102 and 0 px. At 420 dpi it is 2.625.
                val density = resources.displayMetrics.density
                val params: ViewGroup.MarginLayoutParams =
                    mBinding.footerContainer.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins((34 * density).toInt(), (40 * density).toInt(), (34 * density).toInt(), 0)
            }
            else -> {

            }
        }

        // Any other value, including null, selects the default label text.
        if (NetworkConfig.cachePath == "1") {
            mBinding.scrollText.text = getString(R.string.ads_label_cached)
        } else {
            mBinding.scrollText.text = getString(R.string.ads_label_default)
        }

        // A content tap closes without unlocking; a footer tap tries to unlock and navigate, which
        // only acts when shouldUnlock is true.
        mBinding.contentContainer.setOnClickListener(CloseClickListener(this))
        mBinding.footerContainer.setOnClickListener(UnlockOrNavigateClickListener(this))
        // The rewarded ad starts as the dialog opens; RewardAdCallback unlocks once it is shown and
        // dismissed.
        showRewardedAd()
    }

    /**
     * Holds the Activity only to finish it, the same behaviour as ExitClickListener.
     */
    private class CloseClickListener(private val activity: Activity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.finish()
        }
    }

    /**
     * As used here the type check always passes, because initView builds this listener with the
     * ADsDialog itself.
     */
    private class UnlockOrNavigateClickListener(private val activity: Activity) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            if (activity is ADsDialog) {
                activity.navigateAfterUnlock()
            }
        }
    }

    private class ExitClickListener(private val activity: Activity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.finish()
        }
    }

    /**
     * Public and nullable; onDestroy releases it if one is set.
     */
    var rewardedAd: BaseRewardedAdUtils? = null

    /**
     * Asks for the rewarded ad ("reward_mix") behind a loading dialog. RewardAdCallback shows it
     * once rendered and, after it is closed, unlocks the content and opens the target screen.
     */
    fun showRewardedAd() {
        // The builder is created first so that its closeCallback can refer to the dialog it
        // configures.
        val builder = RewardAdLoadingDialog.Builder(this)
        val loadingDialog = RewardAdLoadingDialog(this, builder)
        // The loading dialog gives up after the configured time (or on back) and just closes.
        builder.closeCallback = Action0 { loadingDialog.dismissSafely() }
        loadingDialog.show()
        // The listener is assigned before showAd so that the callback is in place when the request
        // starts.
        val adQuotaManager = AdQuotaManager(this, "reward_mix")
        adQuotaManager.listener = RewardAdCallback(loadingDialog, this)
        adQuotaManager.showAd()
    }

    fun navigateAfterUnlock() {
        // A call that arrives after the activity is destroyed does nothing, so no screen is
        // started from a dead context.
        if (isDestroyed) return
        // Maps the caller's label to a screen; for example, "Burping" gives
        // FunnySoundDetailsActivity, and null or an unlisted name falls back to MainActivity.
        val targetClass = when (activityName) {
            "Lie Detector" -> LieDetectorThirdActivity::class.java
            "To Main Activity" -> MainActivity::class.java
            "BrokenScreenDetailsActivity" -> BrokenScreenDetailsActivity::class.java
            "To Ghost Detector Second Activity" -> GhostDetectorSecondActivity::class.java
            "Ghost Detector" -> GhostDetectorSecondActivity::class.java
            "Fart Sound" -> FunnySoundDetailsActivity::class.java
            "Burping" -> FunnySoundDetailsActivity::class.java
            "Air horn" -> FunnySoundDetailsActivity::class.java
            "Door Bell" -> FunnySoundDetailsActivity::class.java
            "Main Activity" -> MainActivity::class.java
            "Hair Clipper" -> HairClipperActivity::class.java
            "ActualSoundActivity" -> ActualSoundActivity::class.java
            "Broken Screen" -> BrokenScreenActivity::class.java
            else -> MainActivity::class.java

        }
        // The intent and its extras are built up front, but only the sound branch starts it; the
        // other branches just finish.
        val intent = Intent(this, targetClass)
        if (MMKV.defaultMMKV().containsKey("HasShowGhostDetector")) {
            intent.putExtra("CONTENT_URL", MMKV.defaultMMKV().decodeString(ghostContentUrlKey))
            intent.putExtra("GHOST_NAME", MMKV.defaultMMKV().decodeString(ghostNameKey))
        }
        if (soundType != null) {
            intent.putExtra("sound type", soundType)
        }
        // Ghost unlock: both flags are stored and the event carries the Ghost. The target screen
        // is not opened.
        if (ghost != null && contentUrl != null && unlockAllCategoryName != null) {
            if (shouldUnlock) {
                MMKV.defaultMMKV().encode(contentUrl, true)
                MMKV.defaultMMKV().encode(unlockAllCategoryName, true)
                EventBus.getDefault().post(UnlockEvent(ghost))
                finish()
            }
        } else if (contentUrl != null && unlockAllCategoryName != null) {
            if (shouldUnlock) {
                MMKV.defaultMMKV().encode(contentUrl, true)
                MMKV.defaultMMKV().encode(unlockAllCategoryName, true)
                EventBus.getDefault().post(UnlockEvent(contentUrl))
                finish()
            }
        } else {
            // A sound unlock needs all three sound extras plus shouldUnlock; otherwise the method
            // ends without any effect.
            if (soundType != null && soundName != null && soundList != null && shouldUnlock) {
                // soundList must be JSON for a list of ResponseContent; malformed JSON makes Gson
                // throw here.
                val contentList: List<ResponseContent> = Gson().fromJson(
                        soundList,
                        object : TypeToken<ArrayList<ResponseContent>>() {}.type
                )
                // The key is the item's contentUrl with "unlock" appended, so an item at position
                // 2 whose URL is "a/b" stores "a/bunlock" = true. An index outside the list
                // throws.
                val lockedContentUrl = contentList[position!!].contentUrl + "unlock"
                MMKV.defaultMMKV().encode(lockedContentUrl, true)
                MMKV.defaultMMKV().encode(unlockAllCategoryName, true)
                EventBus.getDefault().post(UnlockEvent())
                intent.putExtra("sound name", soundName)
                intent.putExtra("position", position)
                intent.putExtra("soundsList", soundList)
                this.startActivity(intent)
                this.finish()
            }
        }
    }

    public override fun onDestroy() {
        // Releases any held ad before the base teardown and drops the reference so that it cannot
        // be used again.
        rewardedAd?.onDestroy()
        rewardedAd = null
        super.onDestroy()
    }

    companion object Launcher {

        /**
         * Builds the intent from activity, not context. Each extra key here matches one read in
         * initView, with unlockAllCategoryName stored under "categoryNameIsUnlockAll". A null
         * argument comes back as null on the other side.
         */
        fun start(
                context: Context,
                activity: Activity,
                activityName: String,
                contentUrl: String?,
                soundName: String?,
                soundType: String?,
                position: Int?,
                soundList: String?,
                unlockType: Int,
                unlockAllCategoryName: String?,
                ghost: Ghost?,
                formPlace: String?
        ) {
            val intent = Intent(activity, ADsDialog::class.java)
            intent.putExtra("activityName", activityName)
            intent.putExtra("contentUrl", contentUrl)
            intent.putExtra("soundName", soundName)
            intent.putExtra("soundType", soundType)
            intent.putExtra("position", position)
            intent.putExtra("soundList", soundList)
            intent.putExtra("unlockType", unlockType)
            intent.putExtra("categoryNameIsUnlockAll", unlockAllCategoryName)
            intent.putExtra("ghost", ghost)
            intent.putExtra("formPlace", formPlace)
            activity.startActivity(intent)
        }
    }

}
