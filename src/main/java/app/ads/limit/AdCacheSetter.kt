package app.ads.limit

import functions.StringCallback
import kotlin.jvm.internal.Lambda
import app.prefs.AppPreferences

/**
 * Stores the updated first-day counter string in the preferences.
 */
class AdCacheSetter : Lambda<Any?>(1), StringCallback {
    /**
     * A non-String value throws. The whole firstShownCounts blob is replaced.
     */
    override fun invoke(value: Any?): Any? {
        val prefs = AppPreferences.instance
        prefs.fifthString = value as String
        return Unit
    }

    companion object {
        /** Singleton instance. */
        @JvmField
        val instance: AdCacheSetter = AdCacheSetter()
    }
}
