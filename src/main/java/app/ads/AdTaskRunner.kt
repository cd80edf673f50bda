package app.ads

import app.cache.MessageCache
import com.melvalia.today.`7`.FullCustom
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.statistics.utils.action.Action1

/**
 * Merged task class; kind 0 loads a house full ad: its message from the app's server through
 * MessageCache, then its media into the cache. A loaded ad is handed to the request's listener; a
 * failure drops it and hands the request on to the next entry.
 */
class AdTaskRunner(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val ad = target as FullCustom
            ad.startTimeout()
            val fail = Action1<Throwable> { e ->
                e.printStackTrace()
                ad.onDestroy()
                if (!ad.isTimeout) {
                    ad.loader.loadAd(ad.request)
                }
            }
            MessageCache.fetchMessage(ad.adid, Action1<PlatformMessage> { message ->
                MessageCache.cacheMedia(message, Action1<MutableMap<String, String>> { urlMapping ->
                    if (ad.activity.isDestroyed || ad.isDestroy || ad.isTimeout) {
                        ad.onDestroy()
                    } else {
                        ad.platformMessage = message
                        ad.urlMapping = urlMapping
                        ad.isFinishLoad = true
                        ad.cancelTimeout()
                        ad.request.listener?.onAdRendered(ad, null)
                    }
                }, fail)
            }, fail)
        }
    }
}
