/*
 * Maps LangOffiline to the LANG_OFFILINE table. The columns _id, EXPR, TYPE and TIME match
 * Property ordinals 0 to 3, statement bind indices 1 to 4 and cursor offsets offset to offset plus
 * 3, so all three must change together. Inserts return the new row id through
 * updateKeyAfterInsert, and reads build an entity through its setters.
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
 * DAO for table "LANG_OFFILINE".
 */
public class LangOffilineDao extends AbstractDao<LangOffiline, Long> {

    public static final String TABLENAME = "LANG_OFFILINE";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Expr = new Property(1, String.class, "expr", false, "EXPR");
        public static final Property Type = new Property(2, int.class, "type", false, "TYPE");
        public static final Property Time = new Property(3, long.class, "time", false, "TIME");
    }

    public LangOffilineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is AUTOINCREMENT, so a row inserted with a null id gets a new key. TYPE and TIME are
        // NOT NULL and are always bound, because their fields are primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"LANG_OFFILINE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"EXPR\" TEXT,\"TYPE\" INTEGER NOT NULL ,\"TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANG_OFFILINE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LangOffiline entity) {
        // Bindings are cleared first because a reused statement keeps its old values; a null id or
        // expr is then left unbound and is stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getExpr() != null) {
            stmt.bindString(2, entity.getExpr());
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LangOffiline entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getExpr() != null) {
            stmt.bindString(2, entity.getExpr());
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null rather than 0, so the entity reads as having no key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LangOffiline readEntity(Cursor cursor, int offset) {
        LangOffiline entity = new LangOffiline();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LangOffiline entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setExpr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LangOffiline entity, long rowId) {
        // In a table whose _id is an INTEGER PRIMARY KEY, the SQLite row id is the _id, so the
        // entity gets its key back.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LangOffiline entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LangOffiline entity) {
        // An entity with a null id counts as not yet stored; greenDAO's save uses this to choose
        // between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
