package coroutines.channels

/**
 * A channel elements can be sent to: at once with trySend, or by waiting for room with send.
 */
interface SuspendSendChannel<in E> : ClosableChannel<@UnsafeVariance E> {
    /** Returns common.ChannelValue.VALUE when the element went in, or a ChannelResult.Failed. */
    fun trySend(element: E): Any

    suspend fun send(element: E)
}
