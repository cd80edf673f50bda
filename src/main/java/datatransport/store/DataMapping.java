package datatransport.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import locking.CacheLock;
import metrics.DefaultHttpRequest;
import metrics.HttpRequest;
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

    /** The event database, in the context the database provider hands out. */
    public SQLiteDatabase getDatabase() {
        return ((Context) databaseProvider.get()).openOrCreateDatabase(EventBus.SCHEMA, Context.MODE_PRIVATE, null);
    }

    /** The stored id of the request's transport context, or null when it has none. */
    public Long queryRequestId(SQLiteDatabase database, HttpRequest request) {
        DefaultHttpRequest stored = (DefaultHttpRequest) request;
        return (Long) readCursor(database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{stored.topic, String.valueOf(stored.priority.ordinal())}),
                cursor -> ((Cursor) cursor).moveToNext() ? Long.valueOf(((Cursor) cursor).getLong(0)) : null);
    }

    /** Maps the cursor and closes it. */
    public static Object readCursor(Cursor cursor, JsonMapper mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A step of the store's work: maps its input (a cursor, a database, a value) to a result. */
    public interface JsonMapper {
        Object apply(Object input);
    }
}
