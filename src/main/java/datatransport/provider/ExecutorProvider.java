package datatransport.provider;

import datatransport.di.Provider;

/** Provides a new {@link AdCallback} on each call. */
public final class ExecutorProvider implements Provider {
    @Override
    public final Object get() {
        // Not cached: every get() call builds a separate AdCallback instance.
        return new AdCallback();
    }

    public static final class Holder {
        public static final ExecutorProvider INSTANCE = new ExecutorProvider();
    }
}
