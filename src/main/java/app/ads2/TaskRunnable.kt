package app.ads2

import android.widget.ImageView
import app.cache.MessageCache
import com.bumptech.glide.Glide
import com.melvalia.today.`8`.NativeCustom
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.statistics.utils.action.Action0
import com.melvalia.today.`fun`.statistics.utils.action.Action1
import listeners.FullClickListener

/**
 * A task run as a Runnable; kind tells the places that build it apart. Kind 0 loads a house native
 * ad for a NativeCustom: its message from the app's server through MessageCache, shown as the
 * message's image and handed to the request's listener, which counts it as shown; a tap counts as
 * a click, a failure hands the request on to the next entry. Kind 1 runs an action (the page's
 * price-update action once prices are saved).
 */
class TaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind != 0) {
            (target as Action0).call()
            return
        }
        val native = target as NativeCustom
        MessageCache.fetchMessage(native.adid, Action1<PlatformMessage> { message ->
            if (native.activity.isDestroyed || native.isDestroy) {
                native.onDestroy()
                return@Action1
            }
            native.platformMessage = message
            val image = ImageView(native.activity)
            image.setOnClickListener(FullClickListener(native, 0))
            Glide.with(native.activity).load(message.mediaImage).into(image)
            native.request.listener?.onAdRendered(native, image)
            native.request.listener?.onAdError(native.page)
            native.request.incrementDayCount()
        }, Action1<Throwable> { e ->
            e.printStackTrace()
            native.onDestroy()
            native.loader.loadAd(native.request)
        })
    }
}
