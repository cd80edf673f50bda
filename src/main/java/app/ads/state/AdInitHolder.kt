/*
 * Holds one nullable static AdInitHolder reference that is visible to the JVM and starts out null.
 */
package app.ads.state

import app.ads.init.AdInitCallback

class AdInitHolder : AdInitCallback {
    companion object {
        @JvmField
        var instance: AdInitHolder? = null
    }
}
