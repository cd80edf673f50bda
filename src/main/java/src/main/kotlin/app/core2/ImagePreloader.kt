/*
 * Starts a background Glide download of a url into its disk cache, with FeatureFlags notified when
 * the load finishes or fails.
 */
package app.core2

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.PreloadTarget
import com.bumptech.glide.request.target.Target
import java.io.File

object ImagePreloader {
    /**
     * Loads the url as a file in the background, without the memory cache.
     *
     * @param context the context
     * @param url the url
     */
    @JvmStatic
    fun preload(context: Context, url: String?) {
        val requestManager: RequestManager = Glide.with(context)
        val fileRequest: RequestBuilder<File> = requestManager.`as`(File::class.java)
        // skipMemoryCache and DiskCacheStrategy.DATA keep only the downloaded source data on disk,
        // with no decoded copy in memory; a null url makes Glide fail the request, which still
        // reaches FeatureFlags.onLoadFailed.
        val request: RequestBuilder<File> = (fileRequest.apply(RequestOptions.skipMemoryCacheOf(true))
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA) as RequestBuilder<File>)
            .listener(FeatureFlags(url))
        val manager: RequestManager = requestManager
        request.into(PreloadTarget.obtain(manager, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
    }
}
