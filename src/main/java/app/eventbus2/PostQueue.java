/*
 * Both ends are guarded by the queue's own lock, so posters on several threads can enqueue and
 * poll at once; poll never blocks and returns null when the queue is empty.
 */
package app.eventbus2;

/**
 * First-in first-out queue of pending posts, linked through PendingPost.next. Adding wakes any
 * thread waiting on the queue.
 */
@SuppressWarnings("ALL")
public final class PostQueue {
    public PendingPost head;
    public PendingPost tail;

    public synchronized void enqueue(PendingPost pendingPost) {
        if (pendingPost == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        if (tail != null) {
            tail.next = pendingPost;
            tail = pendingPost;
        } else if (head == null) {
            head = tail = pendingPost;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    public synchronized PendingPost poll() {
        PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            // Clearing tail when the last post leaves restores the both-null empty state that
            // enqueue checks.
            if (head == null) {
                tail = null;
            }
        }
        return pendingPost;
    }
}
