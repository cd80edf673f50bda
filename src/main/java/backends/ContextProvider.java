package backends;

import android.content.Context;

import inject.ContextHolder;
import providers.Provider;

/** Hands out the application context the backends work in, with their metadata beside it. */
public final class ContextProvider implements Provider<Context> {
    public final ContextHolder<Context> contextHolder;
    public final MetadataProvider metadataProvider;

    public ContextProvider(ContextHolder<Context> contextHolder, MetadataProvider metadataProvider) {
        this.contextHolder = contextHolder;
        this.metadataProvider = metadataProvider;
    }

    @Override
    public Context get() {
        return contextHolder.get();
    }
}
