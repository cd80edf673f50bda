package app.cache

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import app.prefs.AppPreferences
import app.strings2.StringDecoder
import com.google.gson.Gson
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.statistics.utils.action.Action1
import disposables.Subscription
import okhttp3.ResponseBody
import reactive.Observer
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Saves one downloaded house-ad media file into the media cache directory and records it in the
 * URL-to-file map in preferences. The subscribers of one cacheMedia call share the missing map;
 * the one that completes it hands the whole map to onSuccess on the main thread. A failed
 * download goes to onError.
 */
class CacheSaveSubscriber(
    private val url: String,
    private val missing: MutableMap<String, Boolean>,
    private val onSuccess: Action1<MutableMap<String, String>>,
    private val onError: Action1<Throwable>
) : Observer<ResponseBody> {

    override fun onSubscribe(d: Subscription) {}

    override fun onNext(item: ResponseBody) {
        try {
            val cacheRoot = File(App.instance!!.cacheDir, StringDecoder.decode(-237058093401572933L))
            cacheRoot.mkdirs()
            val name = BigInteger(1, MessageDigest.getInstance("MD5").digest(url.toByteArray())).toString(16)
            File(cacheRoot, name).outputStream().use { out -> item.byteStream().use { it.copyTo(out) } }
            var done: MutableMap<String, String>? = null
            synchronized(missing) {
                val prefs = AppPreferences.instance
                val cacheMap: MutableMap<String, String> = if (TextUtils.isEmpty(prefs.sixthString)) {
                    HashMap()
                } else {
                    Gson().fromJson(
                        String(Base64.decode(prefs.sixthString!!, Base64.NO_WRAP)),
                        MessageCache.MessageLoader.LoaderStringMapType().type
                    )
                }
                cacheMap[url] = name
                prefs.sixthString = Base64.encodeToString(Gson().toJson(cacheMap).toByteArray(), Base64.NO_WRAP)
                missing[url] = true
                if (!missing.containsValue(false)) {
                    done = cacheMap
                }
            }
            done?.let { map -> Handler(Looper.getMainLooper()).post { onSuccess.call(map) } }
        } catch (e: Exception) {
            onError(e)
        }
    }

    override fun onError(e: Throwable) {
        Handler(Looper.getMainLooper()).post { onError.call(e) }
    }

    override fun onComplete() {}
}
