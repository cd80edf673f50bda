/*
 * Caches platform messages and their media. Messages are kept in a preferences map keyed by id,
 * and media files sit in a subdirectory of the app cache, indexed by a second preferences map from
 * URL to file name. Both maps are stored as Base64-encoded JSON, reread on every call and
 * rewritten whole. fetchMessage serves a stored message while it is fresh and otherwise requests
 * one from the ad config service. cacheMedia downloads only the files not already on disk, and
 * clearCache empties both the directory and the file map.
 */
package app.cache

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import app.core2.DeviceInfo
import app.network.AdConfigService
import app.network.ApiServiceLocator
import app.prefs.AppPreferences
import app.state.AppController
import app.strings2.StringDecoder
import app.channel.ChannelUtils
import com.common.core.utils.DateUtils
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.repository.beans.BodyAdConfig
import com.melvalia.today.`fun`.statistics.utils.AppConfig
import com.melvalia.today.`fun`.statistics.utils.UserManager
import com.melvalia.today.`fun`.statistics.utils.action.Action1
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.github.dranorix.repository.beans.ResponseResult
import disposables.Subscription
import reactive.Observer
import schedulers.MediaPeriodId
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Caches platform messages in preferences and their media files in the cache directory.
 */

class MessageCache {

    companion object MessageLoader {

        init {
            StringDecoder.decode(-237059334647121477L)
        }

        /**
         * A stored message is fresh while at most eight hours (28,800,000 ms) have passed since
         * its updateTime. With updateTime at 09:00, a call at 16:59 is answered from the map, but
         * a call at 17:01 triggers a request.
         */
        fun fetchMessage(id: String, onSuccess: Action1<PlatformMessage>, onError: Action1<Throwable>) {
            StringDecoder.decode(-237057303127590469L)
            StringDecoder.decode(-237057350372230725L)

            val prefs = AppPreferences.instance
            // A null or empty preference yields an empty map. Gson needs MessageMapType here
            // because the generic map type is erased at runtime.
            val storedMapping = if (TextUtils.isEmpty(prefs.thirdString)) {
                HashMap<String, PlatformMessage>()
            } else {
                val serialized = prefs.thirdString!!
                Gson().fromJson<MutableMap<String, PlatformMessage>>(String(Base64.decode(serialized, Base64.NO_WRAP)), MessageMapType().type)
            }

            val storedMessage = storedMapping[id]
            if (storedMessage != null && System.currentTimeMillis() - storedMessage.updateTime <= TimeUnit.HOURS.toMillis(8L)) {
                onSuccess.call(storedMessage)
                return
            }
            // With no session and no fresh entry, the method returns without calling either
            // callback.
            if (AppController.instance.session == null) {
                return
            }

            val versionCode = DeviceInfo.getVersionCode(App.getContext())
            val versionName = DeviceInfo.getVersionName(App.getContext())
            val imei = DeviceInfo.getImei(App.getContext())
            val elapsedDays = AppConfig.elapsedDays
            val channelName = ChannelUtils.transform(UserManager.getInstance().buyUserChannel)
            // The request body carries the device IMEI, version code and name, the mapped buy
            // channel, elapsed days and the requested id.
            val observable = AdConfigService.fetchAdConfig(
                DateUtils.transformText("BE43E1F7A67B0584238AE78DEBFB61F9C3B0D8BABECAD010AD53971CAD3A63C9C9633B5B34C01F0746E9986EBB9A0F84DC058ED26203B367454446BB4C174C6D"),
                BodyAdConfig(
                    806, 2,
                    imei,
                    versionCode,
                    versionName,
                    channelName,
                    elapsedDays,
                    id
                )
            ).observeOn(MediaPeriodId.getScheduler())
            val observer = object : Observer<Any> {
                override fun onSubscribe(s: Subscription) {}
                override fun onNext(o: Any) {
                    // The result is stored under its adid, not the requested id, so a later cache
                    // hit needs the two to match.
                    val msg = (o as ResponseResult<*>).result as PlatformMessage
                    // Stamping the fetch time here restarts the eight-hour window.
                    msg.updateTime = System.currentTimeMillis()
                    storedMapping[msg.adid] = msg
                    prefs.thirdString =
                        Base64.encodeToString(Gson().toJson(storedMapping).toByteArray(), Base64.NO_WRAP)
                    onSuccess.call(msg)
                }
                // On failure nothing is written to preferences.
                override fun onError(e: Throwable) {
                    onError.call(e)
                }
                override fun onComplete() {}
            }
            observable.subscribe(observer)
        }

        /**
         * Candidate URLs are collected in the order video, image, icon, and empty fields are
         * skipped.
         */
        fun cacheMedia(message: PlatformMessage, onSuccess: Action1<MutableMap<String, String>>, onError: Action1<Throwable>) {
            StringDecoder.decode(-237057788458894917L)
            StringDecoder.decode(-237057835703535173L)

            val urls = mutableListOf<String>()
            if (!TextUtils.isEmpty(message.mediaVideo)) urls.add(message.mediaVideo!!)
            if (!TextUtils.isEmpty(message.mediaImage)) urls.add(message.mediaImage!!)
            if (!TextUtils.isEmpty(message.iconImage)) urls.add(message.iconImage!!)

            val prefs = AppPreferences.instance
            val cacheMap = if (TextUtils.isEmpty(prefs.sixthString)) {
                HashMap<String, String>()
            } else {
                Gson().fromJson<MutableMap<String, String>>(String(Base64.decode(prefs.sixthString!!, Base64.NO_WRAP)), LoaderStringMapType().type)
            }

            // This throws if there is no session, before any disk or network work.
            AppController.instance.session!!
            val cacheRoot = File(App.instance!!.cacheDir, StringDecoder.decode(-237058093401572933L))
            val missing = HashMap<String, Boolean>()
            // A URL counts as cached only if the map names a file for it and that file exists. For
            // three URLs where only the icon file exists, two entries go into missing and two
            // downloads start.
            for (key in urls) {
                val file = cacheMap[key]?.let { File(cacheRoot, it) }
                if (file?.exists() == true) {
                    StringDecoder.decode(-237058166416016965L)
                    File(cacheRoot, cacheMap[key]!!).toString()
                    StringDecoder.decode(-237058196480788037L)
                    AppController.instance.session
                } else {
                    missing[key] = false
                }
            }
            // This branch is also taken when the message has no media URLs, so success then gets
            // the unchanged map.
            if (missing.isEmpty()) {
                Handler(Looper.getMainLooper()).post { onSuccess.call(cacheMap) }
                return
            }
            // Every subscriber receives the same missing map.
            for (url in missing.keys) {
                ApiServiceLocator.ServiceHolder.service.downloadFile(url).subscribe(CacheSaveSubscriber(url, missing, onSuccess, onError))
            }
        }

        /**
         * Throws when there is no session. A missing directory makes listFiles return null, so
         * nothing is deleted, and delete results are ignored.
         */
        fun clearCache() {
            StringDecoder.decode(-237057608070268485L)
            AppController.instance.session!!
            val cacheRoot = File(App.instance!!.cacheDir, StringDecoder.decode(-237057642430006853L))
            for (f in cacheRoot.listFiles() ?: emptyArray()) {
                f.delete()
            }
            val prefs = AppPreferences.instance
            prefs.sixthString = StringDecoder.decode(-237057715444450885L)
        }

        /**
         * Type tokens carry the full generic map types to Gson.
         */
        class LoaderStringMapType : TypeToken<MutableMap<String, String>>()
        class MessageMapType : TypeToken<MutableMap<String, PlatformMessage>>()
    }
}
