package coroutines.jobs;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

/**
 * A cancellable piece of work, kept in a coroutine context under Job.Key.KEY.
 */
public interface Job extends CoroutineContext.Element {
    /** No state flags are set. */
    int STATE_FLAGS = 0;

    boolean isActive();

    CancellationException getCancellationException();

    void cancel(CancellationException cause);

    final class Key implements CoroutineContext.Key<Job> {
        public static final Key KEY = new Key();

        private Key() {
        }
    }
}
