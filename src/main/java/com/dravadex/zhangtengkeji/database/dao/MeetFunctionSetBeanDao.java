/*
 * Stores MeetFunctionSetBean objects as rows of the two-column text table MEET_FUNCTION_SET_BEAN
 * through greenDAO, with no primary key. The key type is Void, and the key methods return null or
 * false. As a result, rows cannot be looked up by key, and each insert adds a new row.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.MeetFunctionSetBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MEET_FUNCTION_SET_BEAN".
*/
public class MeetFunctionSetBeanDao extends AbstractDao<MeetFunctionSetBean, Void> {

    public static final String TABLENAME = "MEET_FUNCTION_SET_BEAN";

    /**
     * Properties of entity MeetFunctionSetBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column1 has ordinal 0 and Column3 ordinal 1; neither is a primary key, and both map to
         * nullable TEXT columns.
         */
        public final static Property Column1 = new Property(0, String.class, "column1", false, "COLUMN1");
        public final static Property Column3 = new Property(1, String.class, "column3", false, "COLUMN3");
    }


    public MeetFunctionSetBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MeetFunctionSetBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No primary key column is declared, so SQLite keeps only its hidden rowid and identical
        // rows may be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"MEET_FUNCTION_SET_BEAN\" (" + //
                "\"COLUMN1\" TEXT," + // 0: column1
                "\"COLUMN3\" TEXT);"); // 1: column3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEET_FUNCTION_SET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeetFunctionSetBean entity) {
        // clearBindings resets both parameters to NULL, so a null string field stores NULL rather
        // than the value bound for the previous entity.
        stmt.clearBindings();
 
        String column1 = entity.getColumn1();
        if (column1 != null) {
            stmt.bindString(1, column1);
        }
 
        String column3 = entity.getColumn3();
        if (column3 != null) {
            stmt.bindString(2, column3);
        }
    }

    /**
     * Same two bindings for the raw Android SQLiteStatement; keep this in step with the
     * DatabaseStatement version.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeetFunctionSetBean entity) {
        stmt.clearBindings();
 
        String column1 = entity.getColumn1();
        if (column1 != null) {
            stmt.bindString(1, column1);
        }
 
        String column3 = entity.getColumn3();
        if (column3 != null) {
            stmt.bindString(2, column3);
        }
    }

    /**
     * No key column exists, so there is nothing to read and every row yields null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Reads column1 at offset and column3 at offset + 1, turning SQL NULL into a null string.
     */
    @Override
    public MeetFunctionSetBean readEntity(Cursor cursor, int offset) {
        MeetFunctionSetBean entity = new MeetFunctionSetBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // column1
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // column3
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MeetFunctionSetBean entity, int offset) {
        entity.setColumn1(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setColumn3(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The row id SQLite assigns is dropped, because the entity has no field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(MeetFunctionSetBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MeetFunctionSetBean entity) {
        return null;
    }

    /**
     * Returns false for every entity, so AbstractDao's save inserts a new row each time rather
     * than updating one.
     */
    @Override
    public boolean hasKey(MeetFunctionSetBean entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
