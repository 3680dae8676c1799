/*
 * Stores OpenCourse entities in a SQLite table whose only column is an autoincrement _id, on top
 * of greenDAO's AbstractDao. The static createTable and dropTable set up and remove the schema.
 * The base class calls bindValues to write a row, readEntity and readKey to turn cursor rows back
 * into objects, and updateKeyAfterInsert to store the row id SQLite assigned. There is one column
 * at position 0, so every bind uses index 1 and every read uses offset plus 0.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.OpenCourse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "OPEN_COURSE".
*/
public class OpenCourseDao extends AbstractDao<OpenCourse, Long> {

    public static final String TABLENAME = "OPEN_COURSE";

    /**
     * Properties of entity OpenCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to bind index 1 and to cursor column offset + 0. The true
         * flag marks it as the primary key, and the column is named _id, the name Android cursor
         * adapters look for.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public OpenCourseDao(DaoConfig config) {
        super(config);
    }
    
    public OpenCourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left unchanged. With false, SQLite raises an
        // error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPEN_COURSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPEN_COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OpenCourse entity) {
        // Clear first because a statement may be reused. A null id is skipped rather than bound,
        // so without this the previous entity's id would stay bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the parameter NULL, so SQLite's AUTOINCREMENT picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OpenCourse entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL in the key column becomes a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OpenCourse readEntity(Cursor cursor, int offset) {
        OpenCourse entity = new OpenCourse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OpenCourse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OpenCourse entity, long rowId) {
        // Writes the new row id back into the entity. For example, an insert with a null id that
        // lands at row 7 leaves the entity holding 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OpenCourse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OpenCourse entity) {
        // Expects a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
