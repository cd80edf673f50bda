package disposables;

/**
 * A handle on a running subscription or scheduled task that can be cancelled once.
 */
public interface Subscription
{
    void dispose();

    boolean isDisposed();
}
