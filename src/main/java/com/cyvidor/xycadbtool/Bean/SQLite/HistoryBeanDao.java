/*
 * Maps HistoryBean objects to rows of the HISTORY_BEAN table for greenDAO. It creates and drops
 * the table, binds an entity's sixteen values into insert or update statements, and rebuilds
 * entities from cursor rows. Seven list-valued columns pass through their own String_Converter on
 * the way in and out, and each is stored as a single TEXT value. The column order in Properties,
 * the CREATE TABLE text, the bind indexes and the cursor offsets all describe one layout, so a
 * column added or moved in one place must change in all four. After an insert, the new row id is
 * written back into the entity as its key.
 */
package com.cyvidor.xycadbtool.Bean.SQLite;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvidor.xycadbtool.Bean.String_Converter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_BEAN".
 */
public class HistoryBeanDao extends AbstractDao<HistoryBean, Long> {

    /**
     * Must stay equal to the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "HISTORY_BEAN";

    /**
     * Properties of entity HistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and SQL column
         * name. The ordinal is the cursor offset read in readEntity and one less than the bind
         * index: HUO_LIST has ordinal 7, is read at offset + 7 and is bound at position 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImgPath = new Property(1, String.class, "imgPath", false, "IMG_PATH");
        public final static Property Result = new Property(2, String.class, "result", false, "RESULT");
        public final static Property CodeID = new Property(3, String.class, "codeID", false, "CODE_ID");
        public final static Property Codedate = new Property(4, String.class, "codedate", false, "CODEDATE");
        public final static Property CodeBuyder = new Property(5, String.class, "codeBuyder", false, "CODE_BUYDER");
        public final static Property CodeSeller = new Property(6, String.class, "codeSeller", false, "CODE_SELLER");
        public final static Property HuoList = new Property(7, String.class, "huoList", false, "HUO_LIST");
        public final static Property XingList = new Property(8, String.class, "xingList", false, "XING_LIST");
        public final static Property UnitList = new Property(9, String.class, "unitList", false, "UNIT_LIST");
        public final static Property NumList = new Property(10, String.class, "numList", false, "NUM_LIST");
        public final static Property MoneyList = new Property(11, String.class, "moneyList", false, "MONEY_LIST");
        public final static Property ShuiliList = new Property(12, String.class, "shuiliList", false, "SHUILI_LIST");
        public final static Property ShuieList = new Property(13, String.class, "shuieList", false, "SHUIE_LIST");
        public final static Property CodeShuiTotal = new Property(14, String.class, "codeShuiTotal", false, "CODE_SHUI_TOTAL");
        public final static Property Time = new Property(15, String.class, "time", false, "TIME");
    }

    /**
     * One converter per list column, each turning a List<String> into the TEXT value stored in its
     * column and back again; every bindValues call for a column is paired with the same column's
     * converter in both readEntity methods.
     */
    private final String_Converter huoListConverter = new String_Converter();
    private final String_Converter xingListConverter = new String_Converter();
    private final String_Converter unitListConverter = new String_Converter();
    private final String_Converter numListConverter = new String_Converter();
    private final String_Converter moneyListConverter = new String_Converter();
    private final String_Converter shuiliListConverter = new String_Converter();
    private final String_Converter shuieListConverter = new String_Converter();

    public HistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails because the table already exists; true makes
        // it a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IMG_PATH is UNIQUE, so two rows cannot share a non-null path, though SQLite still
        // accepts any number of NULL paths. AUTOINCREMENT keeps the ids of deleted rows from being
        // handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMG_PATH\" TEXT UNIQUE ," + // 1: imgPath
                "\"RESULT\" TEXT," + // 2: result
                "\"CODE_ID\" TEXT," + // 3: codeID
                "\"CODEDATE\" TEXT," + // 4: codedate
                "\"CODE_BUYDER\" TEXT," + // 5: codeBuyder
                "\"CODE_SELLER\" TEXT," + // 6: codeSeller
                "\"HUO_LIST\" TEXT," + // 7: huoList
                "\"XING_LIST\" TEXT," + // 8: xingList
                "\"UNIT_LIST\" TEXT," + // 9: unitList
                "\"NUM_LIST\" TEXT," + // 10: numList
                "\"MONEY_LIST\" TEXT," + // 11: moneyList
                "\"SHUILI_LIST\" TEXT," + // 12: shuiliList
                "\"SHUIE_LIST\" TEXT," + // 13: shuieList
                "\"CODE_SHUI_TOTAL\" TEXT," + // 14: codeShuiTotal
                "\"TIME\" TEXT);"); // 15: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // Statements are reused from one entity to the next, so earlier values are cleared first.
        // A field that is null below is then left unbound and stored as SQL NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the key NULL, so SQLite assigns the next row id on insert, and
        // updateKeyAfterInsert copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imgPath = entity.getImgPath();
        // A path that another row already holds conflicts with the UNIQUE constraint on IMG_PATH.
        if (imgPath != null) {
            stmt.bindString(2, imgPath);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(3, result);
        }
 
        String codeID = entity.getCodeID();
        if (codeID != null) {
            stmt.bindString(4, codeID);
        }
 
        String codedate = entity.getCodedate();
        if (codedate != null) {
            stmt.bindString(5, codedate);
        }
 
        String codeBuyder = entity.getCodeBuyder();
        if (codeBuyder != null) {
            stmt.bindString(6, codeBuyder);
        }
 
        String codeSeller = entity.getCodeSeller();
        if (codeSeller != null) {
            stmt.bindString(7, codeSeller);
        }
 
        List<String> huoList = entity.getHuoList();
        if (huoList != null) {
            // The whole list is stored as one string made by its converter. An empty list still
            // goes through the converter; only a null list gives NULL.
            stmt.bindString(8, huoListConverter.convertToDatabaseValue(huoList));
        }
 
        List<String> xingList = entity.getXingList();
        if (xingList != null) {
            stmt.bindString(9, xingListConverter.convertToDatabaseValue(xingList));
        }
 
        List<String> unitList = entity.getUnitList();
        if (unitList != null) {
            stmt.bindString(10, unitListConverter.convertToDatabaseValue(unitList));
        }
 
        List<String> numList = entity.getNumList();
        if (numList != null) {
            stmt.bindString(11, numListConverter.convertToDatabaseValue(numList));
        }
 
        List<String> moneyList = entity.getMoneyList();
        if (moneyList != null) {
            stmt.bindString(12, moneyListConverter.convertToDatabaseValue(moneyList));
        }
 
        List<String> shuiliList = entity.getShuiliList();
        if (shuiliList != null) {
            stmt.bindString(13, shuiliListConverter.convertToDatabaseValue(shuiliList));
        }
 
        List<String> shuieList = entity.getShuieList();
        if (shuieList != null) {
            stmt.bindString(14, shuieListConverter.convertToDatabaseValue(shuieList));
        }
 
        String codeShuiTotal = entity.getCodeShuiTotal();
        if (codeShuiTotal != null) {
            stmt.bindString(15, codeShuiTotal);
        }
 
        String time = entity.getTime();
        if (time != null) {
            // Position 16 is the last column. A new column goes after it here, in createTable, in
            // Properties and in both readEntity methods.
            stmt.bindString(16, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        // Same bindings as the DatabaseStatement variant above, but on Android's own statement
        // type. The two must bind identical positions, so a change to one goes into both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(2, imgPath);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(3, result);
        }
 
        String codeID = entity.getCodeID();
        if (codeID != null) {
            stmt.bindString(4, codeID);
        }
 
        String codedate = entity.getCodedate();
        if (codedate != null) {
            stmt.bindString(5, codedate);
        }
 
        String codeBuyder = entity.getCodeBuyder();
        if (codeBuyder != null) {
            stmt.bindString(6, codeBuyder);
        }
 
        String codeSeller = entity.getCodeSeller();
        if (codeSeller != null) {
            stmt.bindString(7, codeSeller);
        }
 
        List<String> huoList = entity.getHuoList();
        if (huoList != null) {
            stmt.bindString(8, huoListConverter.convertToDatabaseValue(huoList));
        }
 
        List<String> xingList = entity.getXingList();
        if (xingList != null) {
            stmt.bindString(9, xingListConverter.convertToDatabaseValue(xingList));
        }
 
        List<String> unitList = entity.getUnitList();
        if (unitList != null) {
            stmt.bindString(10, unitListConverter.convertToDatabaseValue(unitList));
        }
 
        List<String> numList = entity.getNumList();
        if (numList != null) {
            stmt.bindString(11, numListConverter.convertToDatabaseValue(numList));
        }
 
        List<String> moneyList = entity.getMoneyList();
        if (moneyList != null) {
            stmt.bindString(12, moneyListConverter.convertToDatabaseValue(moneyList));
        }
 
        List<String> shuiliList = entity.getShuiliList();
        if (shuiliList != null) {
            stmt.bindString(13, shuiliListConverter.convertToDatabaseValue(shuiliList));
        }
 
        List<String> shuieList = entity.getShuieList();
        if (shuieList != null) {
            stmt.bindString(14, shuieListConverter.convertToDatabaseValue(shuieList));
        }
 
        String codeShuiTotal = entity.getCodeShuiTotal();
        if (codeShuiTotal != null) {
            stmt.bindString(15, codeShuiTotal);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(16, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of the entity's block of columns; a NULL there yields
        // null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through its all-fields constructor, whose argument order must
        // follow the column order. Offset is where this entity's columns start in the cursor, so
        // with offset 0 the id is column 0 and time is column 15. A NULL list column gives a null
        // list without calling the converter.
        HistoryBean entity = new HistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imgPath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // result
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // codeID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // codedate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // codeBuyder
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // codeSeller
            cursor.isNull(offset + 7) ? null : huoListConverter.convertToEntityProperty(cursor.getString(offset + 7)), // huoList
            cursor.isNull(offset + 8) ? null : xingListConverter.convertToEntityProperty(cursor.getString(offset + 8)), // xingList
            cursor.isNull(offset + 9) ? null : unitListConverter.convertToEntityProperty(cursor.getString(offset + 9)), // unitList
            cursor.isNull(offset + 10) ? null : numListConverter.convertToEntityProperty(cursor.getString(offset + 10)), // numList
            cursor.isNull(offset + 11) ? null : moneyListConverter.convertToEntityProperty(cursor.getString(offset + 11)), // moneyList
            cursor.isNull(offset + 12) ? null : shuiliListConverter.convertToEntityProperty(cursor.getString(offset + 12)), // shuiliList
            cursor.isNull(offset + 13) ? null : shuieListConverter.convertToEntityProperty(cursor.getString(offset + 13)), // shuieList
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // codeShuiTotal
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        // Overwrites every field of an existing entity from the row; a NULL column sets its field
        // to null rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImgPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResult(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodeID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCodedate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCodeBuyder(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCodeSeller(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHuoList(cursor.isNull(offset + 7) ? null : huoListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setXingList(cursor.isNull(offset + 8) ? null : xingListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setUnitList(cursor.isNull(offset + 9) ? null : unitListConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setNumList(cursor.isNull(offset + 10) ? null : numListConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setMoneyList(cursor.isNull(offset + 11) ? null : moneyListConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setShuiliList(cursor.isNull(offset + 12) ? null : shuiliListConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setShuieList(cursor.isNull(offset + 13) ? null : shuieListConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setCodeShuiTotal(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a bean inserted with a null id
        // holds its real key afterwards. Since rowId is a primitive long, the key set here is
        // never null.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryBean entity) {
        // A null entity gives a null key here, whereas hasKey needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryBean entity) {
        // An entity with no id counts as not yet stored. The entity itself must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that instances can be changed in place, which matches the setter-based
        // readEntity and updateKeyAfterInsert above.
        return true;
    }
    
}
