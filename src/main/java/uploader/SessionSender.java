/*
 * Keeps the executor, storage and guard providers and an event dispatcher used for sending
 * recorded session events; the constructor only stores the four references.
 */
package uploader;

import java.util.concurrent.Executor;

import providers.Provider;
import scheduling.EventDispatcher;

/** Sends the recorded events of a session on the background executor. */
public final class SessionSender {
    public final Provider<Executor> executor;
    public final Provider storage;
    public final EventDispatcher dispatcher;
    public final Provider guard;

    public SessionSender(Provider<Executor> executor, Provider storage, EventDispatcher dispatcher, Provider guard) {
        this.executor = executor;
        this.storage = storage;
        this.dispatcher = dispatcher;
        this.guard = guard;
    }
}
