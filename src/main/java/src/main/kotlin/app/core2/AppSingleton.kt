package app.core2

import kotlin.LazyThreadSafetyMode

class AppSingleton {

    @JvmField
    var mEnabled: Boolean = true

    companion object Accessor {
        @JvmField
        val lazyInstance: Lazy<AppSingleton> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppSingleton() }

        fun getInstance(): AppSingleton {
            return lazyInstance.value
        }
    }
}
