/*
 * Holds what an upload needs, as given to the constructor: the executor provider, the context
 * provider, the event dispatcher, and the storage and guard providers. The shown code only stores
 * them.
 */
package scheduling;

import java.util.concurrent.Executor;

import providers.Provider;

/** Schedules uploads of the stored events on the background executor. */
public final class UploadScheduler {
    public final Provider<Executor> executor;
    public final Provider contextProvider;
    public final EventDispatcher dispatcher;
    public final Provider storage;
    public final Provider guard;

    public UploadScheduler(Provider<Executor> executor, Provider contextProvider, EventDispatcher dispatcher,
            Provider storage, Provider guard) {
        this.executor = executor;
        this.contextProvider = contextProvider;
        this.dispatcher = dispatcher;
        this.storage = storage;
        this.guard = guard;
    }
}
