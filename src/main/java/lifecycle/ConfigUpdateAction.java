package lifecycle;

import android.content.Context;

import app.database.StatDatabase;
import app.statistics.StatRecord;

import com.melvalia.today.fun.statistics.utils.action.Action1;

import java.io.InputStream;
import java.util.List;

/**
 * Success callback of a statistics upload: the records that were sent are deleted from the local
 * store.
 */
public final class ConfigUpdateAction implements Action1<InputStream> {
    private final Context context;
    private final List<StatRecord> records;

    public ConfigUpdateAction(Context context, List<StatRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void call(InputStream inputStream) {
        StatDatabase.getInstance(context).deleteRecords(records);
    }
}
