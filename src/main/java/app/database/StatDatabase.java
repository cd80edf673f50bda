/*
 * Keeps statistics records in one SQLite table until they are uploaded. A process-wide instance
 * inserts batches, reads them back by type in insertion order, and deletes them by type, name and
 * value. The insert, query and delete methods synchronize on that instance, so a read and a delete
 * from different threads do not interleave.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.statistics.StatRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of statistics records waiting for upload (type 21 learn records, type 1000 device
 * and ad records).
 */
public final class StatDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "stat_record";
    private static StatDatabase instance;

    private StatDatabase(Context context) {
        super(context, "stat_record.db", null, 1);
    }

    public static synchronized StatDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the static instance
            // does not hold on to a short-lived activity.
            instance = new StatDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, name TEXT,"
                + " value TEXT, start_index INTEGER, end_index INTEGER)");
    }

    /**
     * Only version 1 exists; raising the version would call this empty method and leave the old
     * table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Rows go in one by one without a transaction; the autoincrement _id records their order for
     * queryByType.
     */
    public synchronized void insertRecords(List<StatRecord> records) {
        SQLiteDatabase db = getWritableDatabase();
        for (StatRecord record : records) {
            ContentValues values = new ContentValues();
            values.put("type", record.type);
            values.put("name", record.name);
            values.put("value", record.value);
            values.put("start_index", record.startIndex);
            values.put("end_index", record.endIndex);
            db.insert(TABLE, null, values);
        }
    }

    public synchronized List<StatRecord> queryByType(int type) {
        List<StatRecord> records = new ArrayList<>();
        // Ordering by _id returns records in the order they were inserted; try-with-resources
        // closes the cursor even if a read throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"type", "name", "value", "start_index", "end_index"},
                "type = ?", new String[]{String.valueOf(type)}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                StatRecord record = new StatRecord();
                record.type = cursor.getInt(0);
                record.name = cursor.getString(1);
                record.value = cursor.getString(2);
                record.startIndex = cursor.getInt(3);
                record.endIndex = cursor.getInt(4);
                records.add(record);
            }
        }
        return records;
    }

    public synchronized void deleteRecords(List<StatRecord> records) {
        SQLiteDatabase db = getWritableDatabase();
        for (StatRecord record : records) {
            // Rows are matched on type, name and value, not _id, so every stored row equal on
            // those three is removed, duplicates included, whatever its start and end index.
            db.delete(TABLE, "type = ? AND name = ? AND value = ?",
                    new String[]{String.valueOf(record.type), record.name, record.value});
        }
    }
}
