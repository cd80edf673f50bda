package coroutines.channels

import common.ChannelValue
import kotlin.coroutines.Continuation

/**
 * Sends one element to a channel, waiting for room, and gives back the result of that send.
 */
class SendCoroutine(
    private val channel: SuspendSendChannel<Any?>,
    private val element: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) {
    suspend fun invoke(): ChannelResult {
        channel.send(element)
        return ChannelResult(ChannelValue.VALUE)
    }
}
