/*
 * A property delegate that maps a nullable String property onto one SharedPreferences key, using a
 * caller-supplied default while the key is absent.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
    private val key: String,
    private val defaultValue: String?,
    private val preferences: SharedPreferences
) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return preferences.getString(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Putting null removes the key, so later reads return defaultValue again.
        preferences.edit().putString(key, value).apply()
    }
}
