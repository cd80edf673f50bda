/*
 * Shows a Mintegral native ad for one page and reports its impressions and clicks. load() posts
 * the loader's request to the UI thread, and the SDK then calls MintegralAdListener. On a loaded
 * campaign, the listener inflates a layout, fills it, registers its views with mNativeHandle and
 * hands it to request.listener. Impressions and clicks are logged through LogStatistics and
 * AdClickReporter while a session exists, and then the request listener is notified. A load error
 * destroys this instance and requests again through the loader, so mNativeHandle must be set
 * before a campaign arrives and is released in onDestroy.
 */
package com.melvalia.today.`fun`.adplatform.nativead

import app.ads.state.FeatureGate
import app.helper.AdClickReporter
import com.melvalia.today.`8`.BaseNativeUtils
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder
import ad.quota.AdDispatcher
import ad.quota.AdQuotaManager
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.mbridge.msdk.nativex.view.BaseMBMediaView
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.widget.MBAdChoice

class NativeMintegral(activity: Activity, page: String, adid: String, status: LogStatus, adAdapter: AdDispatcher, adConfig: AdQuotaManager) : BaseNativeUtils(activity, page, adid, status, adAdapter, adConfig) {
    /**
     * Handle that views are registered on; onAdLoaded force-unwraps it, so a campaign delivered
     * while it is null throws, and onDestroy releases it.
     */
    var mNativeHandle: MBNativeHandler? = null

    /**
     * Keeps the owning NativeMintegral so each SDK callback can reach its request, activity, page,
     * ids and loader.
     */
    class MintegralAdListener(val mintegral: NativeMintegral) : NativeListener.NativeAdListener {
        override fun onAdLoaded(list: List<Campaign>?, i: Int) {

            // Only the first campaign is shown; a null or empty list goes to onAdLoadError, which
            // destroys this instance and requests again.
            if (list != null && list.isNotEmpty()) {
                val campaign = list[0]

                val isVideo = campaign.videoLength > 0
                var layoutId = 0
                // With flag 0 the layout comes from position: for example position 2 gives
                // native_ad_big_and_small_main, and any position other than 0, 1 or 2 leaves
                // layoutId at 0.
                if (mintegral.request.flag == 0) {
                    when (mintegral.request.position) {
                        0 -> {
                            layoutId = R.layout.native_ad_big_main
                        }
                        //大图居中,图标居左上
                        1 -> {
                            layoutId = R.layout.native_ad_big_main2
                        }
                        //大图居中上，图标居左
                        2 -> {
                            layoutId = R.layout.native_ad_big_and_small_main
                        }
                    }
                } else {
                    // A caller layout must hold the same view ids as the built-in ones, because
                    // the lookups below use their results without null checks.
                    layoutId = mintegral.request.layoutId
                }

                //利用layoutId引入布局文件
                val inflate = LayoutInflater.from(mintegral.activity).inflate(layoutId, null)

                // 将布局文件中的各种控件组合成广告图
                val appTitle = inflate.findViewById<TextView>(R.id.tk_apptitle)
                appTitle.text = campaign.appName
                val appDesc = inflate.findViewById<TextView>(R.id.tk_appdesc)
                appDesc.text = campaign.appDesc
                val mCallToAction = inflate.findViewById<TextView>(R.id.tk_cta)

                // 广告的ICON
                val tk_icon = inflate.findViewById<ImageView>(R.id.tk_icon)
                // Glide加载图片
                Glide.with(mintegral.activity).load(campaign.iconUrl).into(tk_icon)
                // The cast throws unless tk_mediaview is a FrameLayout; the cover image and the
                // media view are both stacked in it, and the one added later draws on top.
                val mediaView2 = inflate.findViewById<ViewGroup>(R.id.tk_mediaview) as FrameLayout

                // When there is no cover URL, no image view is added and the root is not
                // registered here; it is registered only through the click list below.
                if (!TextUtils.isEmpty(campaign.imageUrl)) { //加载封面图片

                    var iv_gg = ImageView(mintegral.activity);
                    iv_gg.setScaleType(ImageView.ScaleType.FIT_XY); //可根据自己需求设置缩放类型
                    mediaView2.addView(iv_gg,
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                    Glide.with(mintegral.activity).load(campaign.imageUrl).into(iv_gg);
                    // Registers the whole root for this campaign; the later call with the click
                    // list registers it a second time.
                    mintegral.mNativeHandle!!.registerView(inflate, campaign);
                }
                //动态创建MBMediaView并设置Nativead数据源
                val mvw: BaseMBMediaView = MBMediaView(mintegral.activity);
                // The media view is added in every case, after any cover, so it fills the frame
                // above it.
                mediaView2.addView(mvw, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mvw.setNativeAd(campaign);
                mvw.setAllowScreenChange(false);

                val mAdchoice = inflate.findViewById<MBAdChoice>(R.id.tk_adchoice)

                val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                // The AdChoice badge takes the campaign's reported width and height, replacing the
                // layout's own params; these are RelativeLayout params, so its parent is expected
                // to be a RelativeLayout.
                layoutParams.height = campaign.adchoiceSizeHeight
                layoutParams.width = campaign.adchoiceSizeWidth
                mAdchoice.layoutParams = layoutParams
                mAdchoice.setCampaign(campaign)
                val appCall = inflate.findViewById<TextView>(R.id.tk_appcall)
                appCall.text = campaign.adCall
                // appTitle 为注册文本
                val list1: MutableList<View> = ArrayList()
                // The root, the title and the call-to-action make the click list, and the title is
                // passed as the main registered view.
                list1.add(inflate)
                list1.add(appTitle)
                StringDecoder.decode(-237035411679282757L)
                list1.add(mCallToAction)
                mintegral.mNativeHandle!!.registerView(appTitle, list1, campaign)
                StringDecoder.decode(-237035428859151941L)
                AppController.instance.session?.let {}
                // Checked after the view is built: if the activity or this instance is gone, the
                // handle is released and no view reaches onAdRendered.
                if (mintegral.activity.isDestroyed() || mintegral.isDestroy) {
                    mintegral.onDestroy()
                    StringDecoder.decode(-237035527643399749L)
                    AppController.instance.session?.let {}
                    return
                }
                // The close button is shown and given a FeatureGate click listener only when a
                // session exists; the session is cast, so it must implement FeatureGate.
                AppController.instance.session?.let { s ->
                    val c = mintegral.activity ?: return@let
                    inflate.findViewById<View>(R.id.ibtn_close)?.visibility = View.VISIBLE
                    inflate.findViewById<View>(R.id.ibtn_close)?.setOnClickListener((s as FeatureGate).createClickListener(c))
                }
                // The request listener receives the filled view and decides where to attach it.
                mintegral.request.listener?.onAdRendered(
                    mintegral,
                    inflate
                )
            } else {
                onAdLoadError(StringDecoder.decode(-237035613542745669L))
            }
        }

        /**
         * Also reached from onAdLoaded when no campaign arrives; each error releases the handle
         * before the same request is loaded again, and a throw from the loader is only printed.
         */
        override fun onAdLoadError(s: String?) {
            StringDecoder.decode(-237035647902484037L) + s
            AppController.instance.session?.let {}
            mintegral.onDestroy()
            try {
                mintegral.loader.loadAd(mintegral.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Frame results are ignored; this class shows only single campaigns.
         */
        override fun onAdFramesLoaded(list: List<Frame>?) {
            StringDecoder.decode(-237036043039475269L)
            AppController.instance.session?.let {}
        }

        override fun onLoggingImpression(i: Int) {
            StringDecoder.decode(-237036193363330629L)
            AppController.instance.session?.let {}
            // An impression on a destroyed activity returns before any report, before onAdShown
            // and before the day count.
            if (mintegral.activity.isDestroyed) {
                mintegral.activity.javaClass.toString()
                StringDecoder.decode(-237036292147578437L)
                AppController.instance.session?.let {}
                return
            }
            // Reporting needs a session, but the listener notification and day count below run
            // with or without one.
            AppController.instance.session?.apply {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237036322212349509L),
                    StringDecoder.decode(-237036339392218693L),
                    mintegral.page,
                    StringDecoder.decode(-237036360867055173L),
                    PlatformName.getName(mintegral.adsStatus.name),
                    StringDecoder.decode(-237036403816728133L),
                    PlatformType.getName(mintegral.adsStatus.type),
                    StringDecoder.decode(-237036438176466501L),
                    StringDecoder.decode(-237036489716074053L)
                )
                // Caches the same page, platform name, platform type and adid as the click path;
                // only the decoded event string differs.
                AdClickReporter.cacheRequest(
                    mintegral.activity,
                    mintegral.page,
                    StringDecoder.decode(-237036524075812421L),
                    PlatformName.getName(mintegral.adsStatus.name),
                    PlatformType.getName(mintegral.adsStatus.type),
                    mintegral.adid
                )
            }
            // After reporting, every impression notifies onAdShown and increments the request's
            // day count once.
            mintegral.request.listener?.onAdShown(mintegral.page)
            mintegral.request.incrementDayCount()
        }

        /**
         * Unlike onLoggingImpression, a click is reported without checking whether the activity is
         * destroyed, and it does not touch the day count.
         */
        override fun onAdClick(campaign: Campaign?) {
            StringDecoder.decode(-237035750981699141L)
            AppController.instance.session?.apply {
                LogStatistics.reportEventWithFourPairs(
                    StringDecoder.decode(-237035841176012357L),
                    StringDecoder.decode(-237035858355881541L),
                    mintegral.page,
                    StringDecoder.decode(-237035879830718021L),
                    PlatformName.getName(mintegral.adsStatus.name),
                    StringDecoder.decode(-237035922780390981L),
                    PlatformType.getName(mintegral.adsStatus.type),
                    StringDecoder.decode(-237035957140129349L),
                    StringDecoder.decode(-237036008679736901L)
                )
                AdClickReporter.cacheRequest(
                    mintegral.activity,
                    mintegral.page,
                    StringDecoder.decode(-237036034449540677L),
                    PlatformName.getName(mintegral.adsStatus.name),
                    PlatformType.getName(mintegral.adsStatus.type),
                    mintegral.adid
                )
            }
            // Notified after reporting, whether or not a session existed.
            mintegral.request.listener?.onAdClicked()
        }
    }

    /**
     * Tracking callbacks for download and redirection; none of them changes ad state or notifies
     * the request listener.
     */
    class MintegralTrackingListener : NativeListener.NativeTrackingListener {
        override fun onDismissLoading(campaign: Campaign?) {
            StringDecoder.decode(-237038319372142149L)
            AppController.instance.session?.let {}
        }

        override fun onDownloadFinish(campaign: Campaign?) {
            StringDecoder.decode(-237037657947178565L)
            AppController.instance.session?.let {}
        }

        override fun onDownloadProgress(i: Int) {
            StringDecoder.decode(-237037808271033925L)
            AppController.instance.session?.let {}
        }

        override fun onDownloadStart(campaign: Campaign?) {
            StringDecoder.decode(-237037511918290501L)
            AppController.instance.session?.let {}
        }

        override fun onInterceptDefaultLoadingDialog(): Boolean {
            StringDecoder.decode(-237037967184823877L)
            AppController.instance.session?.let {}
            // Returning false leaves the SDK's own loading dialog in place.
            return false
        }

        override fun onRedirectionFailed(campaign: Campaign?, s: String?) {
            StringDecoder.decode(-237037168320906821L)
            AppController.instance.session?.let {}
        }

        override fun onFinishRedirection(campaign: Campaign?, s: String) {
            StringDecoder.decode(-237037348709533253L)
            AppController.instance.session?.let {}
        }

        override fun onShowLoading(campaign: Campaign?) {
            StringDecoder.decode(-237038181933188677L)
            AppController.instance.session?.let {}
        }

        override fun onStartRedirection(campaign: Campaign?, s: String?) {
            StringDecoder.decode(-237037009407116869L)
            AppController.instance.session?.let {}
        }
    }

    override fun load() {
        // The request is not started here but posted to the UI thread through StatManager, whose
        // instance is force-unwrapped and so must exist.
        StatManager.getInstance()!!.postRunOnUiThread { loader.loadAd(request) }
    }

    /**
     * The base class cleans up first, then the handle is released; a null handle is skipped, so
     * calling this on every load error is harmless.
     */
    override fun onDestroy() {
        super.onDestroy()
        mNativeHandle?.release()
    }
}
