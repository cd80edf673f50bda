/*
 * Holds two untyped values whose meaning depends on the method used. As a stream callback they are
 * a temp file and a target file, and `call` saves the stream and renames the file. As a database
 * mapper they are a `DataMapping` and an `HttpRequest`, and `apply` checks whether any event row
 * exists for the request. Each method casts the fields, so an instance built for one use fails
 * with `ClassCastException` in the other.
 */
package app.ads.listeners;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.e.b.OooO0O0_2;
import com.github.dranorix.utils.action.MiddleAction1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import locking.CacheLock;

import datatransport.store.DataMapping;

import metrics.HttpRequest;

public final class FileQueryAction implements MiddleAction1, DataMapping.JsonMapper {
    /**
     * Temp `File` when used by `call`; `DataMapping` when used by `apply`.
     */
    public final Object first;
    /**
     * Target `File` when used by `call`; `HttpRequest` when used by `apply`.
     */
    public final Object second;

    // Writes the stream into the first file, then renames it to the second one.
    @Override
    public final void call(Object obj) {
        File file = (File) first;
        File file2 = (File) this.second;
        InputStream inputStream = (InputStream) obj;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Copies in 2048-byte chunks until `read` returns -1. The `renameTo` result below is
            // ignored, so a failed rename is silent.
            byte[] buffer = new byte[2048];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    file.renameTo(file2);
                    return;
                }
            }
        } catch (Exception e) {
            // Closing and deleting share one `try`, so if `close` throws, the partial temp file is
            // left on disk.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    public FileQueryAction(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    // Tells whether any event is stored for the request's context.
    @Override
    public final Object apply(Object obj) {
        DataMapping dataMapping = (DataMapping) this.first;
        HttpRequest httpRequest = (HttpRequest) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        CacheLock cacheLock = DataMapping.CACHE_LOCK;
        // A null id means the request has no stored context row, so the answer is false without
        // querying events.
        Long requestId = dataMapping.queryRequestId(database, httpRequest);
        // `LIMIT 1` stops at the first matching event. The value is whatever the given mapper
        // produces from the cursor, cast to `Boolean`.
        return requestId == null ? Boolean.valueOf(false) : (Boolean) DataMapping.readCursor(database.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{requestId.toString()}), OooO0O0_2.OooO0O0);
    }
}
