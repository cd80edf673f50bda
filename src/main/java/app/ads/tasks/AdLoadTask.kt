package app.ads.tasks

import ad.quota.BaseAd
import app.cache.MessageCache
import com.melvalia.today.`10`.RewardedCustom
import com.melvalia.today.`7`.FullCustom
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.statistics.utils.action.Action1

/**
 * Merged task class loading a house ad (kind 0 FullCustom, kind 1 RewardedCustom): its message
 * from the app's server through MessageCache, then its media into the cache. A loaded ad is
 * handed to the request's listener; a failure drops it and hands the request on to the next
 * entry, unless its load timeout has already done so.
 */
class AdLoadTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val ad = target as FullCustom
                ad.startTimeout()
                load(ad, { ad.isTimeout }) { message, urlMapping ->
                    ad.platformMessage = message
                    ad.urlMapping = urlMapping
                    ad.isFinishLoad = true
                    ad.cancelTimeout()
                }
            }
            1 -> {
                val ad = target as RewardedCustom
                ad.startTimeout()
                load(ad, { ad.isTimeout }) { message, urlMapping ->
                    ad.platformMessage = message
                    ad.urlMapping = urlMapping
                    ad.isFinishLoad = true
                    ad.cancelTimeout()
                }
            }
        }
    }

    private fun load(
        ad: BaseAd,
        isTimeout: () -> Boolean,
        onLoaded: (PlatformMessage, Map<String, String>) -> Unit
    ) {
        val fail = Action1<Throwable> { e ->
            e.printStackTrace()
            ad.onDestroy()
            if (!isTimeout()) {
                ad.loader.loadAd(ad.request)
            }
        }
        MessageCache.fetchMessage(ad.adid, Action1<PlatformMessage> { message ->
            MessageCache.cacheMedia(message, Action1<MutableMap<String, String>> { urlMapping ->
                if (ad.activity.isDestroyed || ad.isDestroy || isTimeout()) {
                    ad.onDestroy()
                } else {
                    onLoaded(message, urlMapping)
                    ad.request.listener?.onAdRendered(ad, null)
                }
            }, fail)
        }, fail)
    }
}
