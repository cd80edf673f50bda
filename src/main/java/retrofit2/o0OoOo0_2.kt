/*
 * Suspends the caller, then rethrows error into it from a task on Dispatchers.Default. The throw
 * therefore happens only after that dispatch, never directly in the calling frame.
 */
@file:JvmName("o0OoOo0_2")

package retrofit2

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun OooO00o(error: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { con ->
        Dispatchers.Default.dispatch(con.context) {
            con.intercepted().resumeWithException(error)
        }
        COROUTINE_SUSPENDED
    }
}
