package datatransport.store;

import locking.CacheLock;
import providers.Provider;
import store.StorageClient;

/** The event storage of the transport runtime, over the storage client and the event database. */
public final class DataMapping {
    public static final CacheLock CACHE_LOCK = new CacheLock();

    public final StorageClient storageClient;
    public final Provider databaseProvider;

    public DataMapping(StorageClient storageClient, Provider databaseProvider) {
        this.storageClient = storageClient;
        this.databaseProvider = databaseProvider;
    }

    /** A step of the store's work: maps its input (a cursor, a database, a value) to a result. */
    public interface JsonMapper {
        Object apply(Object input);
    }
}
