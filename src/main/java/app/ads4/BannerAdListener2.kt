/*
 * Handles banner ad events for MainActivity. A ready event releases the existing banner views, and
 * a shown event passes the page to AdDisplayLimiter. A rendered BaseBannerUtils ad is stored on
 * the activity, its view is placed in bannerContainer and the splash layout is hidden. When the
 * container holds a view with the id CloseAdButton, two extra empty views are added on top of the
 * banner. Ads of any other type are destroyed.
 */
package app.ads4

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import ad.quota.BaseAd
import app.ads.limit.AdDisplayLimiter
import app.ads.limit.AdListener2
import app.core3.AdShowUtils
import app.ui.CloseClickListener
import com.melvalia.today.`fun`.MainActivity
import com.melvalia.today.`3`.BaseBannerUtils

class BannerAdListener2(val activity: MainActivity) : AdListener2 {
    override fun onAdReady() {
        activity.releaseBannerViews()
    }

    override fun onAdShown(page: String?) {
        if (page != null) {
            AdDisplayLimiter.tryShowAd(activity, page)
        }
    }

    override fun onAdRendered(baseAd: BaseAd?, view: View?) {
        if (baseAd is BaseBannerUtils) {
            activity.bannerUtils = baseAd

            // 1. 将 View 塞进容器
            val container = activity.bannerContainer
            if (container != null) {
                // Clearing first leaves only the newly rendered view, plus any views added below.
                container.removeAllViews()
                container.addView(view)

                // 2. 尝试注入关闭按钮 (CloseAdButton)
                val isUsingShowScreenBackupAd = AdShowUtils.adShowing

                val bannerContainer = container
                try {
                    // The extra views are added only while the activity is neither finishing nor
                    // destroyed. Any exception in this block is printed, and the banner stays in
                    // place without them.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val closeButton = bannerContainer.findViewById<View?>(app.custom.funny.today.R.id.CloseAdButton)
                        if (closeButton != null) {
                            // The dp sizes are turned into pixels with the current display
                            // density. For example, at density 2.0, 40, 10 and 70 dp become 80, 20
                            // and 140 px.
                            val CloseAdSize = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 40f,
                                activity.getResources().getDisplayMetrics()
                            ).toInt()
                            val CloseAdMaskHeight = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 10f,
                                activity.getResources().getDisplayMetrics()
                            ).toInt()
                            val CloseAdPosYModify = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 70f,
                                activity.getResources().getDisplayMetrics()
                            ).toInt()

                            // 右上角的透明点击区域，点击时转给关闭按钮
                            val closeParams = RelativeLayout.LayoutParams(CloseAdSize, CloseAdSize)
                            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            // An empty view 40 dp square at the container's right edge. Its clicks
                            // are handled by a CloseClickListener built from the found close
                            // button and the value 2.
                            val CloseAdIcon = View(activity)
                            CloseAdIcon.setOnClickListener(CloseClickListener(closeButton, 2))
                            bannerContainer.addView(CloseAdIcon, closeParams)

                            // A full-width empty view 10 dp high, placed 70 dp below the top of
                            // the container.
                            val CloseAdMask = View(activity)
                            val maskParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CloseAdMaskHeight)
                            maskParams.topMargin = CloseAdPosYModify
                            bannerContainer.addView(CloseAdMask, maskParams)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                container.invalidate()
            }

            // 4. 隐藏启动页
            if (activity.splashLayout != null) {
                activity.splashLayout!!.visibility = View.GONE
            }
        } else if (baseAd != null) {
            // 容错处理
            baseAd.onDestroy()
        }
    }

    override fun onAdClose() {
    }

    override fun onAdClicked() {
    }

    override fun onAdRewarded() {
    }

    override fun onAdFailed() {
    }
}
