package scheduling;

import android.content.Context;

import inject.ContextHolder;
import providers.Provider;

/** Dispatches stored events; built from the context, the shared storage and the store factory. */
public final class EventDispatcher {
    public final ContextHolder<Context> contextHolder;
    public final Provider storage;
    public final EventStoreFactory storeFactory;

    public EventDispatcher(ContextHolder<Context> contextHolder, Provider storage, EventStoreFactory storeFactory) {
        this.contextHolder = contextHolder;
        this.storage = storage;
        this.storeFactory = storeFactory;
    }
}
