package app.core2

import app.ads.listeners.StringDecoder
import app.billing.RequestListener
import app.strings.StringLookup
import java.io.File

class FeatureFlags(@JvmField val key: String?) : RequestListener<File> {
    /**
     * Both callbacks return true, whether the load succeeded or failed.
     */
    override fun onResourceReady(resource: Any?): Boolean {
        StringLookup.lookup(-62798523294848L)
        StringDecoder.init()
        return true
    }

    override fun onLoadFailed(): Boolean {
        StringLookup.lookup(-62691149112448L)
        StringDecoder.init()

        return true
    }
}
