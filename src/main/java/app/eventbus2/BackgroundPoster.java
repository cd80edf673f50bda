/*
 * Delivers events one after another on a single executor task that drains its own queue. enqueue
 * and run share the running flag under this object's lock, so a post either lands while a loop is
 * still draining or starts a new loop. The loop waits up to a second for more posts before it
 * stops.
 */
package app.eventbus2;

import java.util.logging.Level;

/**
 * Posts events in background.
 */
@SuppressWarnings("ALL")
public final class BackgroundPoster implements Runnable {

    public final PostQueue queue;
    public final EventBus eventBus;

    public volatile boolean running;

    public BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PostQueue();
    }

    public final void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            // Only the caller that finds running false submits the task, so at most one drain loop
            // is started per idle period.
            if (!running) {
                running = true;
                eventBus.executorService.execute(this);
            }
        }
    }

    @Override
    public final void run() {
        try {
            try {
                while (true) {
                    PendingPost pendingPost;
                    synchronized (queue) {
                        // Wait up to one second for a post to arrive
                        if (queue.head == null) {
                            // wait must be called while holding the queue's monitor. It returns
                            // after at most 1000 ms even if nothing wakes it.
                            queue.wait(1000);
                        }
                        pendingPost = queue.poll();
                    }
                    if (pendingPost == null) {
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                running = false;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                eventBus.logger.logWithThrowable(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            // Also clears the flag after an interrupt, so the next enqueue can start a fresh loop.
            running = false;
        }
    }
}
