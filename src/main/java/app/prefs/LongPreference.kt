/*
 * A property delegate that maps a Long property onto one SharedPreferences key, returning 0 when
 * the key is absent.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(
    private val key: String,
    private val preferences: SharedPreferences
) : ReadWriteProperty<Any, Long> {

    private val defaultValue: Long = 0L

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        return preferences.getLong(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        // apply updates memory at once and writes to disk later, so an immediate getValue already
        // sees the new value.
        preferences.edit().putLong(key, value).apply()
    }
}
