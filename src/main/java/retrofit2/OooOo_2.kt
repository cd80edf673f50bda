/*
 * Cancels the held Call when invoked; the Throwable cause is ignored.
 */
package retrofit2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * 取消函数
 */
class OooOo_2(@JvmField val OooO: Call<*>) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        OooO.cancel()
    }
}
