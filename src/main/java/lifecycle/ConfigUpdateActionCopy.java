package lifecycle;

import android.content.Context;

import com.melvalia.today.fun.statistics.utils.action.Action1;

import java.io.InputStream;
import java.util.List;

import app.database.StatDatabase;
import app.statistics.StatRecord;

/**
 * Success callback of the type-21 (learn stat) upload: the server took the batch, so the uploaded records
 * are removed from StatDatabase.
 */
public final class ConfigUpdateActionCopy implements Action1<InputStream> {
    public final Context context;
    public final List<StatRecord> records;

    public ConfigUpdateActionCopy(Context context, List<StatRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void call(InputStream body) {
        StatDatabase.getInstance(context).deleteRecords(records);
    }
}
