/*
 * Migration step that adds a payload_encoding text column to the events table, so existing rows
 * hold NULL in it.
 */
package ad.quota;

import android.database.sqlite.SQLiteDatabase;

import datatransport.store.EventBus;

public final class PayloadColumnMigration implements EventBus.Migration {
    public static final PayloadColumnMigration INSTANCE = new PayloadColumnMigration();

    @Override
    public final void upgrade(SQLiteDatabase database) {
        String schema = EventBus.SCHEMA;
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
