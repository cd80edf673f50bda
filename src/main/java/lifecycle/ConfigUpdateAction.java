package lifecycle;

import android.content.Context;

import com.melvalia.today.fun.statistics.utils.action.Action1;

import java.io.InputStream;
import java.util.List;

import app.database.StatDatabase;
import app.statistics.StatRecord;

/**
 * Success callback of the type-1000 upload: the server took the batch, so the uploaded records
 * are removed from StatDatabase.
 */
public final class ConfigUpdateAction implements Action1<InputStream> {
    public final Context context;
    public final List<StatRecord> records;

    public ConfigUpdateAction(Context context, List<StatRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void call(InputStream body) {
        StatDatabase.getInstance(context).deleteRecords(records);
    }
}
