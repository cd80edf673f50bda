/*
 * Small helpers over the Job held in a CoroutineContext: cancel it if present, or throw its
 * cancellation exception once it is no longer active. A context without a Job passes through both
 * unchanged.
 */
package coroutines.jobs;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CoroutineUtils {
    public static Continuation createEmptyContinuation() {
        return new EmptyContext(null);
    }

    public static void cancelCurrentJob(CoroutineContext context) {
        final Job job = context.get(Job.Key.KEY);
        if (job != null) {
            job.cancel(null);
        }
    }

    public static final void ensureActiveFromContext(@NotNull CoroutineContext context) {
        // The value is read but not used.
        int STATE_FLAGS = Job.STATE_FLAGS;
        Job job = context.get(Job.Key.KEY);
        if (job != null) {
            ensureJobActive(job);
        }
    }

    /**
     * Throws the Job's own cancellation exception rather than a new one, so the caller sees the
     * Job's recorded cause.
     */
    public static final void ensureJobActive(@NotNull Job job) {
        if (!job.isActive()) {
            throw job.getCancellationException();
        }
    }
}
