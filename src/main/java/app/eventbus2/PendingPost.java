/*
 * Holds one event and its target subscription while the event waits for delivery. obtain reuses
 * the last object in the shared pool when one is there and allocates otherwise. The next field
 * links posts into a chain.
 */
package app.eventbus2;

import java.util.ArrayList;

/**
 * Pooled holder of an event waiting to be delivered to a subscription.
 */
@SuppressWarnings("ALL")
public final class PendingPost {
    public Object event;
    public Subscription subscription;
    public PendingPost next;
    public static final ArrayList pool = new ArrayList<PendingPost>();

    public PendingPost(Object event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    public static PendingPost obtain(Subscription subscription, Object event) {
        synchronized (pool) {
            // The pool is locked, so taking its size and removing the last element act as one step
            // between threads.
            int size = pool.size();
            if (size > 0) {
                PendingPost pendingPost = (PendingPost) pool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                // A reused post must not keep a link to the chain it was in before.
                pendingPost.next = null;
                return pendingPost;
            }
        }
        return new PendingPost(event, subscription);
    }

}
