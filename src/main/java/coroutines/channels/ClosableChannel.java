package coroutines.channels;

/**
 * A channel that can be closed, optionally with the cause that ended it.
 */
public interface ClosableChannel<E> {
    boolean close(Throwable cause);
}
