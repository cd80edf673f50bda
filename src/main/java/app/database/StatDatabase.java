package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.statistics.StatRecord;

/**
 * The statistics records that wait for upload, one row per StatRecord, found by their type.
 */
public final class StatDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "stat_record";

    private static StatDatabase instance;

    private StatDatabase(Context context) {
        super(context, "stat_record.db", null, 1);
    }

    public static synchronized StatDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new StatDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL,"
                + " name TEXT, value TEXT, start_index INTEGER NOT NULL, end_index INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void insertRecords(List<StatRecord> records) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (StatRecord record : records) {
                ContentValues values = new ContentValues();
                values.put("type", record.type);
                values.put("name", record.name);
                values.put("value", record.value);
                values.put("start_index", record.startIndex);
                values.put("end_index", record.endIndex);
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The records of the given type, oldest first. */
    public synchronized List<StatRecord> queryByType(int type) {
        List<StatRecord> records = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"type", "name", "value", "start_index", "end_index"},
                "type = ?", new String[]{String.valueOf(type)}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                StatRecord record = new StatRecord();
                record.type = cursor.getInt(0);
                record.name = cursor.getString(1);
                record.value = cursor.getString(2);
                record.startIndex = cursor.getInt(3);
                record.endIndex = cursor.getInt(4);
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    /** Removes the given records (matched by type, name and time) once they are uploaded. */
    public synchronized void deleteRecords(List<StatRecord> records) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (StatRecord record : records) {
                db.delete(TABLE, "type = ? AND name = ? AND value = ?",
                        new String[]{String.valueOf(record.type), record.name, record.value});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
