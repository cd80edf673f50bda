/*
 * Holds the seven collaborators that session recording is built from: a context holder, five
 * providers (one typed as an Executor provider) and an event dispatcher. The constructor stores
 * each argument unchanged in a public final field and does nothing else.
 */
package uploader;

import android.content.Context;

import java.util.concurrent.Executor;

import inject.ContextHolder;
import providers.Provider;
import scheduling.EventDispatcher;

/** Records the events of a session into the shared storage. */
public final class SessionRecorder {
    public final ContextHolder<Context> contextHolder;
    public final Provider contextProvider;
    public final Provider storage;
    public final EventDispatcher dispatcher;
    public final Provider<Executor> executor;
    public final Provider guard;
    public final Provider clientHealth;

    /**
     * Arguments are stored with no null checks, so a null argument shows up only when its field is
     * later read.
     */
    public SessionRecorder(ContextHolder<Context> contextHolder, Provider contextProvider, Provider storage,
            EventDispatcher dispatcher, Provider<Executor> executor, Provider guard, Provider clientHealth) {
        this.contextHolder = contextHolder;
        this.contextProvider = contextProvider;
        this.storage = storage;
        this.dispatcher = dispatcher;
        this.executor = executor;
        this.guard = guard;
        this.clientHealth = clientHealth;
    }
}
