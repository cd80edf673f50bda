/*
 * Channel helpers: closeConsumed closes a channel with a cause that is always a
 * CancellationException or null. sendSafely first offers an element with trySend. When that
 * attempt fails, it falls back to running a SendCoroutine through CoroutineRunner.runSuspend and
 * returns that run's value.
 */
package coroutines.channels;

import java.util.concurrent.CancellationException;

import kotlin.PublishedApi;

import common.ChannelValue;

import coroutines.jobs.CoroutineRunner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelUtils {
    @PublishedApi
    public static final void closeConsumed(@NotNull ClosableChannel<?> channel, @Nullable Throwable error) {
        // A null error leaves the cause null, so close receives null; a CancellationException
        // error is reused as it is, and any other error is wrapped in a new CancellationException
        // whose cause is the original.
        CancellationException cause = null;
        if (error != null) {
            if (error instanceof CancellationException) {
                cause = (CancellationException) error;
            }
            if (cause == null) {
                cause = new CancellationException("Channel was consumed, consumer had failed");
                cause.initCause(error);
            }
        }
        channel.close(cause);
    }

    @NotNull
    public static final <E> Object sendSafely(@NotNull SuspendSendChannel<? super E> channel, E element) {
        try {
            Object result = channel.trySend(element);
            Object value;
            // Any result other than ChannelResult.Failed counts as sent and yields
            // ChannelValue.VALUE; only a failed attempt takes the suspend path.
            if (!(result instanceof ChannelResult.Failed)) {
                ChannelValue channelValue = (ChannelValue) result;
                value = ChannelValue.VALUE;
            } else {
                final ChannelResult runSuspend = (ChannelResult) CoroutineRunner.runSuspend(new SendCoroutine((SuspendSendChannel) channel, element, null));
                value = runSuspend.value;
            }
            return value;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
