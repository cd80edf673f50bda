/*
 * Sets up a two-page onboarding screen in a ViewPager2: an attention page, then an agreement page
 * whose text carries italic, tappable privacy and terms links. Swiping is turned off, so moving
 * between pages rests on each page's button click listener. While building the pages, initView
 * also stores a full-screen-ad flag, may ask for the notification permission on Android 13 and
 * later, and loads a native ad into the layout nested in adView. releaseAd clears that layout and
 * tears down nativeAdUtils, and onDestroy calls it again.
 */
package com.melvalia.today.`fun`.activity.guide

import app.action.DetailsPageClickListener
import app.action.NotificationPermissionHandler
import app.base.BaseAppCompatActivity
import app.clicks.ActionClickListener
import app.core3.AnalyticsUtils
import app.helper.PreferenceStore
import app.core3.TouchScaleListener
import app.guide.AdViewAdapter
import app.guide.NativeAdListener
import ad.quota.AdQuotaManager
import app.statistics2.LogStatistics

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2

import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.App
import com.melvalia.today.`8`.BaseNativeUtils
import com.melvalia.today.`fun`.databinding.ActivityGuidePageBinding
import com.melvalia.today.`fun`.statistics.utils.UserManager

class GuidePageActivity2 : BaseAppCompatActivity() {
    lateinit var viewpager: ViewPager2
    lateinit var adView: View
    /**
     * Nullable, so releaseAd calls onDestroy on it only when a value is present.
     */
    var nativeAdUtils: BaseNativeUtils? = null
    lateinit var adContainer: LinearLayout
    lateinit var adLayout: RelativeLayout

    /**
     * Holds one Boolean per entry in pages, all false once initView finishes, so index i lines up
     * with pages[i].
     */
    val pageFlags: ArrayList<Boolean> = ArrayList()
    val pages = ArrayList<View>()

    lateinit var agreementText: TextView     // 使用协议文字
    val usageTimesKey = "UsageTimes"
    lateinit var nativeLoading: View

    // 通知权限检查 Launcher
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationPermissionHandler.permissionCallback
    )

    /**
     * Returns 0 while createContentView supplies the inflated binding root.
     */
    override fun getLayoutResId(): Int = 0

    override fun createContentView(): View? {
        return ActivityGuidePageBinding.inflate(layoutInflater).root
    }

    override fun initView() {
        // 设置进入全屏广告
        PreferenceStore.getInstance().run {
            putInt("KEY_SHOULD_SHOW_ENTER_FULL", 1)
        }

        adContainer = findViewById(R.id.adContainer)
        adLayout = findViewById(R.id.adLayout)
        adView = findViewById(R.id.adView)
        nativeLoading = findViewById(R.id.nativeLoading)
        viewpager = findViewById(R.id.viewPager)

        // Both lists are emptied first so that calling initView again rebuilds them instead of
        // appending a second set of pages.
        pageFlags.clear()
        pages.clear()
        // 1. 引导页
        pages.add(LayoutInflater.from(this).inflate(R.layout.layout_guide_3_attention, null, false).apply rootView@{
            this.findViewById<View>(R.id.navigation_next).apply {
                val scrollView = this@rootView.findViewById<NestedScrollView>(R.id.scrollView)
                // Posting defers the scroll until after layout, so the page opens at its top.
                scrollView.post {
                    scrollView.smoothScrollTo(0, 0)
                }
                setOnTouchListener(TouchScaleListener())
                setOnClickListener(DetailsPageClickListener(this@GuidePageActivity2, 1))
            }
        })

        // 2. 协议页
        pages.add(LayoutInflater.from(this).inflate(R.layout.layout_guide_4_manual, null, false).apply rootView@{
            this.findViewById<View>(R.id.navigation_next).apply {
                // agreementText is assigned here, before its text and movement method are set
                // below.
                this@GuidePageActivity2.agreementText = this@rootView.findViewById(R.id.privacy_agreement)
                val scrollView = this@rootView.findViewById<NestedScrollView>(R.id.scrollView)
                scrollView.post {
                    scrollView.smoothScrollTo(0, 0)
                }
                // Without LinkMovementMethod the URLSpans would render but taps on them would do
                // nothing.
                this@GuidePageActivity2.agreementText.movementMethod = LinkMovementMethod.getInstance()
                val ssb = SpannableStringBuilder()
                ssb.append(resources.getString(R.string.policy_content_text))

                // 隐私协议
                val privacyUrl = URLSpan("https://docs.example/privacy-policy")
                // spanStart marks where the privacy link text begins, before it is appended.
                var spanStart = ssb.length
                // Kotlin evaluates arguments left to right, so the start is read before the append
                // and the end after it. If the leading text is 20 characters and the privacy text
                // is 14, the span covers 20 to 34.
                ssb.setSpan(StyleSpan(Typeface.ITALIC), ssb.length, ssb.append(resources.getString(R.string.policy_text_privacy)).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.setSpan(privacyUrl, spanStart, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // The joining text between the two links carries no span.
                ssb.append(resources.getString(R.string.policy_content_and_text))

                // 用户协议
                val serviceUrl = URLSpan("https://docs.example/terms-of-service")
                // This repeats the privacy pattern, so the terms text gets both italics and its
                // own URLSpan.
                spanStart = ssb.length
                ssb.setSpan(StyleSpan(Typeface.ITALIC), ssb.length, ssb.append(resources.getString(R.string.policy_text_term)).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.setSpan(serviceUrl, spanStart, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                this@GuidePageActivity2.agreementText.text = SpannedString(ssb)
                // this@apply is the next button, which gets the same press-scale touch feedback as
                // the first page.
                this@apply.setOnTouchListener(TouchScaleListener())
                setOnClickListener(ActionClickListener(this@GuidePageActivity2, 0))
            }
        })

        // Adds two false flags, one for each page built above.
        for (i in pages.indices) {
            pageFlags.add(false)
        }
        viewpager.adapter = AdViewAdapter(pages)
        viewpager.isUserInputEnabled = false           // 禁止手动滑动
        // A limit of 3 exceeds the two pages, so both stay attached.
        viewpager.offscreenPageLimit = 3
        viewpager.registerOnPageChangeCallback(PageChangeListener())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Non-pro users are always asked. Pro users are asked unless the stored plan value is
            // exactly 1, and a missing value reads as -1, so it still asks.
            if (!UserManager.getInstance().isProUser || UserManager.getInstance().isProUser && PreferenceStore.getInstance().getInt("KEY_NOTIFICATION_GUIDE_1_2_5_PLAN", -1) != 1) {
                // 记录请求统计
                LogStatistics.reportEventWithPair("permission", "NOTIFICATION", "REQUEST")
                // The event is logged only when no rationale is due, for example on a first
                // request.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    AnalyticsUtils.logEvent(this, "S_SHOW_NOTI")
                }
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // 引导页高级原生广告
        adView.visibility = View.VISIBLE
        // These lookups inside adView replace the activity-level ones above, so the ad code below
        // works on the nested views.
        adContainer = adView.findViewById(R.id.adContainer)
        adLayout = adView.findViewById(R.id.adLayout)
        // Hidden by default and made visible only when ads are enabled.
        adContainer.visibility = View.GONE
        if (!App.isAdDisabled()) {
            if (!App.isAdDisabled()) {
                adContainer.visibility = View.VISIBLE
                // Assumes adLayout's params are MarginLayoutParams and clears all four margins.
                val lp = adLayout.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(0, 0, 0, 0)
                adLayout.layoutParams = lp
                // Clears any previous ad views and native helper before a new load starts.
                releaseAd()
                nativeLoading.visibility = View.VISIBLE
                // Uses the "guide_native" placement and three layout resources, and sends load
                // callbacks to a NativeAdListener bound to this activity.
                AdQuotaManager(this@GuidePageActivity2, "guide_native").apply {
                    flag = R.layout.ad_guide_native_large
                    layoutId = R.layout.layout_guide_native_screen_ad
                    type = R.layout.ad_guide_native
                    listener = NativeAdListener(this@GuidePageActivity2)
                }.showAd()
            } else {
                adContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Removes the ad views first, then destroys the native helper if one is set.
     */
    fun releaseAd() {
        this.adLayout.removeAllViews()
        nativeAdUtils?.apply {
            onDestroy()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ensures ad resources are released when the activity is destroyed.
        releaseAd()
    }

    class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }

    companion object {
        /**
         * JvmField exposes INITIAL_PAGE to Java as a plain static field, with no getter.
         */
        @JvmField
        val INITIAL_PAGE = 0
    }
}
