package app.ads.tasks

import app.cache.MessageCache
import com.melvalia.today.`10`.RewardedCustom
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.statistics.utils.action.Action1

/**
 * Merged task class; kind 1 loads a house rewarded ad: its message from the app's server through
 * MessageCache, then its media into the cache. A loaded ad is handed to the request's listener; a
 * failure drops it and hands the request on to the next entry.
 */
class AdLoadTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            val ad = target as RewardedCustom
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
