/*
 * Maps DevBean objects to the DEV_BEAN SQLite table for greenDAO. Properties lists each column
 * with its index, and createTable and dropTable manage the schema. The two bindValues overloads
 * write an entity into a prepared statement, and readKey and readEntity read cursor columns back
 * in the same index order. After an insert, updateKeyAfterInsert stores the new row id on the
 * entity. All of these share one index order, so a column that is added or moved must be changed
 * in every one of them.
 */
package com.cyvidor.xycadbtool.Bean.SQLite;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DevBeanDao extends AbstractDao<DevBean, Long> {

    /**
     * Must match the name written out again, in quotes, in createTable and dropTable.
     */
    public static final String TABLENAME = "DEV_BEAN";

    /**
     * Properties of entity DevBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index. Statements bind at index plus one and cursors
         * read at offset plus index, so Id is bound at 1 and read at offset + 0. Only Id is
         * flagged as the primary key, and it is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DevIP = new Property(1, String.class, "devIP", false, "DEV_IP");
        public final static Property DevName = new Property(2, String.class, "devName", false, "DEV_NAME");
        public final static Property DevDetail = new Property(3, String.class, "devDetail", false, "DEV_DETAIL");
        public final static Property DevIcon = new Property(4, String.class, "devIcon", false, "DEV_ICON");
        public final static Property DevShortCut = new Property(5, String.class, "devShortCut", false, "DEV_SHORT_CUT");
        public final static Property Model = new Property(6, String.class, "model", false, "MODEL");
        public final static Property Brand = new Property(7, String.class, "brand", false, "BRAND");
        public final static Property SceenWidth = new Property(8, int.class, "sceenWidth", false, "SCEEN_WIDTH");
        public final static Property ScreenHeight = new Property(9, int.class, "screenHeight", false, "SCREEN_HEIGHT");
        public final static Property AndroidOs = new Property(10, String.class, "androidOs", false, "ANDROID_OS");
        public final static Property Time = new Property(11, String.class, "time", false, "TIME");
    }

    /**
     * DaoSession uses the two-argument form below, which also hands the DAO the session it belongs
     * to.
     */
    public DevBeanDao(DaoConfig config) {
        super(config);
    }

    public DevBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // every start keeps an existing table and its rows. Without it, a second call fails
        // because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so it is the SQLite row id, and AUTOINCREMENT keeps ids of
        // deleted rows from being handed out again. DEV_IP is UNIQUE, yet several rows may still
        // hold NULL there, since NULLs never compare equal.
        db.execSQL("CREATE TABLE " + constraint + "\"DEV_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEV_IP\" TEXT UNIQUE ," + // 1: devIP
                "\"DEV_NAME\" TEXT," + // 2: devName
                "\"DEV_DETAIL\" TEXT," + // 3: devDetail
                "\"DEV_ICON\" TEXT," + // 4: devIcon
                "\"DEV_SHORT_CUT\" TEXT," + // 5: devShortCut
                "\"MODEL\" TEXT," + // 6: model
                "\"BRAND\" TEXT," + // 7: brand
                "\"SCEEN_WIDTH\" INTEGER NOT NULL ," + // 8: sceenWidth
                "\"SCREEN_HEIGHT\" INTEGER NOT NULL ," + // 9: screenHeight
                "\"ANDROID_OS\" TEXT," + // 10: androidOs
                "\"TIME\" TEXT);"); // 11: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing ifExists avoids an error when the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEV_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first resets every parameter to NULL. The statement is reused across entities
     * and a null field is simply left unbound, so without the reset an earlier entity's value
     * would be written in its place. Example: binding a bean with brand "X" and then one with a
     * null brand leaves parameter 8 NULL only because of this call.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DevBean entity) {
        stmt.clearBindings();

        // A null id stays unbound, so an insert lets SQLite assign the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String devIP = entity.getDevIP();
        if (devIP != null) {
            stmt.bindString(2, devIP);
        }

        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(3, devName);
        }

        String devDetail = entity.getDevDetail();
        if (devDetail != null) {
            stmt.bindString(4, devDetail);
        }

        String devIcon = entity.getDevIcon();
        if (devIcon != null) {
            stmt.bindString(5, devIcon);
        }

        String devShortCut = entity.getDevShortCut();
        if (devShortCut != null) {
            stmt.bindString(6, devShortCut);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(7, model);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(8, brand);
        }
        // Both screen sizes are primitives and are bound unconditionally, which matches their NOT
        // NULL columns.
        stmt.bindLong(9, entity.getSceenWidth());
        stmt.bindLong(10, entity.getScreenHeight());

        String androidOs = entity.getAndroidOs();
        if (androidOs != null) {
            stmt.bindString(11, androidOs);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(12, time);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for Android's own statement type.
     * The two must stay identical in index order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DevBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String devIP = entity.getDevIP();
        if (devIP != null) {
            stmt.bindString(2, devIP);
        }

        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(3, devName);
        }

        String devDetail = entity.getDevDetail();
        if (devDetail != null) {
            stmt.bindString(4, devDetail);
        }

        String devIcon = entity.getDevIcon();
        if (devIcon != null) {
            stmt.bindString(5, devIcon);
        }

        String devShortCut = entity.getDevShortCut();
        if (devShortCut != null) {
            stmt.bindString(6, devShortCut);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(7, model);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(8, brand);
        }
        stmt.bindLong(9, entity.getSceenWidth());
        stmt.bindLong(10, entity.getScreenHeight());

        String androidOs = entity.getAndroidOs();
        if (androidOs != null) {
            stmt.bindString(11, androidOs);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(12, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. It is read at offset, not 0, so the
        // entity's columns can sit anywhere in a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public DevBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Properties index; with offset 3, devIP comes from
        // column 4 and sceenWidth from column 11. Nullable columns go through isNull so a stored
        // NULL comes back as null. The two size columns are NOT NULL and are read directly with
        // getInt.
        DevBean entity = new DevBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // devIP
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // devName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // devDetail
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // devIcon
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // devShortCut
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // model
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // brand
                cursor.getInt(offset + 8), // sceenWidth
                cursor.getInt(offset + 9), // screenHeight
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // androidOs
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DevBean entity, int offset) {
        // Overwrites every field of an existing instance, id included, using the same offsets as
        // the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevIP(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDevShortCut(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBrand(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSceenWidth(cursor.getInt(offset + 8));
        entity.setScreenHeight(cursor.getInt(offset + 9));
        entity.setAndroidOs(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DevBean entity, long rowId) {
        // rowId is the value SQLite gave _id. Writing it back lets a later update or delete of
        // this same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DevBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DevBean entity) {
        // True once an id is present, whether the caller set it or updateKeyAfterInsert filled it
        // after an insert.
        return entity.getId() != null;
    }

    /**
     * Returning true permits update calls for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
