/*
 * Bundles small conversions selected by an index fixed at construction. The apply method turns a
 * Cursor into whether it has any rows, or turns a Crashlytics report into the UTF-8 bytes of its
 * encoded string. The then method completes a config fetch step with a task that has already
 * finished.
 */
package ad.quota;

import android.database.Cursor;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.nio.charset.Charset;

import locking.CacheLock;
import transport.ValueTransformer;

import datatransport.store.DataMapping;

import reports.ReportSerialization;

public final class ResultMapper implements DataMapping.JsonMapper, ValueTransformer, SuccessContinuation {
    public static final ResultMapper HAS_ROWS = new ResultMapper(0);
    public static final ResultMapper REPORT_ENCODER = new ResultMapper(1);
    public static final ResultMapper CONFIG_FETCH_RESULT = new ResultMapper(2);
    public final int index;

    public ResultMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Index 0 takes the cursor test. Every other index, including the 2 held by
        // CONFIG_FETCH_RESULT, takes the report encoding branch.
        switch (this.index) {
            case 0: {
                Cursor cursor = (Cursor) obj;
                CacheLock cacheLock = DataMapping.CACHE_LOCK;
                return Boolean.valueOf(cursor.getCount() > 0);
            }
            default: {
                CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
                return ReportSerialization.ENCODER.encode(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override
    public final Task then(Object obj) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
        // Tasks.forResult gives a task already completed successfully with null, so whatever is
        // chained after it runs without waiting.
        return Tasks.forResult(null);
    }
}
