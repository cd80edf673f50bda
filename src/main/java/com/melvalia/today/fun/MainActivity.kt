/*
 * Runs the app's home screen: it inflates a drawer layout, wires the menu and header click
 * handlers, may show a home banner behind a splash overlay, and builds a two-page pager with tabs.
 * initView does the one-time setup and then either starts a full-screen ad flow or asks for
 * notification permission. onResume refreshes billing at most once per 24 hours and decides
 * whether to show either of two rating dialogs. Counters that persist across launches live in MMKV
 * (rating counts and dates, last use day) and in PreferenceStore (flags and timestamps). Banner
 * views are torn down in one place, releaseBannerViews, which onDestroy and the SubEvent
 * subscriber both call.
 */
package com.melvalia.today.`fun`

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.processing.OooOo_2
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.applovin.exoplayer2.a.o0000Ooo_2
import com.applovin.exoplayer2.a.o000O00_2
import com.bumptech.glide.Glide
import com.melvalia.today.`3`.BaseBannerUtils
import com.melvalia.today.`fun`.statistics.utils.AppConfig
import com.melvalia.today.`fun`.statistics.utils.UserManager
import com.melvalia.today.`fun`.entity.SubEvent
import com.melvalia.today.`fun`.utils.full.FullAdMeta
import com.melvalia.today.`fun`.view.RateDialog
import com.melvalia.today.`fun`.view.RateDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV
import ad.quota.AdQuotaManager
import app.ads.limit.AdDisplayLimiter
import app.ads.state.NetworkConfig
import app.ads4.BannerAdListener2
import app.base.BaseAppCompatActivity
import app.billing2.BillingConnector
import app.billing3.BillingListener
import app.billing3.BillingHolder
import app.binding.MainDrawerBinding
import app.content.JokesListFragment
import app.core2.DeviceInfo
import app.core3.AnalyticsUtils
import app.core3.DateUtils2
import app.core3.FullAdController
import app.helper.PreferenceStore
import app.core3.StatusBarUtils
import app.handlers.ActivityViewClickListener
import app.handlers.DrawerClickListener
import app.handlers.DrawerOrCloseClickListener
import app.handlers.MainTabListener
import app.handlers.MaxAdRevenueHandler
import app.handlers.MenuAboutClickListener
import app.handlers.MultiActionClickListener
import app.handlers.MultiCallbackHandler
import app.handlers.MultiClickListener
import app.handlers.NewsClickListener
import app.handlers.ShareClickListener
import app.handlers.SingletonExtractorAction
import app.handlers.SplashCallbackHandler
import app.statistics2.LogStatistics
import app.strings2.LegacyStringDecoder
import app.ui.ghost.BaseFragment
import app.ui.pager.FragmentListAdapter
import java.lang.ref.WeakReference
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseAppCompatActivity() {

    /**
     * Set in createContentView; every method here that touches views goes through it, so any
     * access before the content view is created throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: MainDrawerBinding

    /**
     * onResume only reads and increments this counter, and only once the key already exists in
     * MMKV.
     */
    val kvRatingTimesKey = "Rating Times"
    val kvRatingDateKey = "Rating Date" // 应用评分引导弹出日期
    val kvSuccessfulRatingKey = "Successful Rating" // 是否评分成功
    val kvFirstRateKey = "First Rate" // 是否第一次评分
    val kvLastUseDayKey = "Last Use Day" // 最后一次App使用日期

    /**
     * Assigned in initView and read in onResume, so initView must have run before the first
     * onResume.
     */
    lateinit var kv: MMKV

    /**
     * The fragments list holds the strong references, so both referents live as long as that list
     * does.
     */
    lateinit var prankFragmentWeakReference: WeakReference<BaseFragment>
    lateinit var jokesFragmentWeakReference: WeakReference<JokesListFragment>

    lateinit var fragments: ArrayList<Fragment>

    var splashLayout: RelativeLayout? = null

    var bannerContainer: RelativeLayout? = null

    var bannerUtils: BaseBannerUtils? = null

    /**
     * Initialised only in the enter-ad branch of initView, which is why onDestroy checks
     * isInitialized before releasing it.
     */
    lateinit var enter_home: FullAdMeta

    val permissions by lazy {
        listOf(
            this.resources.getString(R.string.main_permission_first),
            this.resources.getString(R.string.main_permission_second)
        )
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity is started; the grant result goes to SplashCallbackHandler.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), SplashCallbackHandler(this))

    override fun getLayoutResId(): Int = 0

    override fun createContentView(): View {
        mBinding = MainDrawerBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        LogStatistics.logMessage("S_HOME_ENTER")
        EventBus.getDefault().register(this)
        // The switch string must hold at least eight ';'-separated fields, or the indexing below
        // throws IndexOutOfBoundsException; e.g. "1;0;1;1;0;0;1;0" gives adBanner true and adFull
        // false.
        val adConfig = NetworkConfig.open_full_switch
        val strings = adConfig.split(";")
        val adBanner = strings[0] == "1"
        val adFull = strings[1] == "1"
        val adPlay = strings[2] == "1"
        val adBtn = strings[3] == "1"
        val adScreen = strings[4] == "1"
        val adAPI = strings[5] == "1"
        val adAve = strings[6] == "1"
        val adTxt = strings[7] == "1"

        splashLayout = findViewById(R.id.splash_layout)
        bannerContainer = findViewById(R.id.ad_banner_container)
        kv = MMKV.defaultMMKV()

        // On first launch the key is absent and nothing is cleared; afterwards the Glide caches
        // are cleared on the first launch of each new calendar day.
        if (kv.containsKey(kvLastUseDayKey)) {
            val lastUseDayTime = kv.decodeLong(kvLastUseDayKey)
            if (!DateUtils2.isSameDay(lastUseDayTime, System.currentTimeMillis())) {
                // Glide requires clearMemory on the main thread and clearDiskCache off it, hence
                // the separate Thread.
                Glide.get(this).clearMemory()
                Thread {
                    Glide.get(this).clearDiskCache()
                }.start()
            }
        }
        // Written on every initView, so the day comparison above is always against the previous
        // launch.
        kv.encode(kvLastUseDayKey, System.currentTimeMillis())

        // Sizes the spacer to the status bar height so the content below sits under the status
        // bar.
        val params = mBinding.spacer.layoutParams
        params.height = StatusBarUtils.getStatusBarHeight(this)
        mBinding.spacer.layoutParams = params

        mBinding.imageTwo.setOnClickListener(DrawerOrCloseClickListener(this, 0))
        mBinding.lottieOne.setOnClickListener(MultiClickListener(this, 0))
        mBinding.sideLayout.setOnClickListener(MultiActionClickListener(this, 0))
        mBinding.menuLayoutC.setOnClickListener(ActivityViewClickListener(this))
        mBinding.menuLayoutD.setOnClickListener(ShareClickListener(this))
        mBinding.menuLayoutA.setOnClickListener(MenuAboutClickListener(this))
        mBinding.menuLayoutB.setOnClickListener(NewsClickListener(this))
        mBinding.imageOne.setOnClickListener(DrawerClickListener(this))

        // The banner flow needs the limiter's approval, no subscription and no enabled effect.
        val canShowAd = AdDisplayLimiter.canShowAd(this, "home_banner")
        if (!canShowAd) {
            AdDisplayLimiter.tryShowAd(this, "home_banner")
        }
        if (canShowAd && !App.isSubscribed() && !App.isAnyEffectEnabled()) {
            // Resets any earlier banner and stops the animation before the splash overlay is shown
            // and the animation restarted.
            releaseBannerViews()
            splashLayout?.visibility = View.VISIBLE
            val animView = mBinding.lottieTwo
            animView.playAnimation()
            AdQuotaManager(this@MainActivity, "home_banner").run {
                // The listener is set before showAd so that ad callbacks reach BannerAdListener2.
                listener = BannerAdListener2(this@MainActivity)
                showAd()
            }
        }

        // Page order follows insertion: index 0 is the BaseFragment page, index 1 the jokes list.
        fragments = ArrayList(2)
        val prankFrag = BaseFragment()
        prankFragmentWeakReference = WeakReference(prankFrag)
        val jokesFrag = JokesListFragment()
        jokesFragmentWeakReference = WeakReference(jokesFrag)
        // get() cannot return null here, because the local vals still hold both fragments.
        prankFragmentWeakReference.get()?.let { fragments.add(it) }
        jokesFragmentWeakReference.get()?.let { fragments.add(it) }

        val adapter = FragmentListAdapter(this, fragments)
        mBinding.pager.adapter = adapter
        TabLayoutMediator(mBinding.tabLayout, mBinding.pager, MainTabListener(this)).attach()
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            // Both selection changes recolour the tab, so exactly the selected tab shows the dark
            // colour.
            override fun onTabSelected(tab: TabLayout.Tab?) {setTabTextColor(this@MainActivity, tab)}
            override fun onTabUnselected(tab: TabLayout.Tab?) {setTabTextColor(this@MainActivity, tab)}
        })
        // Runs after the mediator is attached, when the tabs exist, to suppress the long-press
        // tooltip on each tab.
        for (i in 0 until mBinding.tabLayout.tabCount) {
            val tab = mBinding.tabLayout.getTabAt(i)
            tab?.run {
                view.isLongClickable = false // Disable long click toast
                view.tooltipText = ""
            }
        }
        // The flag is moved from 1 to 2 before the ad is requested, so the entry full-screen ad is
        // attempted only once; stored values 0 or 2 take the notification branch.
        if (Integer.valueOf(1) == PreferenceStore.getInstance().getInt("KEY_SHOULD_SHOW_ENTER_FULL", 0) && !App.isAnyEffectEnabled()) {
            PreferenceStore.getInstance().putInt("KEY_SHOULD_SHOW_ENTER_FULL", 2)
            val maxAdRevenueHandler = MaxAdRevenueHandler(this@MainActivity)
            enter_home = FullAdMeta()
            enter_home.initMeta("guide_full", 15, o0000Ooo_2(maxAdRevenueHandler), o000O00_2.OooO0O0)
            handler?.postDelayed(OooOo_2(this, 1), 2000L)
            FullAdController.requestAndShow(this, enter_home, SingletonExtractorAction.instance, MultiCallbackHandler(maxAdRevenueHandler))
        } else {
            requestNotificationPermission()
        }
    }

    /**
     * Null-safe on the container and the banner helper, so repeated calls (banner setup, the
     * SubEvent handler, onDestroy) are harmless.
     */
    fun releaseBannerViews() {
        bannerContainer?.removeAllViews()
        bannerUtils?.onDestroy()
        splashLayout?.visibility = View.GONE
        mBinding.lottieTwo.cancelAnimation()
    }

    fun requestNotificationPermission() {
        // Guards calls that arrive after the activity is destroyed.
        if (isDestroyed) return
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions nothing
        // is requested.
        if (Build.VERSION.SDK_INT >= 33) {
            // Simplifies to "not granted and not (pro user with plan flag 1)"; pro users on plan 1
            // get the notification-listener guide handled in onResume instead.
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
                && (!UserManager.getInstance().isProUser() || (UserManager.getInstance().isProUser() && PreferenceStore.getInstance().getInt("KEY_NOTIFICATION_GUIDE_1_2_5_PLAN", -1) != 1))
            ) {
                LogStatistics.reportEventWithPair("permission", "NOTIFICATION", "REQUEST")
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    // 没有弹框的情况下，记录一下
                    AnalyticsUtils.logEvent(this, "S_SHOW_NOTI")
                }
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (mBinding.innerDrawer.isDrawerOpen(mBinding.navigationView)) {
            mBinding.innerDrawer.closeDrawer(mBinding.navigationView)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
        releaseBannerViews()
        if (::enter_home.isInitialized) {
            FullAdController.releaseAd(enter_home)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val refreshSubscribe = PreferenceStore.getInstance().getLong("key_refresh_subscribe", 0L)
        // A rolling 24-hour window (86,400,000 ms), not a calendar day: a refresh at 10:00 is not
        // repeated at 09:59 the next day.
        if (System.currentTimeMillis() - refreshSubscribe > 86400000L) {
            try {
                // A failure is swallowed, and the timestamp below is still written, so the next
                // attempt waits another 24 hours.
                BillingHolder.client = BillingConnector(this@MainActivity, BillingListener())
            } catch (ex: Exception) {
            }
            PreferenceStore.getInstance().putLong("key_refresh_subscribe", System.currentTimeMillis())
        }
        // Once a successful rating is recorded, no rating dialog from this block is shown again.
        if (!kv.containsKey(kvSuccessfulRatingKey)) { // 根据条件弹出应用评分弹框
            when {
                kv.containsKey(kvRatingTimesKey) -> {
                    if (!kv.containsKey(kvFirstRateKey)) { // 第一次评分
                        kv.encode(kvFirstRateKey, true)
                        var times = kv.decodeInt(kvRatingTimesKey)
                        times++
                        kv.encode(kvRatingTimesKey, times)
                        RateDialog.showRateDialog(this)
                        kv.encode(kvRatingDateKey, System.currentTimeMillis())
                    } else {
                        var times = kv.decodeInt(kvRatingTimesKey)
                        // Counts 0–3 allow another dialog and 4 or more stop it; e.g. stored 3
                        // shows once on a new day and is stored as 4, after which this branch
                        // never shows again.
                        times = if (times in 0..3) 1 else 0

                        val ratingDate = kv.decodeLong(kvRatingDateKey) // 评分弹框日期
                        val isSameDay = DateUtils2.isSameDay(ratingDate, System.currentTimeMillis()) // 是否是同一天

                        // ratingDate limits the dialog to one showing per calendar day.
                        if (times != 0 && !isSameDay) {
                            RateDialog.showRateDialog(this) // 不是同一天，显示评分弹框
                            var newTimes = kv.decodeInt(kvRatingTimesKey)
                            newTimes++
                            kv.encode(kvRatingTimesKey, newTimes)
                            kv.encode(kvRatingDateKey, System.currentTimeMillis())
                        }
                    }
                }
            }
        }

        // do/while(false) runs the body once so that each break can skip the remaining checks.
        var ratingShouldPop = false
        do {
            // A versionCode of 0 disables this rating dialog entirely.
            if (RateDialogFragment.versionCode == 0) break
            // Stops when maxShowTimes is below the installed app's version code.
            if (RateDialogFragment.maxShowTimes < DeviceInfo.getVersionCode(App.getAppContext())) break
            try {
                // The whole calendar day is compared, so only a launch on the install day itself
                // is skipped.
                val firstTime = AppConfig.getFirstLaunchTime()
                val now = System.currentTimeMillis()
                if (DateUtils2.isSameDay(firstTime, now)) {
                    break //安装当天不弹
                }
            } catch (ex: java.lang.Exception) {
                // If the first launch time cannot be read, the error is only printed and the
                // checks continue.
                ex.printStackTrace()
            }
            val prefs = PreferenceStore.getInstance()
            // Defaults to -1 when nothing has been stored, which the first action branch treats as
            // never shown.
            val lastShowTime = prefs.getLong(LegacyStringDecoder.decode(-65984360687633L), -1L)
            if (RateDialogFragment.action
                    .equals(LegacyStringDecoder.decode(-66061670098961L))
            ) {
                // Pops when never shown or when the last showing was on another calendar day; a
                // stored 0 or other non-positive value never pops in this branch.
                if (lastShowTime == -1L || lastShowTime > 0L) {
                    val firstTime = lastShowTime
                    val now = System.currentTimeMillis()
                    if (lastShowTime == -1L || !DateUtils2.isSameDay(firstTime, now)) {
                        ratingShouldPop = true
                    }
                }
            } else if (RateDialogFragment.action
                    .equals(LegacyStringDecoder.decode(-66070260033553L))
            ) {
                // These two actions pop on every resume that passes the checks above.
                ratingShouldPop = true
            } else if (RateDialogFragment.action
                    .equals(LegacyStringDecoder.decode(-66078849968145L))
            ) {
                ratingShouldPop = true
            }
        } while (false)
        if (ratingShouldPop) {
            RateDialogFragment.show(this)
        }

        // Only pro users on plan 1 see this guide; views are only hidden here, never made visible
        // again.
        if (UserManager.getInstance().isProUser() && PreferenceStore.getInstance().getInt("KEY_NOTIFICATION_GUIDE_1_2_5_PLAN", -1) == 1) {
            val set: Set<String> = NotificationManagerCompat.getEnabledListenerPackages(this)
            // The listener is considered enabled when the app's own package appears among the
            // enabled listener packages.
            if (set.contains("com.melvalia.today.fun")) {
                //已开启通知监听权限
                mBinding.contentLayout.visibility = View.INVISIBLE
                mBinding.imageThree.visibility = View.INVISIBLE
            } else {
                //未开启通知监听权限
                if (PreferenceStore.getInstance().getBoolean("KEY_HAS_CLICK_NOTIFICATION", false)) {
                    mBinding.imageThree.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * POSTING delivers on the poster's thread; since releaseBannerViews touches views, the event
     * must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun updateAdUI(subEvent: SubEvent) {
        releaseBannerViews()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Assumes the tab view's child at index 1 is a TextView, otherwise the cast throws;
         * selected tabs get #190E37 and the rest get white.
         */
        fun setTabTextColor(activity: MainActivity, tab: TabLayout.Tab?) {
            tab?.let {
                (it.view.getChildAt(1) as TextView).setTextColor(
                    if (it.isSelected) Color.parseColor("#190E37") else Color.parseColor("#FFFFFF")
                )
            }
        }
    }
}
