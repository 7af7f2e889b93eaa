/*
 * Maps ShellBean objects to the four-column SHELL_BEAN table for greenDAO. It creates and drops
 * the table, binds an entity into statements and rebuilds entities from cursor rows. Properties,
 * createTable, the bind indexes and the cursor offsets share one column order, so all four must
 * change together. Inserted entities receive their generated row id as their key.
 */
package com.cyvidor.xycadbtool.Bean.SQLite;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHELL_BEAN".
*/
public class ShellBeanDao extends AbstractDao<ShellBean, Long> {

    public static final String TABLENAME = "SHELL_BEAN";

    /**
     * Properties of entity ShellBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and one less than the bind index: SHELL_ID has ordinal
         * 1, is read at offset + 1 and is bound at position 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShellID = new Property(1, String.class, "shellID", false, "SHELL_ID");
        public final static Property ShellText = new Property(2, String.class, "shellText", false, "SHELL_TEXT");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
    }


    public ShellBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ShellBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SHELL_ID is UNIQUE, so two rows cannot share a non-null value, though SQLite accepts any
        // number of NULLs. The numeric _id is separate, and SQLite assigns it.
        db.execSQL("CREATE TABLE " + constraint + "\"SHELL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SHELL_ID\" TEXT UNIQUE ," + // 1: shellID
                "\"SHELL_TEXT\" TEXT," + // 2: shellText
                "\"TIME\" TEXT);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHELL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShellBean entity) {
        // Clears values left from the entity bound before, so a null field below is stored as SQL
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the key unbound, so SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String shellID = entity.getShellID();
        if (shellID != null) {
            stmt.bindString(2, shellID);
        }
 
        String shellText = entity.getShellText();
        if (shellText != null) {
            stmt.bindString(3, shellText);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShellBean entity) {
        // Must bind the same positions as the DatabaseStatement variant above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String shellID = entity.getShellID();
        if (shellID != null) {
            stmt.bindString(2, shellID);
        }
 
        String shellText = entity.getShellText();
        if (shellText != null) {
            stmt.bindString(3, shellText);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block of columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShellBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; with offset 0, shellText comes from
        // column 2 and time from column 3.
        ShellBean entity = new ShellBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shellID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shellText
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShellBean entity, int offset) {
        // Every field is overwritten, and each NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShellID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShellText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShellBean entity, long rowId) {
        // Stores the assigned row id, so the bean carries its key after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ShellBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShellBean entity) {
        // Needs a non-null entity; a null id means the bean has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Instances are changed in place through setters, as readEntity and updateKeyAfterInsert
        // do.
        return true;
    }
    
}
