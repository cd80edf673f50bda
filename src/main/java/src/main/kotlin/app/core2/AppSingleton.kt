package app.core2

import android.content.Context
import kotlin.LazyThreadSafetyMode

class AppSingleton {

    @JvmField
    var mEnabled: Boolean = true

    /** The application context, set by App when it starts. */
    @JvmField
    var context: Context? = null

    companion object Accessor {
        @JvmField
        val lazyInstance: Lazy<AppSingleton> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppSingleton() }

        @JvmStatic
        fun getInstance(): AppSingleton {
            return lazyInstance.value
        }
    }
}
