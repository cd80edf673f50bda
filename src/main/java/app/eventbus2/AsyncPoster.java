/*
 * Runs each event delivery as its own executor task. enqueue draws a pooled PendingPost, adds it
 * to this poster's queue and submits the poster to the bus's executor, and each run takes one post
 * and passes it to the bus for invocation.
 */
package app.eventbus2;

/**
 * Posts events in background. Executed in {@link java.util.concurrent.ExecutorService} in {@link EventBus}
 *
 */
@SuppressWarnings("ALL")
public final class AsyncPoster implements Runnable {

    public final PostQueue queue;
    public final EventBus eventBus;

    @SuppressWarnings("all")
    public AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PostQueue();
    }

    public final void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        queue.enqueue(pendingPost);
        // Each enqueue submits one task for the one post it added, which is why run treats an
        // empty queue as an error.
        eventBus.executorService.execute(this);
    }

    @Override
    public final void run() {
        PendingPost pendingPost = queue.poll();
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        eventBus.invokeSubscriber(pendingPost);
    }
}
