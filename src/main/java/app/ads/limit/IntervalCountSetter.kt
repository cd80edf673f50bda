package app.ads.limit

import functions.StringCallback
import kotlin.jvm.internal.Lambda
import app.prefs.AppPreferences

/**
 * Stores the updated interval counter string in the preferences.
 */
class IntervalCountSetter : Lambda<Any?>(1), StringCallback {
    /**
     * A non-String value throws. The whole interval counter blob is replaced.
     */
    override fun invoke(value: Any?): Any? {
        val prefs = AppPreferences.instance
        prefs.fourthString = value as String
        return Unit
    }

    companion object {
        /** Singleton instance. */
        @JvmField
        val instance: IntervalCountSetter = IntervalCountSetter()
    }
}
