package app.ads.limit

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import com.melvalia.today.`fun`.adplatform.beans.AdMessage
import com.melvalia.today.`fun`.statistics.utils.AppConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import functions.StringCallback
import kotlin.jvm.JvmStatic
import app.prefs.AppPreferences
import ad.quota.AdQuotaManager
import app.state.AppController
import app.strings2.StringDecoder

/**
 * Ad frequency and quota logic.
 *
 * <p>Reads the per-page ad configuration and the per-page counters, all
 * stored in preferences as Base64-encoded JSON maps, and provides helper
 * methods to decide whether an ad can be shown.</p>
 */
object AdDisplayLimiter {

    /**
     * Increment the interval counter for this page by one and persist
     * back to storage.
     *
     * @param page Page identifier
     */
    @JvmStatic
    fun recordShown(page: String) {
        // IntervalCountSetter.instance receives the re-encoded blob.
        val prefs = AppPreferences.instance
        saveCount(prefs.fourthString, page, IntervalCountSetter.instance)
    }

    /**
     * Helper that deserializes JSON into a map of page to AdMessage.
     *
     * @param activity Calling activity
     * @param page     Page identifier
     * @return Deserialized AdMessage or null
     */
    @JvmStatic
    fun loadAdMessage(activity: Activity, page: String): AdMessage? {
        return try {
            // With no stored config, every page has no message, so null is returned without
            // parsing.
            if (TextUtils.isEmpty(AppPreferences.instance.firstString)) {
                val msg = StringDecoder.decode(-237049993093252677L)
                AppController.getInstance().session
                return null
            }
            val gson = Gson()
            val cipher = AppPreferences.instance.firstString
            // The config is Base64 JSON keyed by page. Bad Base64 or bad JSON is caught and yields
            // null, as does a page with no entry.
            val decoded = String(Base64.decode(cipher!!, Base64.NO_WRAP))
            val type = object : TypeToken<Map<String, AdMessage>>() {}.type
            val map: Map<String, AdMessage> = gson.fromJson(decoded, type)
            map[page]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Retrieve how many times this ad has been shown for a page.
     *
     * @param activity Calling activity
     * @param page     Identifier for the page
     * @return Count of displays
     */
    @JvmStatic
    fun getShownTimes(activity: Activity, page: String): Int {
        val prefs = AppPreferences.instance
        return readCount(prefs.fifthString, page)
    }

    /**
     * Parse a Base64 JSON blob into a map and return the count for a key.
     *
     * @param cipher Base64 encoded JSON string
     * @param page   Identifier
     * @return Counter value or 0 if missing/invalid
     */
    @JvmStatic
    fun readCount(cipher: String?, page: String): Int {
        // An empty or unreadable blob counts as 0.
        return try {
            if (TextUtils.isEmpty(cipher)) {
                0
            } else {
                val gson = Gson()
                val decoded = String(Base64.decode(cipher!!, Base64.NO_WRAP))
                val type = object : TypeToken<Map<String, Int>>() {}.type
                val map: Map<String, Int> = gson.fromJson(decoded, type)
                map[page] ?: 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Record that an ad was shown on a page. On the first day, while the
     * first-times threshold is not reached, only the first-day counter is
     * increased; otherwise the interval counter is increased.
     *
     * @param activity Activity requesting the show
     * @param page     Page identifier
     */
    @JvmStatic
    fun tryShowAd(activity: Activity?, page: String?) {
        if (activity == null || page == null) return
        // On day 0, shows are counted in firstShownCounts until that count reaches firstTimes.
        // After that, or on later days, the interval counter advances. With firstTimes 2, the
        // first two go to firstShownCounts and the third to the interval counter.
        if (AppConfig.elapsedDays == 0L) {
            val message = loadAdMessage(activity, page)
            val shown = getShownTimes(activity, page)
            if (message == null || shown < message.firstTimes) {
                val prefs = AppPreferences.instance
                saveCount(prefs.fifthString, page, AdCacheSetter.instance)
                StringDecoder.decode(-237050418295014981L)
                StringDecoder.decode(-237050439769851461L)
                AppController.getInstance().session
                return
            }
            recordShown(page)
            StringDecoder.decode(-237050478424557125L)
            StringDecoder.decode(-237050499899393605L)
            AppController.getInstance().session
        } else {
            recordShown(page)
            StringDecoder.decode(-237050529964164677L)
            StringDecoder.decode(-237050551439001157L)
            AppController.getInstance().session
        }
    }

    /**
     * Get how many times an ad has been shown today.
     *
     * @param activity Calling activity
     * @param page     Identifier
     * @return Count for today
     */
    @JvmStatic
    fun getDayShownTimes(activity: Activity, page: String): Int {
        val prefs = AppPreferences.instance
        // Bad Base64 or JSON throws from here. Inside hasAvailableAds the catch turns it into
        // false.
        if (TextUtils.isEmpty(prefs.secondString)) return 0
        val gson = Gson()
        val cipher = AppPreferences.instance.secondString
        val decoded = String(Base64.decode(cipher!!, Base64.NO_WRAP))
        val type = object : TypeToken<Map<String, Int>>() {}.type
        val map: Map<String, Int> = gson.fromJson(decoded, type)
        return map[page] ?: 0
    }

    /**
     * Check whether an ad can be displayed based on several criteria.
     *
     * @param activity Calling activity
     * @param page     Identifier
     * @return True if we may show the ad
     */
    @JvmStatic
    fun canShowAd(activity: Activity, page: String): Boolean {
        return try {
            // First ensure there are available ads
            if (!hasAvailableAds(activity, page)) return false
            val message = loadAdMessage(activity, page) ?: return false
            // If this is the first day and the shown times are below the first limit, deny
            if (AppConfig.elapsedDays == 0L && getShownTimes(activity, page) < message.firstTimes) {
                StringDecoder.decode(-237050328100701765L)
                message.firstTimes
                AppController.getInstance().session
                return false
            }
            // Then check the interval counter
            val msg = StringDecoder.decode(-237050641633314373L)
            val msg2 = StringDecoder.decode(-237050680288020037L)
            val prefs = AppPreferences.instance
            val intervalCount = readCount(prefs.fourthString, page)
            // Allows a show only when the count is a multiple of intervalTimes + 1. With
            // intervalTimes 2, counts 0, 3 and 6 pass, while 1, 2, 4 and 5 are refused. An
            // intervalTimes of -1 makes the divisor zero; the exception is caught and false is
            // returned.
            if (intervalCount % (message.intervalTimes + 1) != 0) {
                StringDecoder.decode(-237050371050374725L)
                message.intervalTimes
                val remainder = intervalCount % (message.intervalTimes + 1)
                AppController.getInstance().session
                return false
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Determine whether there are any ads configured for the given page.
     *
     * @param activity Calling activity
     * @param page     Identifier
     * @return True if ads exist and allowed
     */
    @JvmStatic
    fun hasAvailableAds(activity: Activity, page: String): Boolean {
        // This call runs outside the try, so anything it throws reaches the caller.
        AdQuotaManager.resetIfNewDay()
        return try {
            val message = loadAdMessage(activity, page) ?: run {
                val sb = StringBuilder().append(page)
                sb.append(StringDecoder.decode(-237049743985149509L))
                val session = AppController.getInstance().session
                return false
            }
            if (message.ads.isEmpty()) {
                val sb = StringBuilder().append(page)
                sb.append(StringDecoder.decode(-237049791229789765L))
                AppController.getInstance().session
                return false
            }
            // Check whether no ad has an id
            val allInvalid = message.ads.all { adItem -> TextUtils.isEmpty(adItem.adid) }
            if (allInvalid) {
                val sb = StringBuilder().append(page)
                sb.append(StringDecoder.decode(-237049829884495429L))
                AppController.getInstance().session
                return false
            }
            val dayTimes = getDayShownTimes(activity, page)
            // The cap is reached at dayMaxTimes shows, so a dayMaxTimes of 0 always refuses.
            if (dayTimes >= message.dayMaxTimes) {
                val sb = StringBuilder().append(page)
                sb.append(StringDecoder.decode(-237049872834168389L))
                AppController.getInstance().session
                return false
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Update a counter in a Base64‑encoded JSON blob and invoke a callback
     * with the updated string.
     *
     * @param cipher   Existing Base64 string
     * @param page     Identifier of counter
     * @param callback Callback invoked with new Base64 string
     */
    @JvmStatic
    fun saveCount(cipher: String?, page: String, callback: StringCallback) {
        AdQuotaManager.resetIfNewDay()
        // An empty blob starts a new map. Decode or parse errors are not caught here.
        val map: MutableMap<String, Int> = if (TextUtils.isEmpty(cipher)) HashMap() else {
            val gson = Gson()
            val decoded = String(Base64.decode(cipher!!, Base64.NO_WRAP))
            val type = CountMapType().type
            gson.fromJson(decoded, type)
        }
        val current = map[page] ?: 0
        // For example, {"home":4} becomes {"home":5}. The map is re-encoded as UTF-8 Base64
        // without wraps, matching the decoding, and is stored only through the callback.
        map[page] = current + 1
        val out = Gson().toJson(map)
        val encoded = Base64.encodeToString(out.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        callback.invoke(encoded)
    }

    /**
     * Convert dp to pixels.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        // toInt() truncates the result. At density 1.5, 3 dp gives 4.5, which becomes 4 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }
}
