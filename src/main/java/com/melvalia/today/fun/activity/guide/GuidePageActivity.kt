/*
 * Runs a two-page onboarding flow in a ViewPager2 whose swiping is turned off, so pages change
 * only through the button click handlers. initView builds both pages and gives each
 * navigation_next button a scale-on-touch effect and a click handler that takes a page index:
 * GuidePageClickListener with 0 and MultiClickHandler with 1. It also fills page 2's agreement
 * text with italic privacy-policy and terms links. It then requests notification permission on
 * Android 13 and later, unless the permission is already granted or the stored plan check returns
 * early. createContentView supplies the root view and throws if the start button or pager is
 * missing.
 */
package com.melvalia.today.`fun`.activity.guide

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
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.action.MultiClickHandler
import app.base.BaseAppCompatActivity
import app.clicks.GuidePageClickListener
import app.core3.AnalyticsUtils
import app.helper.PreferenceStore
import app.core3.TouchScaleListener
import app.guide.AdViewAdapter
import app.statistics2.LogStatistics
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.statistics.utils.UserManager

class GuidePageActivity : BaseAppCompatActivity() {

    lateinit var viewpager: ViewPager2
    lateinit var agreementText: TextView

    /**
     * initView adds one false entry here per page after both pages are built, so this list always
     * matches pageViews in length.
     */
    val pageFlags: java.util.ArrayList<Boolean> = java.util.ArrayList()
    val pageViews: java.util.ArrayList<View> = java.util.ArrayList()
    val usageTimesKey = "UsageTimes"

    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED, as the
     * Activity Result API requires. It is launched only from initView.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
    }

    // Inflates the layout and verifies that the required child views are present.
    override fun createContentView(): View? {
        val view = layoutInflater.inflate(R.layout.activity_guidepage, null, false)
        // missingId holds the view being checked, so the exception names the first required child
        // that is absent: the start button is checked first, then the pager.
        var missingId = R.id.btn_guide_start
        if (ViewBindings.findChildViewById<Button>(view, R.id.btn_guide_start) != null) {
            missingId = R.id.viewPager
            if (ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager) != null) {
                // The cast requires the inflated root to be a ConstraintLayout; any other root
                // type throws ClassCastException.
                return view as ConstraintLayout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initView() {
        viewpager = findViewById(R.id.viewPager)
        // Clearing first keeps both lists at exactly two entries if initView runs again.
        pageFlags.clear()
        pageViews.clear()

        pageViews.add(LayoutInflater.from(this).inflate(R.layout.layout_guide_page1, null, false).apply {
            this.findViewById<View>(R.id.navigation_next).apply {
                setOnTouchListener(TouchScaleListener())
                setOnClickListener(GuidePageClickListener(
                    this@GuidePageActivity, 0))
            }
        })

        pageViews.add(LayoutInflater.from(this).inflate(R.layout.layout_guide_page2, null, false).apply page@{
            this.findViewById<View>(R.id.navigation_next).apply {
                // agreementText is looked up on page 2's root (this@page), not inside the button
                // that this apply block refers to.
                agreementText = this@page.findViewById(R.id.privacy_agreement)
                // LinkMovementMethod is what lets the URLSpans below respond to taps.
                agreementText.movementMethod = LinkMovementMethod.getInstance()
                val spanString = SpannableStringBuilder()
                spanString.append(resources.getString(R.string.by_continuing_you_agree_to_our))
                val privacyPolicy: URLSpan = URLSpan("https://legal.example/privacy-policy")
                // a marks where each link label starts, and each span covers a up to the builder's
                // current length, that is, only the label just appended. For example, with a
                // 30-character prefix and a 14-character label, the span covers 30 to 44.
                var a: Int = spanString.length
                spanString.append(resources.getString(R.string.privacy_policy))

                // With SPAN_INCLUSIVE_EXCLUSIVE, the "and" text appended right after the label
                // does not extend the italic style or the link.
                spanString.setSpan(StyleSpan(Typeface.ITALIC), a, spanString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                spanString.setSpan(privacyPolicy, a, spanString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spanString.append(resources.getString(R.string.and))
                val termsOfUse: URLSpan = URLSpan("https://legal.example/terms-of-service")
                a = spanString.length
                spanString.append(resources.getString(R.string.term_of_service))

                spanString.setSpan(StyleSpan(Typeface.ITALIC), a, spanString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                spanString.setSpan(termsOfUse, a, spanString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Copying into an immutable SpannedString fixes the text and its spans as built.
                agreementText.text = SpannedString(spanString)
                setOnTouchListener(TouchScaleListener())
                setOnClickListener(
                    MultiClickHandler(
                        this@GuidePageActivity, 1
                    )
                )
            }
        })
        pageViews.forEach {
            pageFlags.add(false)
        }
        val adapter = AdViewAdapter(pageViews)
        viewpager.adapter = adapter
        viewpager.isUserInputEnabled = false
        // A limit of 3 is more than the page count, so both pages stay attached once created.
        viewpager.offscreenPageLimit = 3
        viewpager.registerOnPageChangeCallback(PageChangeCallback())
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so nothing is
        // requested on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Pro users skip the request once the notification guide plan flag is set to 1.
                if (UserManager.getInstance().isProUser() && UserManager.getInstance().isProUser() && PreferenceStore.getInstance().getInt("KEY_NOTIFICATION_GUIDE_1_2_5_PLAN", -1) == 1) return
                LogStatistics.reportEventWithPair("permission", "NOTIFICATION", "REQUEST")
                // shouldShowRequestPermissionRationale is false on the first request and after the
                // user chose not to be asked again, so S_SHOW_NOTI is logged only in those cases.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    AnalyticsUtils.logEvent(this, "S_SHOW_NOTI")
                }
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    class PageChangeCallback : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }

    }
}
