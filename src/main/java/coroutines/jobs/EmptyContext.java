package coroutines.jobs;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation that ignores its result; without a context of its own it runs in the empty one.
 */
public final class EmptyContext implements Continuation<Object> {
    private final CoroutineContext context;

    public EmptyContext(CoroutineContext context) {
        this.context = context != null ? context : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
