/*
 * Deletes every stored event whose timestamp is older than a fixed cutoff. It first passes a
 * per-transport count of those rows to a MultiCallbackHandler built from the DataMapping, then
 * returns how many rows were deleted.
 */
package ad.quota;

import app.handlers.MultiCallbackHandler;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

import datatransport.store.DataMapping;

public final class EventCleaner implements DataMapping.JsonMapper {
    public final DataMapping dataMapping;
    public final long cutoff;

    public EventCleaner(DataMapping dataMapping, long cutoff) {
        this.dataMapping = dataMapping;
        this.cutoff = cutoff;
    }

    @Override
    public final Object apply(Object obj) {
        DataMapping dataMapping = this.dataMapping;
        long cutoff = this.cutoff;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(dataMapping);
        // The same bound argument feeds both the count query and the delete, so both select rows
        // by the identical condition.
        String[] args = {String.valueOf(cutoff)};
        DataMapping.readCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new MultiCallbackHandler(dataMapping));
        return Integer.valueOf(database.delete("events", "timestamp_ms < ?", args));
    }
}
