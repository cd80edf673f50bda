package store;

import android.content.Context;

import inject.ContextHolder;

/** The application context the event storage is opened in. */
public final class StorageClient {
    public final ContextHolder<Context> contextHolder;

    public StorageClient(ContextHolder<Context> contextHolder) {
        this.contextHolder = contextHolder;
    }
}
