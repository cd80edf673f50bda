package datatransport.store;

/**
 * Holds the store settings {@link ClockProvider} reads; null until something sets it.
 */
public final class BrowserHost {
    public static StoreConfig eventInternal;
}
