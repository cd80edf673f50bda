/*
 * Clears every recorded dropped-event row and stamps the global state with the current clock time
 * as the last metrics upload, returning null.
 */
package ad.quota;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

import datatransport.store.DataMapping;

public final class MetricsStateReset implements DataMapping.JsonMapper {
    public final DataMapping dataMapping;

    public MetricsStateReset(DataMapping dataMapping) {
        this.dataMapping = dataMapping;
    }

    @Override
    public final Object apply(Object obj) {
        DataMapping dataMapping = this.dataMapping;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(dataMapping);
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The time is concatenated into the SQL text, and the UPDATE has no WHERE clause, so every
        // row of global_log_event_state is set.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + dataMapping.clock.getTime()).execute();
        return null;
    }
}
