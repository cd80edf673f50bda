/*
 * Maps LogData to LOG_DATA, whose ten columns are _id, then NAME, then A1 to A8. The private
 * values helper lists the nine text fields in column order, and both bindValues overloads loop
 * over it, so each bind index is the array position plus 2. readEntity reads the same columns at
 * offset plus 1 to 9 through text.
 */
package com.melvalia.today.fun.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOG_DATA".
 */
public class LogDataDao extends AbstractDao<LogData, Long> {

    public static final String TABLENAME = "LOG_DATA";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property A1 = new Property(2, String.class, "a1", false, "A1");
        public static final Property A2 = new Property(3, String.class, "a2", false, "A2");
        public static final Property A3 = new Property(4, String.class, "a3", false, "A3");
        public static final Property A4 = new Property(5, String.class, "a4", false, "A4");
        public static final Property A5 = new Property(6, String.class, "a5", false, "A5");
        public static final Property A6 = new Property(7, String.class, "a6", false, "A6");
        public static final Property A7 = new Property(8, String.class, "a7", false, "A7");
        public static final Property A8 = new Property(9, String.class, "a8", false, "A8");
    }

    public LogDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No text column is NOT NULL, which matches bindValues leaving null fields unbound; _id is
        // AUTOINCREMENT, so rows inserted without an id get increasing keys.
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_DATA\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"NAME\" TEXT,\"A1\" TEXT,\"A2\" TEXT,\"A3\" TEXT,\"A4\" TEXT,\"A5\" TEXT,\"A6\" TEXT,"
                + "\"A7\" TEXT,\"A8\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is missing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_DATA\"");
    }

    /**
     * The order must match the CREATE columns after _id. A getter inserted in the wrong place
     * shifts every later field into the wrong column on insert.
     */
    private static String[] values(LogData entity) {
        return new String[]{entity.getName(), entity.getA1(), entity.getA2(), entity.getA3(), entity.getA4(),
                entity.getA5(), entity.getA6(), entity.getA7(), entity.getA8()};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = values(entity);
        // Worked example: values[0], the name, binds at index 2, and values[8], a8, binds at index
        // 10; index 1 is the key. A null value stays unbound and, because clearBindings ran first,
        // is stored as NULL and not as the previous row's value.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LogData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null, not as 0, so the entity shows it has no row yet.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    private static String text(Cursor cursor, int index) {
        // Keeps a NULL column as null, which stays distinct from an empty string.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public LogData readEntity(Cursor cursor, int offset) {
        LogData entity = new LogData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LogData entity, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 0, NAME is
        // column 1 and A8 is column 9.
        entity.setId(readKey(cursor, offset));
        entity.setName(text(cursor, offset + 1));
        entity.setA1(text(cursor, offset + 2));
        entity.setA2(text(cursor, offset + 3));
        entity.setA3(text(cursor, offset + 4));
        entity.setA4(text(cursor, offset + 5));
        entity.setA5(text(cursor, offset + 6));
        entity.setA6(text(cursor, offset + 7));
        entity.setA7(text(cursor, offset + 8));
        entity.setA8(text(cursor, offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(LogData entity, long rowId) {
        // The row id of a table whose key is an INTEGER PRIMARY KEY is the _id itself, so the
        // inserted entity receives its key here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LogData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LogData entity) {
        // greenDAO's save uses this to pick update for an entity with an id and insert for one
        // without.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
