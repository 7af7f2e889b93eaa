/*
 * Binds the three greenDAO DAO classes to one SQLite database at schema version 1 and hands out
 * sessions over it. DevOpenHelper opens the database file and calls createAllTables when the file
 * is first created. A DaoMaster is then built on the opened database, and each newSession returns
 * a DaoSession that shares its DAO configs.
 */
package com.cyvidor.xycadbtool.Bean.SQLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of schema version 1: the tables of DevBeanDao, HistoryBeanDao and ShellBeanDao.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes DevOpenHelper's onUpgrade drop every table, losing all stored
     * rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true the create statements leave tables that already exist alone.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DevBeanDao.createTable(db, ifNotExists);
        HistoryBeanDao.createTable(db, ifNotExists);
        ShellBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DevBeanDao.dropTable(db, ifExists);
        HistoryBeanDao.dropTable(db, ifExists);
        ShellBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(DevBeanDao.class);
        registerDaoClass(HistoryBeanDao.class);
        registerDaoClass(ShellBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key, so loading the same row twice in one session gives
        // the same object.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; an upgrade drops them all and creates them anew.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // The database has just been created, so no table can exist yet and no IF NOT EXISTS
            // is needed.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every upgrade, from any old version, deletes all data before the tables are created
            // again.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
