package app.eventbus2;

/**
 * The receiver a pending post is delivered to; PendingPost keeps it next to the event.
 */
public final class Subscription {
}
