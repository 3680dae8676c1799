/*
 * Maps TikuChapter objects to and from rows of the SQLite table TIKU_CHAPTER through greenDAO's
 * AbstractDao, keyed by a Long stored in a lowercase "id" column. Writing goes through one of two
 * bindValues overloads that fill a prepared statement in column order. Reading goes through
 * readKey and the two readEntity methods, which take columns from a cursor starting at a given
 * offset. The ordinal of each Properties entry ties these together: column position in CREATE
 * TABLE, bind index minus one and cursor offset. After an insert, the assigned row id is written
 * back into the entity's id.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuChapter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_CHAPTER".
*/
public class TikuChapterDao extends AbstractDao<TikuChapter, Long> {

    public static final String TABLENAME = "TIKU_CHAPTER";

    /**
     * Properties of entity TikuChapter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary key; unlike the other columns its name is the lowercase "id", so queries
         * must use this Property rather than an uppercased form. Being a Long, it may be null
         * until the row is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Remote_id = new Property(1, Integer.class, "remote_id", false, "REMOTE_ID");
        public final static Property Chapter_name = new Property(2, String.class, "chapter_name", false, "CHAPTER_NAME");
        public final static Property Tiku_category_id = new Property(3, Integer.class, "tiku_category_id", false, "TIKU_CATEGORY_ID");
        public final static Property Del_flag = new Property(4, String.class, "del_flag", false, "DEL_FLAG");
        public final static Property Chapter_order = new Property(5, Integer.class, "chapter_order", false, "CHAPTER_ORDER");
        public final static Property Tiku_subject_id = new Property(6, Integer.class, "tiku_subject_id", false, "TIKU_SUBJECT_ID");
        public final static Property Company_id = new Property(7, Integer.class, "company_id", false, "COMPANY_ID");
    }


    public TikuChapterDao(DaoConfig config) {
        super(config);
    }
    
    public TikuChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, since binding and reading address
        // columns by position. "id" as INTEGER PRIMARY KEY is SQLite's rowid alias.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_CHAPTER\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remote_id
                "\"CHAPTER_NAME\" TEXT," + // 2: chapter_name
                "\"TIKU_CATEGORY_ID\" INTEGER," + // 3: tiku_category_id
                "\"DEL_FLAG\" TEXT," + // 4: del_flag
                "\"CHAPTER_ORDER\" INTEGER," + // 5: chapter_order
                "\"TIKU_SUBJECT_ID\" INTEGER," + // 6: tiku_subject_id
                "\"COMPANY_ID\" INTEGER);"); // 7: company_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists false gives DROP TABLE "TIKU_CHAPTER", which fails if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_CHAPTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuChapter entity) {
        // Clearing resets all eight parameters to NULL, so a null field left unbound below is
        // stored as NULL and never inherits the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        // A null id leaves index 1 NULL, and SQLite with AUTOINCREMENT then assigns a new id
        // larger than any it has used in this table.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(3, chapter_name);
        }
 
        Integer tiku_category_id = entity.getTiku_category_id();
        if (tiku_category_id != null) {
            stmt.bindLong(4, tiku_category_id);
        }
 
        String del_flag = entity.getDel_flag();
        if (del_flag != null) {
            stmt.bindString(5, del_flag);
        }
 
        Integer chapter_order = entity.getChapter_order();
        if (chapter_order != null) {
            stmt.bindLong(6, chapter_order);
        }
 
        Integer tiku_subject_id = entity.getTiku_subject_id();
        if (tiku_subject_id != null) {
            stmt.bindLong(7, tiku_subject_id);
        }
 
        Integer company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(8, company_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuChapter entity) {
        // Same binding as the DatabaseStatement overload, for raw Android statements; keep both in
        // step when a field changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(3, chapter_name);
        }
 
        Integer tiku_category_id = entity.getTiku_category_id();
        if (tiku_category_id != null) {
            stmt.bindLong(4, tiku_category_id);
        }
 
        String del_flag = entity.getDel_flag();
        if (del_flag != null) {
            stmt.bindString(5, del_flag);
        }
 
        Integer chapter_order = entity.getChapter_order();
        if (chapter_order != null) {
            stmt.bindLong(6, chapter_order);
        }
 
        Integer tiku_subject_id = entity.getTiku_subject_id();
        if (tiku_subject_id != null) {
            stmt.bindLong(7, tiku_subject_id);
        }
 
        Integer company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(8, company_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, at offset, or null if that column
        // is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuChapter readEntity(Cursor cursor, int offset) {
        // Each field is read from offset plus its ordinal, and isNull keeps NULL columns as null
        // fields. With offset 0, chapter_name comes from column 2 and company_id from column 7.
        TikuChapter entity = new TikuChapter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remote_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chapter_name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tiku_category_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // del_flag
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // chapter_order
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // tiku_subject_id
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // company_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuChapter entity, int offset) {
        // Overwrites every field of an existing object, including the id, from the cursor's
        // current row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemote_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setChapter_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTiku_category_id(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDel_flag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChapter_order(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTiku_subject_id(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCompany_id(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuChapter entity, long rowId) {
        // Stores the id SQLite assigned, so hasKey turns true and later updates target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuChapter entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(TikuChapter entity) {
        // True when the entity already has an id, whether set by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be updated in place by their id.
        return true;
    }
    
}
