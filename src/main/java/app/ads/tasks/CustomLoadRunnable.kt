package app.ads.tasks

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ad.quota.BaseAd
import app.ads.limit.AdDisplayLimiter
import app.cache.MessageCache
import com.bumptech.glide.Glide
import com.melvalia.today.`3`.BannerCustom
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.statistics.utils.action.Action1
import listeners.FullClickListener

/**
 * Merged task class; kind 0 loads a house banner for a BannerCustom on the UI thread, shown in the
 * banner margins (loadHouseAd).
 */
class CustomLoadRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val banner = target as BannerCustom
            // Sized as the networks' banners are (the layout is inflated with no parent): 70dp, an MREC 270dp.
            loadHouseAd(banner, { banner.platformMessage = it }, {
                banner.addBannerMargin(it).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    AdDisplayLimiter.dpToPx(banner.activity, if (banner.isBanner) 70 else 270)) }
            })
        }
    }
}

/**
 * Loads a house ad: its message from the app's server through MessageCache, kept by keep and shown
 * as the message's image (placed by place) handed to the request's listener, which counts it as
 * shown, as the house full ad's screen does. A tap counts as a click of the ad. A failure drops the
 * ad and hands the request on to the next entry.
 */
fun loadHouseAd(ad: BaseAd, keep: (PlatformMessage) -> Unit, place: (ImageView) -> View) {
    MessageCache.fetchMessage(ad.adid, Action1<PlatformMessage> { message ->
        if (ad.activity.isDestroyed || ad.isDestroy) {
            ad.onDestroy()
            return@Action1
        }
        keep(message)
        val image = ImageView(ad.activity)
        image.setOnClickListener(FullClickListener(ad, 0))
        Glide.with(ad.activity).load(message.mediaImage).into(image)
        ad.request.listener?.onAdRendered(ad, place(image))
        ad.request.listener?.onAdShown(ad.page)
        ad.request.incrementDayCount()
    }, Action1<Throwable> { e ->
        e.printStackTrace()
        ad.onDestroy()
        ad.loader.loadAd(ad.request)
    })
}
