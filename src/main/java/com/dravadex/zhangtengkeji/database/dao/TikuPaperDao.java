/*
 * Maps TikuPaper objects to the nine-column TIKU_PAPER table. Every column is nullable except the
 * autoincrement key, which here lives in a column named id. The Property ordinals set one column
 * order, used by createTable, both bindValues overloads (bind index = ordinal + 1) and both
 * readEntity overloads (cursor index = offset + ordinal). Every field is a wrapper type, so each
 * value is bound only when set and checked with isNull on read. After an insert,
 * updateKeyAfterInsert stores the new rowid in id.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuPaper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_PAPER".
*/
public class TikuPaperDao extends AbstractDao<TikuPaper, Long> {

    public static final String TABLENAME = "TIKU_PAPER";

    /**
     * Properties of entity TikuPaper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is lowercase id, not the _id used by the other tables in this package.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * remote_id is an ordinary nullable column, separate from the local key id.
         */
        public final static Property Remote_id = new Property(1, Integer.class, "remote_id", false, "REMOTE_ID");
        public final static Property Paper_name = new Property(2, String.class, "paper_name", false, "PAPER_NAME");
        public final static Property Paper_type = new Property(3, String.class, "paper_type", false, "PAPER_TYPE");
        public final static Property Paper_status = new Property(4, String.class, "paper_status", false, "PAPER_STATUS");
        public final static Property Exam_time = new Property(5, Integer.class, "exam_time", false, "EXAM_TIME");
        /**
         * Double maps to a REAL column, written with bindDouble and read with getDouble.
         */
        public final static Property Total_score = new Property(6, Double.class, "total_score", false, "TOTAL_SCORE");
        /**
         * The property is tku_subject_id but the column is TIKU_SUBJECT_ID. Raw SQL must use the
         * column name; query code can use this Property.
         */
        public final static Property Tku_subject_id = new Property(7, Integer.class, "tku_subject_id", false, "TIKU_SUBJECT_ID");
        /**
         * Stored as TEXT, unlike the long CREATE_TIME column in TIKU_DBVERSION.
         */
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
    }


    public TikuPaperDao(DaoConfig config) {
        super(config);
    }
    
    public TikuPaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists decides between a harmless repeat call and a SQLite error on an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from id, no column has NOT NULL, so any field may round-trip as null.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_PAPER\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remote_id
                "\"PAPER_NAME\" TEXT," + // 2: paper_name
                "\"PAPER_TYPE\" TEXT," + // 3: paper_type
                "\"PAPER_STATUS\" TEXT," + // 4: paper_status
                "\"EXAM_TIME\" INTEGER," + // 5: exam_time
                "\"TOTAL_SCORE\" REAL," + // 6: total_score
                "\"TIKU_SUBJECT_ID\" INTEGER," + // 7: tku_subject_id
                "\"CREATE_TIME\" TEXT);"); // 8: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_PAPER\"";
        db.execSQL(sql);
    }

    /**
     * Binds nine values and must stay in step with the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuPaper entity) {
        // Needed because the statement is reused: a null field must end up NULL rather than keep
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        String paper_name = entity.getPaper_name();
        if (paper_name != null) {
            stmt.bindString(3, paper_name);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(4, paper_type);
        }
 
        String paper_status = entity.getPaper_status();
        if (paper_status != null) {
            stmt.bindString(5, paper_status);
        }
 
        Integer exam_time = entity.getExam_time();
        if (exam_time != null) {
            stmt.bindLong(6, exam_time);
        }
 
        // Example: a total_score of 95.5 is bound as a double at index 7 (ordinal 6 + 1); a null
        // leaves that column NULL.
        Double total_score = entity.getTotal_score();
        if (total_score != null) {
            stmt.bindDouble(7, total_score);
        }
 
        Integer tku_subject_id = entity.getTku_subject_id();
        if (tku_subject_id != null) {
            stmt.bindLong(8, tku_subject_id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }
    }

    /**
     * Same as the DatabaseStatement overload, applied to the Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuPaper entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        String paper_name = entity.getPaper_name();
        if (paper_name != null) {
            stmt.bindString(3, paper_name);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(4, paper_type);
        }
 
        String paper_status = entity.getPaper_status();
        if (paper_status != null) {
            stmt.bindString(5, paper_status);
        }
 
        Integer exam_time = entity.getExam_time();
        if (exam_time != null) {
            stmt.bindLong(6, exam_time);
        }
 
        Double total_score = entity.getTotal_score();
        if (total_score != null) {
            stmt.bindDouble(7, total_score);
        }
 
        Integer tku_subject_id = entity.getTku_subject_id();
        if (tku_subject_id != null) {
            stmt.bindLong(8, tku_subject_id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }
    }

    /**
     * Reads the key from the first of this entity's columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuPaper readEntity(Cursor cursor, int offset) {
        // With offset 0, paper_name comes from column 2 and create_time from column 8. Each value
        // is null when its cell is NULL.
        TikuPaper entity = new TikuPaper( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remote_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paper_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paper_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // paper_status
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // exam_time
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // total_score
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // tku_subject_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // create_time
        );
        return entity;
    }
     
    /**
     * Fills an existing instance in place, using the same column order.
     */
    @Override
    public void readEntity(Cursor cursor, TikuPaper entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemote_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPaper_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPaper_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPaper_status(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExam_time(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTotal_score(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setTku_subject_id(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * The rowId returned by the insert equals id because id is INTEGER PRIMARY KEY. It is set on
     * the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuPaper entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(TikuPaper entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so the argument must not be null.
     */
    @Override
    public boolean hasKey(TikuPaper entity) {
        return entity.getId() != null;
    }

    /**
     * true lets greenDAO modify instances, for example setting id after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
