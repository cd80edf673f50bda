/*
 * Adds a festival icon overlay to selected activities when they resume. When an activity is
 * created, it checks whether the current festival's main-to-sub display is still under its
 * shown-count limit. An activity qualifies when its class name contains a fragment returned by
 * StringLookup, or when its class is AppSingleton's fullActivity. On resume it reads
 * FestivalManager.getIconFestival(), inflates ad_festival into the content view, and loads the
 * icon through Lottie or Glide depending on the picture's suffix. When
 * App.isTouTiaoIdIdentificationOpen() is true, the existing info_root_lay is hidden instead. Only
 * the resumed and created callbacks do any work.
 */
package app.festival

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.listeners.FestivalClickListener2
import app.ads.listeners.FestivalClickListener3
import app.ads.listeners.StringDecoder
import app.core2.AppSingleton
import app.core2.FestivalManager
import app.handlers.MultiActionClickListener
import app.statistics2.LogStatistics
import app.strings.StringLookup
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import text.util.StringSplitter
import java.util.Objects

class FestivalActivityCallbacks : Application.ActivityLifecycleCallbacks {

    private val mainHandler =
        Looper.getMainLooper()
            .let { Handler(it) }

    override fun onActivityResumed(activity: Activity) {
        // When AppSingleton's mEnabled is false, the whole block is skipped and only the config
        // check at the end runs.
        if (AppSingleton.getInstance().mEnabled) {

            val activityName = activity.javaClass.name
            StringLookup.lookup(-68957506397312L)

            // Only activities whose name matches, or the full-screen activity, get the icon
            if (
                !StringSplitter.contains(activityName, StringLookup.lookup(-68854427182208L), false) &&
                activity.javaClass != AppSingleton.getInstance().fullActivity
            ) {
                // For a non-matching activity, the code only checks that config is present and
                // reads the flag, then returns without touching any view. requireNonNull throws
                // NullPointerException if config is null.
                Objects.requireNonNull(AppEnvironment.getInstance().config)
                App.isTouTiaoIdIdentificationOpen()
                return
            }

            Objects.requireNonNull(AppEnvironment.getInstance().config)
            // With the flag open, any info_root_lay already in the window is hidden rather than a
            // new overlay being added. An exception during the lookup is printed, not rethrown.
            if (App.isTouTiaoIdIdentificationOpen()) {
                try {
                    val tv = (activity.window.decorView.findViewById(R.id.info_root_lay) as View?)
                    tv?.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val iconFestival = FestivalManager.getIconFestival()

                if (iconFestival != null) {

                    val infoRootLay = activity.window.decorView.findViewById<View>(
                        R.id.info_root_lay
                    )
                    // The overlay is built only when the window has no info_root_lay view and
                    // festivalIconSwitch is nonzero. Otherwise this resume changes nothing on
                    // screen.
                    if (infoRootLay == null) {
                        if (iconFestival.festivalIconSwitch != 0) {
                            AppEnvironment.getInstance()
                                .createPlatformHandle()

                            LogStatistics.logMessage(StringLookup.lookup(-68798592607360L))

                            // android.R.id.content is the activity's content container. The
                            // overlay is inflated with attachToRoot false and then added with
                            // addView, so it becomes the last child and is drawn above the
                            // existing content.
                            val contentView1 = activity.window.decorView
                                .findViewById<ViewGroup>(android.R.id.content)

                            val contentView2 = LayoutInflater.from(activity).inflate(
                                R.layout.ad_festival,
                                contentView1, false
                            )
                            contentView1.addView(contentView2)

                            val closeButton = contentView2.findViewById<View>(
                                R.id.btnClose
                            )
                            // The close button gets a MultiActionClickListener that holds the
                            // whole overlay view.
                            closeButton.setOnClickListener(
                                MultiActionClickListener(
                                    contentView2, 1
                                )
                            )

                            val infoLay = contentView2.findViewById<View>(
                                R.id.info_festival_layout
                            )
                            // This cast throws ClassCastException if info_festival_layout is not a
                            // ViewGroup. Because of that, the is-check further down always takes
                            // its ViewGroup branch.
                            val lv = (infoLay as ViewGroup)
                            // The festival is read a second time. If it has become null, the
                            // overlay stays attached but shows no icon.
                            val iconFestival1 = FestivalManager.getIconFestival()
                            // 显示节日图标
                            if (iconFestival1 != null) {
                                // Old children are cleared before ad_festival_item is inflated
                                // with attachToRoot true. That call returns lv itself, so the two
                                // icon ids are looked up inside the container.
                                lv.removeAllViews()
                                val festivalIcon1 = LayoutInflater.from(activity).inflate(
                                    R.layout.ad_festival_item, lv, true
                                )

                                val festvalIcon = festivalIcon1.findViewById<ImageView>(
                                    R.id.ivIcon
                                )

                                val lottieIcon = festivalIcon1.findViewById<LottieAnimationView>(
                                    R.id.ivIcon2
                                )

                                (
                                        if (infoLay is ViewGroup) {
                                            infoLay
                                        } else {
                                            null
                                        }
                                        )?.visibility = View.VISIBLE
                                // The container's own click listener is cleared, so clicks are
                                // handled only by the two icon views.
                                infoLay.setOnClickListener(null)

                                festvalIcon.setOnClickListener(
                                    FestivalClickListener2(activity, iconFestival1)
                                )
                                lottieIcon.setOnClickListener(
                                    FestivalClickListener3(activity, iconFestival1)
                                )

                                // The view is chosen by the suffix of getFestivalIconPic(). Either
                                // of two StringLookup suffixes selects the Lottie view, loaded by
                                // FestivalManager.loadAnimation. A third suffix selects Glide's
                                // GIF decoding, and any other suffix loads as a normal image.
                                // Exactly one of the two views ends up visible.
                                if (iconFestival1.getFestivalIconPic()
                                        .endsWith(StringLookup.lookup(-59070491681920L)) ||
                                    iconFestival1.getFestivalIconPic()
                                        .endsWith(
                                            StringLookup.lookup(-59049016845440L)
                                        )
                                ) {
                                    festvalIcon.visibility = View.GONE
                                    lottieIcon.visibility = View.VISIBLE
                                    FestivalManager.loadAnimation(
                                        activity,
                                        lottieIcon,
                                        iconFestival1.getFestivalIconPic()
                                    )
                                } else {
                                    festvalIcon.visibility = View.VISIBLE
                                    lottieIcon.visibility = View.GONE
                                    if (iconFestival1.getFestivalIconPic()
                                            .endsWith(StringLookup.lookup(-58885808088192L))
                                    ) {
                                        Glide.with(activity)
                                            .asGif()
                                            .load(iconFestival1.getFestivalIconPic())
                                            .into(festvalIcon)
                                    } else {
                                        Glide.with(activity)
                                            .load(iconFestival1.getFestivalIconPic())
                                            .into(festvalIcon)
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        // This runs on every resume that does not return early, and throws NullPointerException if
        // config is null.
        Objects.requireNonNull(AppEnvironment.getInstance().config)
        App.isTouTiaoIdIdentificationOpen()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Objects.requireNonNull(AppEnvironment.getInstance().config)
        // Work happens only when the flag is closed. The same activity filter as in
        // onActivityResumed is applied next.
        if (!App.isTouTiaoIdIdentificationOpen()) {
            val activityName = activity.javaClass.name
            StringLookup.lookup(-69378413192320L)

            if (
                !StringSplitter.contains(activityName, StringLookup.lookup(-69137895023744L), false) &&
                activity.javaClass != AppSingleton.getInstance().fullActivity
            ) {
                return
            }

            if (FestivalManager.getCurrentFestival() != null) {
                // FestivalLoader.load() is called only when a current festival exists; the
                // festival is then read again below.
                FestivalLoader.load()
            }

            Objects.requireNonNull(AppEnvironment.getInstance().config)
            StringLookup.lookup(-69219499402368L)
            StringDecoder.decodeString()

            val iconFestivalItem = FestivalManager.getCurrentFestival()

            // Each outcome calls a StringLookup and decodeString pair. The checks run in this
            // order: flag open, festivalMainToSubSwitch equal to 0, and user type not matched. The
            // shown count is compared only when none of these apply.
            if (iconFestivalItem == null) {
                StringLookup.lookup(-59143506125952L)
                StringDecoder.decodeString()
            } else {
                Objects.requireNonNull(AppEnvironment.getInstance().config)
                if (App.isTouTiaoIdIdentificationOpen()) {
                    StringLookup.lookup(-59134916191360L)
                    StringDecoder.decodeString()
                } else if (iconFestivalItem.festivalMainToSubSwitch == 0) {
                    StringLookup.lookup(-59126326256768L)
                    StringDecoder.decodeString()
                } else if (!FestivalManager.isUserTypeMatched(iconFestivalItem)) {
                    StringLookup.lookup(-59207930635392L)
                    StringDecoder.decodeString()
                } else {
                    var needshow = false

                    // The !! assertion throws NullPointerException if getIconShownCounts() returns
                    // null. A festival with no entry in the map counts as 0 below.
                    val iconShownCounts1 = FestivalManager.getIconShownCounts()!!.get(iconFestivalItem.festivalId)

                    StringLookup.lookup(-59023247041664L)
                    StringDecoder.decodeString()
                    // Example: with festivalMainToSubLimit 3, a count of 2 sets needshow to true,
                    // while a count of 3 takes the else branch. A limit of 0 never sets needshow.
                    if ((iconShownCounts1 ?: 0) < iconFestivalItem.festivalMainToSubLimit) {
                        needshow = true
                    } else {
                        StringLookup.lookup(-58984592336000L)
                        StringDecoder.decodeString()
                    }

                    if (needshow) {
                        Objects.requireNonNull(AppEnvironment.getInstance().config)
                    }
                }
            }
        }
    }

    /**
     * The remaining lifecycle callbacks are intentionally empty.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
