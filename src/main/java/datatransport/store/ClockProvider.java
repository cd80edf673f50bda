/*
 * Supplies the static BrowserHost.eventInternal config to the dependency graph and refuses to
 * return null.
 */
package datatransport.store;

import datatransport.di.Provider;

/** Provides {@link BrowserHost#eventInternal}. */
public final class ClockProvider implements Provider {
    @Override
    public final Object get() {
        StoreConfig storeConfig = BrowserHost.eventInternal;
        if (storeConfig != null) {
            return storeConfig;
        }
        // Thrown when the static is still unset, so it must be assigned before get is called.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class Holder {
        public static final ClockProvider INSTANCE = new ClockProvider();
    }
}
