/*
 * Process-wide singleton that maps string paths to receivers: register stores a receiver,
 * replacing any earlier one on the same path, and route looks one up and calls it. The lookup
 * holds the lock but the call runs outside it, so a receiver may register others while it is
 * running.
 */
package com.melvalia.today.fun.statistics.route;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes a message to the receiver registered under its path. A path with no receiver is dropped.
 */
public final class Route {
    public static final Route INSTANCE = new Route();

    public interface Receiver {
        void receive(Context context, Bundle extras, Object message);
    }

    public final Map<String, Receiver> receivers = new HashMap<>();

    public static Route get() {
        return INSTANCE;
    }

    /**
     * A null receiver can be stored; route then treats that path as having no receiver.
     */
    public synchronized void register(String path, Receiver receiver) {
        receivers.put(path, receiver);
    }

    public void route(Context context, String path, Bundle extras, Object message) {
        Receiver receiver;
        synchronized (this) {
            receiver = receivers.get(path);
        }
        if (receiver != null) {
            // Runs on the caller's thread, after the lock is released.
            receiver.receive(context, extras, message);
        }
    }
}
