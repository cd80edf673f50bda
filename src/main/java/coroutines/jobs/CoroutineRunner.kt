package coroutines.jobs

import coroutines.channels.SendCoroutine
import kotlinx.coroutines.runBlocking

/**
 * Runs a suspending send on the calling thread, blocking it until the send is done.
 */
object CoroutineRunner {
    @JvmStatic
    fun runSuspend(block: SendCoroutine): Any = runBlocking { block.invoke() }
}
