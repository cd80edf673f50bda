package database;

import android.content.Context;

import inject.ContextHolder;
import providers.Provider;

/** Hands out the application context the event database lives in. */
public final class DatabaseProvider implements Provider<Context> {
    public final ContextHolder<Context> contextHolder;

    public DatabaseProvider(ContextHolder<Context> contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public Context get() {
        return contextHolder.get();
    }
}
