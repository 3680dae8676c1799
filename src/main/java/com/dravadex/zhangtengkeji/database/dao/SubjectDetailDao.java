/*
 * Maps SubjectDetail objects to rows of the SUBJECT_DETAIL table. greenDAO's AbstractDao calls
 * these overrides to bind fields for writes and to build or refresh objects from cursors. Nine
 * columns share one order: the Properties ordinal, the createTable column order, the bindValues
 * index (ordinal + 1) and the readEntity position (offset + ordinal). The key is the Long
 * cllectNum, stored in the auto-increment _id column and set on the entity by updateKeyAfterInsert
 * after an insert.
 */
package com.dravadex.zhangtengkeji.database.dao;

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
     * Table name for queries built elsewhere; createTable and dropTable spell the same name as a
     * literal, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "SUBJECT_DETAIL";

    /**
     * Properties of entity SubjectDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; its column is _id, not a name
         * derived from cllectNum, and as an INTEGER PRIMARY KEY it is the SQLite row id.
         */
        public final static Property CllectNum = new Property(0, Long.class, "cllectNum", true, "_id");
        /**
         * Each ordinal is both the cursor position read by readEntity and one less than the bind
         * index in bindValues, e.g. WrongNum is ordinal 1, position offset + 1, bind index 2;
         * reordering these breaks that link.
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
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false it fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals; because _id is INTEGER PRIMARY
        // KEY AUTOINCREMENT, SQLite assigns a new, never reused id whenever an insert leaves it
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_DETAIL\" (" +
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
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectDetail entity) {
        // Clearing first resets every parameter to NULL, so if the statement is reused, a field
        // that is null now cannot inherit the value bound for a previous entity.
        stmt.clearBindings();
 
        Long cllectNum = entity.getCllectNum();
        // A null key leaves parameter 1 as NULL, which lets the auto-increment column pick the id
        // on insert; a set key is written as given.
        if (cllectNum != null) {
            stmt.bindLong(1, cllectNum);
        }
 
        Integer wrongNum = entity.getWrongNum();
        // Null wrappers are skipped rather than bound, so they are stored as NULL and come back as
        // null in readEntity; bindLong widens each Integer to long.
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
    protected final void bindValues(SQLiteStatement stmt, SubjectDetail entity) {
        // Same bindings as the DatabaseStatement overload above, for a plain Android
        // SQLiteStatement; the two must stay identical in order and null handling.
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
        // The key is the first of this entity's columns, so it is read at offset + 0; a NULL _id
        // yields null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SubjectDetail readEntity(Cursor cursor, int offset) {
        // Builds a new entity from nine consecutive columns starting at offset, e.g. with offset
        // 3, wrongNum comes from column 4 and lastTopicCount from column 11; each isNull check
        // keeps a NULL column as null instead of a number.
        SubjectDetail entity = new SubjectDetail(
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
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SubjectDetail entity, int offset) {
        // Overwrites every field of an existing entity in place, key included, using the same
        // positions and null rules as the constructor path above.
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
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SubjectDetail entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it makes hasKey true and gives
        // getKey a value for later key-based calls.
        entity.setCllectNum(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SubjectDetail entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCllectNum();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SubjectDetail entity) {
        // True once cllectNum holds any value, 0 included, e.g. after updateKeyAfterInsert has
        // run.
        return entity.getCllectNum() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, matching the in-place readEntity overload above, which sets every field
        // through setters.
        return true;
    }
    

}
