/*
 * Maps SubjectDetail objects to and from rows of the SQLite table SUBJECT_DETAIL through
 * greenDAO's AbstractDao, keyed by a Long stored in the "_id" column. The ordinal of each
 * Properties entry is the column's position everywhere else in the file: its place in the CREATE
 * TABLE list, its bind index minus one in bindValues, and its offset from the start column in
 * readKey and readEntity. Adding or reordering a field means changing all of these together. After
 * an insert, the row id SQLite assigns is written back into the entity's cllectNum, so later
 * updates and deletes can find the row.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.SubjectDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBJECT_DETAIL".
*/
public class SubjectDetailDao extends AbstractDao<SubjectDetail, Long> {

    /**
     * Unquoted copy of the table name that createTable and dropTable write out in quotes; the two
     * must stay in step.
     */
    public static final String TABLENAME = "SUBJECT_DETAIL";

    /**
     * Properties of entity SubjectDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property flagged as primary key (fourth argument true), and it maps to the
         * "_id" column rather than a name derived from the field; as a Long it may be null, which
         * lets the database pick the id.
         */
        public final static Property CllectNum = new Property(0, Long.class, "cllectNum", true, "_id");
        /**
         * The remaining fields are boxed types, so each can hold null and is stored as SQL NULL.
         */
        public final static Property WrongNum = new Property(1, Integer.class, "wrongNum", false, "WRONG_NUM");
        public final static Property StudyNum = new Property(2, Integer.class, "studyNum", false, "STUDY_NUM");
        public final static Property ExerciseId = new Property(3, Integer.class, "exerciseId", false, "EXERCISE_ID");
        public final static Property LastTime = new Property(4, String.class, "lastTime", false, "LAST_TIME");
        public final static Property LastType = new Property(5, String.class, "lastType", false, "LAST_TYPE");
        public final static Property LastTopicName = new Property(6, String.class, "lastTopicName", false, "LAST_TOPIC_NAME");
        public final static Property LastTopicProgress = new Property(7, Integer.class, "lastTopicProgress", false, "LAST_TOPIC_PROGRESS");
        public final static Property LastTopicCount = new Property(8, Integer.class, "lastTopicCount", false, "LAST_TOPIC_COUNT");
    }


    public SubjectDetailDao(DaoConfig config) {
        super(config);
    }
    
    public SubjectDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SUBJECT_DETAIL"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declared as INTEGER PRIMARY KEY, "_id" is SQLite's alias for the rowid, which is why
        // updateKeyAfterInsert can copy rowId straight into cllectNum.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: cllectNum
                "\"WRONG_NUM\" INTEGER," + // 1: wrongNum
                "\"STUDY_NUM\" INTEGER," + // 2: studyNum
                "\"EXERCISE_ID\" INTEGER," + // 3: exerciseId
                "\"LAST_TIME\" TEXT," + // 4: lastTime
                "\"LAST_TYPE\" TEXT," + // 5: lastType
                "\"LAST_TOPIC_NAME\" TEXT," + // 6: lastTopicName
                "\"LAST_TOPIC_PROGRESS\" INTEGER," + // 7: lastTopicProgress
                "\"LAST_TOPIC_COUNT\" INTEGER);"); // 8: lastTopicCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, dropping a missing table
        // throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectDetail entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below for being null
        // is stored as NULL instead of keeping the value bound for the previous entity on a reused
        // statement.
        stmt.clearBindings();
 
        // Bind indexes are one-based, so property ordinal n binds at n + 1, for example wrongNum
        // (ordinal 1) at index 2; a null cllectNum leaves index 1 NULL and SQLite assigns the id.
        Long cllectNum = entity.getCllectNum();
        if (cllectNum != null) {
            stmt.bindLong(1, cllectNum);
        }
 
        Integer wrongNum = entity.getWrongNum();
        if (wrongNum != null) {
            stmt.bindLong(2, wrongNum);
        }
 
        Integer studyNum = entity.getStudyNum();
        if (studyNum != null) {
            stmt.bindLong(3, studyNum);
        }
 
        Integer exerciseId = entity.getExerciseId();
        if (exerciseId != null) {
            stmt.bindLong(4, exerciseId);
        }
 
        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(5, lastTime);
        }
 
        String lastType = entity.getLastType();
        if (lastType != null) {
            stmt.bindString(6, lastType);
        }
 
        String lastTopicName = entity.getLastTopicName();
        if (lastTopicName != null) {
            stmt.bindString(7, lastTopicName);
        }
 
        Integer lastTopicProgress = entity.getLastTopicProgress();
        if (lastTopicProgress != null) {
            stmt.bindLong(8, lastTopicProgress);
        }
 
        Integer lastTopicCount = entity.getLastTopicCount();
        if (lastTopicCount != null) {
            stmt.bindLong(9, lastTopicCount);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for raw Android statements; both must keep
     * the same indexes and null checks.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SubjectDetail entity) {
        stmt.clearBindings();
 
        Long cllectNum = entity.getCllectNum();
        if (cllectNum != null) {
            stmt.bindLong(1, cllectNum);
        }
 
        Integer wrongNum = entity.getWrongNum();
        if (wrongNum != null) {
            stmt.bindLong(2, wrongNum);
        }
 
        Integer studyNum = entity.getStudyNum();
        if (studyNum != null) {
            stmt.bindLong(3, studyNum);
        }
 
        Integer exerciseId = entity.getExerciseId();
        if (exerciseId != null) {
            stmt.bindLong(4, exerciseId);
        }
 
        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(5, lastTime);
        }
 
        String lastType = entity.getLastType();
        if (lastType != null) {
            stmt.bindString(6, lastType);
        }
 
        String lastTopicName = entity.getLastTopicName();
        if (lastTopicName != null) {
            stmt.bindString(7, lastTopicName);
        }
 
        Integer lastTopicProgress = entity.getLastTopicProgress();
        if (lastTopicProgress != null) {
            stmt.bindLong(8, lastTopicProgress);
        }
 
        Integer lastTopicCount = entity.getLastTopicCount();
        if (lastTopicCount != null) {
            stmt.bindLong(9, lastTopicCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read at offset so the same code works
        // when these columns start partway through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SubjectDetail readEntity(Cursor cursor, int offset) {
        // Builds a new object from nine consecutive columns starting at offset; each isNull check
        // turns a NULL column into a null field rather than a number. For offset 3, lastTime is
        // read from column 7.
        SubjectDetail entity = new SubjectDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cllectNum
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // wrongNum
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // studyNum
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // exerciseId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastTopicName
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // lastTopicProgress
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // lastTopicCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SubjectDetail entity, int offset) {
        // Refreshes an existing object in place from the same columns, keeping its identity for
        // anyone holding the reference.
        entity.setCllectNum(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWrongNum(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setStudyNum(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setExerciseId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLastTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastTopicName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastTopicProgress(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setLastTopicCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SubjectDetail entity, long rowId) {
        // Copies the id SQLite assigned into the entity, so a second save of the same object
        // updates that row instead of inserting a new one.
        entity.setCllectNum(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SubjectDetail entity) {
        // Null-tolerant: a null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getCllectNum();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(SubjectDetail entity) {
        // True once the entity has an id, either set by the caller or written back after insert.
        return entity.getCllectNum() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows of this table can be updated in place by key.
        return true;
    }
    
}
