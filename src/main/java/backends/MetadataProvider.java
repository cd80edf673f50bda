package backends;

import android.content.Context;

import inject.ContextHolder;

/** The application context the backends read their metadata from. */
public final class MetadataProvider {
    public final ContextHolder<Context> contextHolder;

    public MetadataProvider(ContextHolder<Context> contextHolder) {
        this.contextHolder = contextHolder;
    }
}
