package datatransport.store;

/** The store's settings object that {@link ClockProvider} hands out. */
public final class StoreConfig {
}
