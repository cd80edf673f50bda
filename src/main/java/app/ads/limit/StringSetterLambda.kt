/*
 * A (String) -> Unit that saves its argument as AppPreferences.instance.fourthString.
 */
package app.ads.limit

import app.prefs.AppPreferences

object StringSetterLambda : (String) -> Unit {
    override fun invoke(value: String) {
        AppPreferences.instance.fourthString = value
    }
}
