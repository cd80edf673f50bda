/*
 * Glide listener for file downloads that treats success and failure alike: each runs a
 * StringLookup lookup and StringDecoder.init, then returns true, which tells Glide the event is
 * handled so the target's own callback is not called.
 */
package app.core2

import app.ads.listeners.StringDecoder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.strings.StringLookup
import java.io.File

class FeatureFlags(@JvmField val key: String?) : RequestListener<File> {
    override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        StringLookup.lookup(-62798523294848L)
        StringDecoder.init()
        return true
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
        StringLookup.lookup(-62691149112448L)
        StringDecoder.init()

        return true
    }
}
