package app.cache

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import app.core2.DeviceInfo
import app.download.Utils
import app.network.AdConfigService
import app.prefs.AppPreferences
import app.state.AppController
import app.strings2.StringDecoder
import app.utils.ChannelUtils
import com.applovin.exoplayer2.OooO0o_2
import com.common.core.utils.DateUtils
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.adplatform.beans.PlatformMessage
import com.melvalia.today.`fun`.repository.beans.BodyAdConfig
import com.melvalia.today.`fun`.statistics.utils.AppConfig
import com.melvalia.today.`fun`.statistics.utils.UserManager
import com.melvalia.today.`fun`.statistics.utils.action.Action1
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import reactive.o00O0O_2
import o00o0ooo.o0000O0O_2
import o00oO000.o00OO0O0_2
import o00oOOoO.oo0o0O0_2
import o00oOo00.OooOOO0_2
import o00oo000.oo0O_2
import java.io.File
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Caches platform messages in preferences and their media files in the cache directory.
 */

class MessageCache {

    companion object MessageLoader {

        init {
            StringDecoder.decode(-237059334647121477L)
        }

        fun fetchMessage(id: String, onSuccess: Action1<PlatformMessage>, onError: Action1<Throwable>) {
            StringDecoder.decode(-237057303127590469L)
            StringDecoder.decode(-237057350372230725L)

            val prefs = AppPreferences.getInstance()
            // Stored as Base64 (NO_WRAP) of Gson JSON; a missing or empty value starts from an
            // empty map.
            val storedMapping = if (TextUtils.isEmpty(prefs.thirdStringPref.getValue(prefs, AppPreferences.propertyDelegates[3]) as String?)) {
                HashMap<String, PlatformMessage>()
            } else {
                val serialized = prefs.thirdStringPref.getValue(prefs, AppPreferences.propertyDelegates[3]) as String
                Gson().fromJson<MutableMap<String, PlatformMessage>>(String(Base64.decode(serialized, Base64.NO_WRAP)), MessageMapType().type)
            }

            val storedMessage = storedMapping[id]
            // Cached messages are served for up to 8 hours (28,800,000 ms) after updateTime, with
            // no network call in that window.
            if (storedMessage != null && System.currentTimeMillis() - storedMessage.updateTime <= TimeUnit.HOURS.toMillis(8L)) {
                onSuccess.call(storedMessage)
                return
            }
            // Without a session, neither callback fires, not even with a stale cached entry, so
            // the caller gets no result.
            if (AppController.instance.session == null) {
                return
            }

            val versionCode = DeviceInfo.getVersionCode(App.getContext())
            val versionName = DeviceInfo.getVersionName(App.getContext())
            val imei = DeviceInfo.getImei(App.getContext())
            val elapsedDays = AppConfig.elapsedDays
            val channelName = ChannelUtils.getChannelName(UserManager.getInstance().buyUserChannel)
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
            ).OooO0o0(OooOOO0_2.OooO00o).OooO0O0(o0000O0O_2.OooO00o())
            val observer = object : o00O0O_2<Any> {
                override fun onSubscribe(s: oo0O_2) {}
                override fun onNext(o: Any) {
                    val msg = o as PlatformMessage
                    // Stamping the fetch time here makes the 8-hour check measure from this
                    // response rather than from the request.
                    msg.updateTime = System.currentTimeMillis()
                    // Keyed by msg.adid, not the requested id, so a response whose adid differs is
                    // not found on a later lookup for id.
                    storedMapping[msg.adid] = msg
                    // The whole map is written back each time, keeping entries cached for other
                    // ids.
                    prefs.thirdStringPref.setValue(prefs, AppPreferences.propertyDelegates[3],
                        Base64.encodeToString(Gson().toJson(storedMapping).toByteArray(), Base64.NO_WRAP)
                    )
                    onSuccess.call(msg)
                }
                override fun onError(e: Throwable) {
                    onError.call(e)
                }
                override fun onComplete() {}
            }
            Objects.requireNonNull(observer, "observer is null")
            // A NullPointerException passes through unchanged; any other Throwable goes to
            // o00OO0O0_2 and oo0o0O0_2, then is rethrown as a NullPointerException with the
            // original as its cause.
            try {
                observable.OooO00o(o00oOO.o0OoOo0_2.OooO00o_2(observer, OooO0o_2.OooO0O0))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                o00OO0O0_2.OooO00o(e)
                oo0o0O0_2.OooO00o(e)
                val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                npe.initCause(e)
                throw npe
            }
        }

        fun cacheMedia(message: PlatformMessage, onSuccess: Action1<MutableMap<String, String>>, onError: Action1<Throwable>) {
            StringDecoder.decode(-237057788458894917L)
            StringDecoder.decode(-237057835703535173L)

            // Collects the non-empty video, image and icon URLs, in that order.
            val urls = mutableListOf<String>()
            if (!TextUtils.isEmpty(message.mediaVideo)) urls.add(message.mediaVideo!!)
            if (!TextUtils.isEmpty(message.mediaImage)) urls.add(message.mediaImage!!)
            if (!TextUtils.isEmpty(message.iconImage)) urls.add(message.iconImage!!)

            val prefs = AppPreferences.getInstance()
            val cacheMap = if (TextUtils.isEmpty(prefs.getMediaCache())) {
                HashMap<String, String>()
            } else {
                Gson().fromJson<MutableMap<String, String>>(String(Base64.decode(prefs.getMediaCache()!!, Base64.NO_WRAP)), LoaderStringMapType().type)
            }

            // Throws NullPointerException when no session is set, before any file is touched.
            AppController.instance.session!!
            val cacheRoot = File(App.instance!!.cacheDir, StringDecoder.decode(-237058093401572933L))
            val missing = HashMap<String, Boolean>()
            for (key in urls) {
                // A URL counts as cached only if it has a map entry and that file still exists
                // under cacheRoot; a deleted file makes it missing again.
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
            // With every URL cached, or none listed, onSuccess is posted to the main thread
            // instead of being called directly.
            if (missing.isEmpty()) {
                Handler(Looper.getMainLooper()).post { onSuccess.call(cacheMap) }
                return
            }
            for (url in missing.keys) {
                // Starts one download per missing URL, and every subscriber shares the same
                // missing map.
                Utils.Holder.getService(url).subscribe(CacheSaveSubscriber(url, missing, onSuccess, onError))
            }
        }

        fun clearCache() {
            StringDecoder.decode(-237057608070268485L)
            AppController.instance.session!!
            val cacheRoot = File(App.instance!!.cacheDir, StringDecoder.decode(-237057642430006853L))
            // listFiles returns null when the directory is absent, which is treated as nothing to
            // delete.
            for (f in cacheRoot.listFiles() ?: emptyArray()) {
                f.delete()
            }
            val prefs = AppPreferences.getInstance()
            prefs.sixthStringPref.setValue(prefs, AppPreferences.propertyDelegates[6], StringDecoder.decode(-237057715444450885L))
        }

        class LoaderStringMapType : TypeToken<MutableMap<String, String>>()
        class MessageMapType : TypeToken<MutableMap<String, PlatformMessage>>()
    }
}
