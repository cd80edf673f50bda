/*
 * Sets up the greenDAO schema, version 1, over the LOG_DATA and LANG_OFFILINE tables. The
 * constructors register both DAO classes so their configs land in daoConfigMap, and each
 * newSession hands that shared map to a DaoSession, which builds the DAOs from it. OpenHelper
 * creates both tables when a new database is made.
 */
package com.melvalia.today.fun.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's database: creates its tables and opens sessions on it.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true each CREATE gets IF NOT EXISTS, so a repeat call does not fail on
     * tables that already exist.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LogDataDao.createTable(db, ifNotExists);
        LangOffilineDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO class left out here has no config in daoConfigMap, and DaoSession's lookup of it
        // would get null.
        registerDaoClass(LogDataDao.class);
        registerDaoClass(LangOffilineDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database is first made.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passing false is enough here because onCreate only runs for a database file that has
            // no tables yet.
            createAllTables(db, false);
        }
    }
}
