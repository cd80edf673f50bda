package store;

import datatransport.store.DataMapping;
import providers.Provider;

/**
 * Hands out the event storage, built from the storage client and the database; the caller wraps it
 * so every consumer shares one.
 */
public final class NullChecks implements Provider<DataMapping> {
    public final StorageClient storageClient;
    public final Provider databaseProvider;

    public NullChecks(StorageClient storageClient, Provider databaseProvider) {
        this.storageClient = storageClient;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public DataMapping get() {
        return new DataMapping(storageClient, databaseProvider);
    }
}
