package app.ads.tasks

import android.widget.ImageView
import app.cache.MessageCache
import com.bumptech.glide.Glide
import com.melvalia.today.`3`.BannerCustom
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.statistics.utils.action.Action1
import listeners.FullClickListener

/**
 * Merged task class; kind 0 loads a house banner for a BannerCustom on the UI thread: its message
 * from the app's server through MessageCache, shown as the message's image in the banner margins
 * and handed to the request's listener, which counts it as shown, as the house full ad's screen
 * does. A tap counts as a click of the ad. A failure drops the banner and hands the request on to
 * the next entry.
 */
class CustomLoadRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val banner = target as BannerCustom
            MessageCache.fetchMessage(banner.adid, Action1<PlatformMessage> { message ->
                if (banner.activity.isDestroyed || banner.isDestroy) {
                    banner.onDestroy()
                    return@Action1
                }
                banner.platformMessage = message
                val image = ImageView(banner.activity)
                image.setOnClickListener(FullClickListener(banner, 0))
                Glide.with(banner.activity).load(message.mediaImage).into(image)
                banner.request.listener?.onAdRendered(banner, banner.addBannerMargin(image))
                banner.request.listener?.onAdError(banner.page)
                banner.request.incrementDayCount()
            }, Action1<Throwable> { e ->
                e.printStackTrace()
                banner.onDestroy()
                banner.loader.loadAd(banner.request)
            })
        }
    }
}
