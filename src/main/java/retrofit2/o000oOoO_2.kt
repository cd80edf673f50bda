/*
 * Bridges a Retrofit Callback to a suspended coroutine. A failure resumes it with the throwable,
 * and a response resumes it with the whole Response, including non-2xx responses.
 */
package retrofit2

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 获得响应同时，将continuation协程恢复
 */
class o000oOoO_2(
    @JvmField val OooO00o: CancellableContinuation<Any>,
) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        OooO00o.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        OooO00o.resume(response)
    }
}
