package coroutines.jobs;

/**
 * A continuation CoroutineUtils hands out.
 */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
