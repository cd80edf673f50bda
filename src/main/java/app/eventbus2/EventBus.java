package app.eventbus2;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;

/**
 * The bus behind AsyncPoster and BackgroundPoster: the posters run on its executor and hand each
 * pending post back to invokeSubscriber, which delivers the event to its subscription.
 */
@SuppressWarnings("ALL")
public final class EventBus {
    public final ExecutorService executorService;
    public final EventLogger logger;

    public EventBus(ExecutorService executorService, EventLogger logger) {
        this.executorService = executorService;
        this.logger = logger;
    }

    /**
     * Takes the event and subscription out of the pending post and returns the post to the pool
     * before delivering, so obtain can reuse it. A subscriber method that throws is logged and
     * does not stop the poster that called this.
     */
    public void invokeSubscriber(PendingPost pendingPost) {
        Object event = pendingPost.event;
        Subscription subscription = pendingPost.subscription;
        pendingPost.event = null;
        pendingPost.subscription = null;
        pendingPost.next = null;
        synchronized (PendingPost.pool) {
            PendingPost.pool.add(pendingPost);
        }
        try {
            subscription.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            logger.logWithThrowable(Level.SEVERE, "Could not dispatch event: " + event.getClass()
                    + " to subscribing class " + subscription.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
