package datatransport.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import ad.quota.ResultMapper;
import locking.CacheLock;
import metrics.DefaultHttpRequest;
import metrics.HttpRequest;
import providers.Provider;
import store.StorageClient;
import upload.HttpRequester;

/** The event storage of the transport runtime, over the storage client and the event database. */
public final class DataMapping {
    public static final CacheLock CACHE_LOCK = new CacheLock();

    public final StorageClient storageClient;
    public final Provider databaseProvider;
    /** Wall-clock time, for the time of the last metrics upload. */
    public final HttpRequester.Clock clock = System::currentTimeMillis;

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

    /** Adds count dropped events of the log source under the reason. */
    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase database = getDatabase();
        try {
            String[] args = {logSource, String.valueOf(reason.ordinal())};
            boolean recorded = (Boolean) readCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args),
                    ResultMapper.HAS_ROWS);
            if (recorded) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.ordinal()});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.ordinal());
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
        } finally {
            database.close();
        }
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
