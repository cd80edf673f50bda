package com.melvalia.today.`fun`.statistics.utils

import app.helper.PreferenceStore
import com.melvalia.today.`fun`.statistics.repository.beans.SenseStatus
import java.util.concurrent.TimeUnit

/**
 * Settings from the remote config that TranslateUpdate writes besides NetworkConfig, and the time
 * of the first launch.
 */
object AppConfig {
    private const val KEY_FIRST_ENTER_LOCAL_TIME_MILLIS = "KEY_FIRST_ENTER_LOCAL_TIME_MILLIS"

    /**
     * Per-page ad percentages, keyed by page.
     */
    @JvmField
    var senseConfig: Map<String, @JvmSuppressWildcards SenseStatus>? = null

    /**
     * Chance out of 10 that MobileFuse native ads take the full-screen form.
     */
    @JvmField
    var fl_type_rate = 5

    /**
     * 1 preloads the full-screen ad when the open ad is requested.
     */
    @JvmField
    var fl_config = 0

    @JvmField
    var fl_rate = 0

    @JvmField
    var cln_size = 0

    @JvmField
    var cln_ad_close = 0

    /**
     * Two ','-separated numbers, split into tmp_time and tmp_dt.
     */
    @JvmField
    var rec_config: String? = ""

    @JvmField
    var tmp_time = 0

    @JvmField
    var tmp_dt = 0

    @JvmField
    var nt_addon: String? = ""

    /**
     * Time of the first launch in milliseconds. The first call stores the current time.
     */
    @JvmStatic
    fun getFirstLaunchTime(): Long {
        val store = PreferenceStore.getInstance()
        var time = store.getLong(KEY_FIRST_ENTER_LOCAL_TIME_MILLIS, 0L)
        if (time == 0L) {
            time = System.currentTimeMillis()
            store.putLong(KEY_FIRST_ENTER_LOCAL_TIME_MILLIS, time)
        }
        return time
    }

    /**
     * Whole days since the first launch; 0 on the day of the first launch.
     */
    @JvmStatic
    val elapsedDays: Long
        get() = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - getFirstLaunchTime())
}
