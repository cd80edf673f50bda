package datatransport.provider;

import datatransport.di.Provider;

/** Provides a new {@link AdEventLogger} on each call. */
public final class FactoryProvider implements Provider {
    @Override
    public final Object get() {
        // Not cached: every get() call builds a separate AdEventLogger instance.
        return new AdEventLogger();
    }

    public static final class Holder {
        public static final FactoryProvider INSTANCE = new FactoryProvider();
    }
}
