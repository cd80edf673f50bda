/*
 * Exposes seven values of one private SharedPreferences file as plain properties. Each property is
 * delegated to a StringPreference or LongPreference, which reads the file on every get and writes
 * asynchronously on every set. The file name, keys and string defaults come from
 * StringDecoder.decode when an instance is constructed. One lazily created instance, built from
 * App.instance, is shared across the process.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.strings2.StringDecoder
import com.melvalia.today.`fun`.App

class AppPreferences(context: Context) {
    /**
     * All seven delegates share this one SharedPreferences object.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        StringDecoder.decode(-237051517806642757L), Context.MODE_PRIVATE)

    /**
     * Each StringPreference gets a key and a default that is returned while that key is absent.
     */
    private val firstStringPref = StringPreference(StringDecoder.decode(-237051814159386181L), StringDecoder.decode(-237051874288928325L), prefs)
    private val secondStringPref = StringPreference(StringDecoder.decode(-237051878583895621L), StringDecoder.decode(-237051938713437765L), prefs)
    private val longPref = LongPreference(StringDecoder.decode(-237051943008405061L), prefs)
    private val thirdStringPref = StringPreference(StringDecoder.decode(-237052011727881797L), StringDecoder.decode(-237052080447358533L), prefs)
    private val fourthStringPref = StringPreference(StringDecoder.decode(-237052084742325829L), StringDecoder.decode(-237052166346704453L), prefs)
    private val fifthStringPref = StringPreference(StringDecoder.decode(-237052170641671749L), StringDecoder.decode(-237052278015854149L), prefs)
    private val sixthStringPref = StringPreference(StringDecoder.decode(-237052282310821445L), StringDecoder.decode(-237052385390036549L), prefs)

    /**
     * This class keeps no cache, so every read goes straight to SharedPreferences.
     */
    var firstString: String? by firstStringPref
    var secondString: String? by secondStringPref
    var longValue: Long by longPref
    var thirdString: String? by thirdStringPref
    var fourthString: String? by fourthStringPref
    var fifthString: String? by fifthStringPref
    var sixthString: String? by sixthStringPref

    companion object {
        /**
         * The SYNCHRONIZED lazy builds the instance once, even on concurrent first access. It
         * needs App.instance to be non-null at that moment.
         */
        val instance: AppPreferences by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppPreferences(App.instance!!)
        }
    }
}
