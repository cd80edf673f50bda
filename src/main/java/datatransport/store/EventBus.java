package datatransport.store;

import android.database.sqlite.SQLiteDatabase;

/**
 * The event store's schema: its name, the value {@link SchemaProvider} hands out, and the
 * migrations that move a database from one version to the next.
 */
public final class EventBus {
    public static final String SCHEMA = "events";
    public static Object schema;

    /** One step of the schema: changes a database of the previous version into this one. */
    public interface Migration {
        void upgrade(SQLiteDatabase database);
    }
}
