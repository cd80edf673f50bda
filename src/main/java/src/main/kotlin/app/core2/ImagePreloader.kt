package app.core2

import android.content.Context
import app.billing.RequestOptions
import app.cache.DiskCacheStrategy
import app.database.MainThreadRequestTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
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
        // shared options instance, created once
        if (RequestOptions.skipMemoryCacheOptions == null) {
            val options = RequestOptions().skipMemoryCache(true)
            options.autoClone()
            RequestOptions.skipMemoryCacheOptions = options
        }
        // The request combines the shared options, the url, DiskCacheStrategy.DATA and a
        // FeatureFlags built for the same url.
        val request: RequestBuilder<File> = (fileRequest.apply(RequestOptions.skipMemoryCacheOptions)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA) as RequestBuilder<File>)
            .Oooo000(FeatureFlags(url))
        val manager: RequestManager = requestManager
        request.into(MainThreadRequestTarget(manager))
    }
}
