package app.eventbus2;

import java.lang.reflect.Method;

/**
 * The receiver a pending post is delivered to; PendingPost keeps it next to the event. The bus
 * delivers by calling method on subscriber with the event as its one argument.
 */
public final class Subscription {
    public final Object subscriber;
    public final Method method;

    public Subscription(Object subscriber, Method method) {
        this.subscriber = subscriber;
        this.method = method;
    }
}
