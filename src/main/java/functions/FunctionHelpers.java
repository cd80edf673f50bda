/*
 * Holds two shared callbacks that do nothing, a Runnable and a consumer of subscriptions, each a
 * single stateless instance any subscriber can pass in place of a handler.
 */
package functions;

import consumers.Consumer2;

import disposables.Subscription;

/**
 * Shared no-op callbacks for subscribers that leave a signal unhandled.
 */
public final class FunctionHelpers
{
    public static final EmptyAction EMPTY_ACTION = new EmptyAction();

    /**
     * The consumer ignores the subscription it is handed, so it neither keeps nor disposes it.
     */
    public static final Consumer2<Subscription> EMPTY_CONSUMER = new EmptyConsumer();

    private FunctionHelpers() {
    }

    public static final class EmptyAction implements Runnable
    {
        @Override
        public void run() {
        }
    }

    static final class EmptyConsumer implements Consumer2<Subscription>
    {
        @Override
        public void accept(Subscription subscription) {
        }
    }
}
