/*
 * Maps TikuUserExerciseNet objects to rows of the SQLite table TIKU_USER_EXERCISE_NET and back
 * through greenDAO's AbstractDao. It has 23 columns: the first 22 match TIKU_USER_EXERCISE in
 * name, type and position, and IS_NET is added at position 22. The Properties ordinals tie the
 * pieces together. createTable lists the columns in ordinal order, the bindValues overloads bind
 * at ordinal + 1, and readKey and readEntity read at cursor offset + ordinal. AbstractDao calls
 * these hooks when it inserts, updates and loads rows, and uses updateKeyAfterInsert, getKey and
 * hasKey to manage each entity's id.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_EXERCISE_NET".
*/
public class TikuUserExerciseNetDao extends AbstractDao<TikuUserExerciseNet, Long> {

    /**
     * Has to match the table name spelled out in createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "TIKU_USER_EXERCISE_NET";

    /**
     * Properties of entity TikuUserExerciseNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property. Its column is the lowercase "id", while the rest
         * are upper case, so queries must use this Property's column name and not guess it.
         * Ordinal 0 is also the position readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property ExerciseId = new Property(2, Integer.class, "exerciseId", false, "EXERCISE_ID");
        public final static Property ExerciseName = new Property(3, String.class, "exerciseName", false, "EXERCISE_NAME");
        public final static Property ExerciseType = new Property(4, String.class, "exerciseType", false, "EXERCISE_TYPE");
        public final static Property UserId = new Property(5, Integer.class, "userId", false, "USER_ID");
        public final static Property CategoryId = new Property(6, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CompanyId = new Property(7, Integer.class, "companyId", false, "COMPANY_ID");
        public final static Property SubjectId = new Property(8, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property ChapterId = new Property(9, Integer.class, "chapterId", false, "CHAPTER_ID");
        /**
         * A Long, unlike the Integer ids beside it, so readEntity uses getLong for ordinal 10.
         */
        public final static Property SectionId = new Property(10, Long.class, "sectionId", false, "SECTION_ID");
        public final static Property TopicMode = new Property(11, Integer.class, "topicMode", false, "TOPIC_MODE");
        public final static Property TotalTopic = new Property(12, Integer.class, "totalTopic", false, "TOTAL_TOPIC");
        public final static Property CorrectTopic = new Property(13, Integer.class, "correctTopic", false, "CORRECT_TOPIC");
        public final static Property ErrorTopic = new Property(14, Integer.class, "errorTopic", false, "ERROR_TOPIC");
        /**
         * The single REAL column; it is written with bindDouble and read with getDouble.
         */
        public final static Property ExerciseScore = new Property(15, Double.class, "exerciseScore", false, "EXERCISE_SCORE");
        public final static Property StartTime = new Property(16, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(17, Long.class, "endTime", false, "END_TIME");
        public final static Property UseTime = new Property(18, Integer.class, "useTime", false, "USE_TIME");
        public final static Property Status = new Property(19, String.class, "status", false, "STATUS");
        public final static Property ClientId = new Property(20, Integer.class, "clientId", false, "CLIENT_ID");
        /**
         * Ordinals 0 through 21 are the same as in TikuUserExerciseDao.Properties; code that
         * copies rows between the two tables can rely on the positions lining up.
         */
        public final static Property SyncFlag = new Property(21, Integer.class, "syncFlag", false, "SYNC_FLAG");
        /**
         * The one extra column in this table: an Integer at ordinal 22, bound at index 23 and read
         * at offset + 22. It may be null like every other field.
         */
        public final static Property IsNet = new Property(22, Integer.class, "isNet", false, "IS_NET");
    }


    /**
     * Creates the DAO from its config only, with no DaoSession.
     */
    public TikuUserExerciseNetDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands AbstractDao the DaoSession this DAO belongs to.
     */
    public TikuUserExerciseNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists = true the statement starts CREATE TABLE IF NOT EXISTS
        // "TIKU_USER_EXERCISE_NET", so running it on an existing table does nothing. With false,
        // running it twice fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of this list must equal the Property ordinals, since reading and binding go by
        // position. None of the columns is NOT NULL, so every field may be NULL. The AUTOINCREMENT
        // key means an insert without an id gets a fresh row id, never one freed by a delete.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE_NET\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"EXERCISE_ID\" INTEGER," + // 2: exerciseId
                "\"EXERCISE_NAME\" TEXT," + // 3: exerciseName
                "\"EXERCISE_TYPE\" TEXT," + // 4: exerciseType
                "\"USER_ID\" INTEGER," + // 5: userId
                "\"CATEGORY_ID\" INTEGER," + // 6: categoryId
                "\"COMPANY_ID\" INTEGER," + // 7: companyId
                "\"SUBJECT_ID\" INTEGER," + // 8: subjectId
                "\"CHAPTER_ID\" INTEGER," + // 9: chapterId
                "\"SECTION_ID\" INTEGER," + // 10: sectionId
                "\"TOPIC_MODE\" INTEGER," + // 11: topicMode
                "\"TOTAL_TOPIC\" INTEGER," + // 12: totalTopic
                "\"CORRECT_TOPIC\" INTEGER," + // 13: correctTopic
                "\"ERROR_TOPIC\" INTEGER," + // 14: errorTopic
                "\"EXERCISE_SCORE\" REAL," + // 15: exerciseScore
                "\"START_TIME\" INTEGER," + // 16: startTime
                "\"END_TIME\" INTEGER," + // 17: endTime
                "\"USE_TIME\" INTEGER," + // 18: useTime
                "\"STATUS\" TEXT," + // 19: status
                "\"CLIENT_ID\" INTEGER," + // 20: clientId
                "\"SYNC_FLAG\" INTEGER," + // 21: syncFlag
                "\"IS_NET\" INTEGER);"); // 22: isNet
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists = true adds IF EXISTS, so dropping a missing table is not an error; with false
        // it fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE_NET\"";
        db.execSQL(sql);
    }

    /**
     * The greenDAO DatabaseStatement overload. It and the SQLiteStatement overload below must bind
     * the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExerciseNet entity) {
        // The same statement object is bound again for each entity. Clearing first is what lets a
        // null field, which is simply skipped below, end up NULL rather than keep the last
        // entity's value.
        stmt.clearBindings();
 
        // A null id binds nothing, so it is NULL and SQLite chooses the key on insert. A non-null
        // id is written as is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Index 2 for ordinal 1: parameter indexes count from 1, so each bind index is the ordinal
        // plus one.
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer exerciseId = entity.getExerciseId();
        if (exerciseId != null) {
            stmt.bindLong(3, exerciseId);
        }
 
        // An empty name is bound as a string; only null leaves the parameter NULL.
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(4, exerciseName);
        }
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(5, exerciseType);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(6, userId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(7, categoryId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(8, companyId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(9, subjectId);
        }
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(10, chapterId);
        }
 
        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(11, sectionId);
        }
 
        Integer topicMode = entity.getTopicMode();
        if (topicMode != null) {
            stmt.bindLong(12, topicMode);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(13, totalTopic);
        }
 
        Integer correctTopic = entity.getCorrectTopic();
        if (correctTopic != null) {
            stmt.bindLong(14, correctTopic);
        }
 
        Integer errorTopic = entity.getErrorTopic();
        if (errorTopic != null) {
            stmt.bindLong(15, errorTopic);
        }
 
        // Example: exerciseScore 92.0 becomes a double at index 16 (ordinal 15); a null score
        // leaves index 16 NULL.
        Double exerciseScore = entity.getExerciseScore();
        if (exerciseScore != null) {
            stmt.bindDouble(16, exerciseScore);
        }
 
        // Timestamps are bound as plain longs with no unit conversion or ordering check.
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(17, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(18, endTime);
        }
 
        Integer useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(19, useTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(20, status);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(21, clientId);
        }
 
        // syncFlag keeps index 22, as in TikuUserExerciseDao, so the shared columns bind at
        // identical positions in both tables.
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(22, syncFlag);
        }
 
        // Index 23, the last parameter, for isNet at ordinal 22. This is the only bind that
        // TikuUserExerciseDao has no counterpart for.
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(23, isNet);
        }
    }

    /**
     * Android SQLiteStatement overload; it repeats the overload above field for field and index
     * for index, and the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExerciseNet entity) {
        // Cleared for the same reason as in the overload above: skipped nulls must not inherit
        // earlier bindings.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer exerciseId = entity.getExerciseId();
        if (exerciseId != null) {
            stmt.bindLong(3, exerciseId);
        }
 
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(4, exerciseName);
        }
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(5, exerciseType);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(6, userId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(7, categoryId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(8, companyId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(9, subjectId);
        }
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(10, chapterId);
        }
 
        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(11, sectionId);
        }
 
        Integer topicMode = entity.getTopicMode();
        if (topicMode != null) {
            stmt.bindLong(12, topicMode);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(13, totalTopic);
        }
 
        Integer correctTopic = entity.getCorrectTopic();
        if (correctTopic != null) {
            stmt.bindLong(14, correctTopic);
        }
 
        Integer errorTopic = entity.getErrorTopic();
        if (errorTopic != null) {
            stmt.bindLong(15, errorTopic);
        }
 
        Double exerciseScore = entity.getExerciseScore();
        if (exerciseScore != null) {
            stmt.bindDouble(16, exerciseScore);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(17, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(18, endTime);
        }
 
        Integer useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(19, useTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(20, status);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(21, clientId);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(22, syncFlag);
        }
 
        // isNet is bound here too; dropping it from either overload would leave IS_NET NULL on the
        // path that skipped it.
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(23, isNet);
        }
    }

    /**
     * Returns the id from the first of this entity's columns at offset, or null when that column
     * is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserExerciseNet readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor starting at offset, so the row may sit after other
        // columns in a joined result. Each value goes through isNull first, so a NULL column
        // becomes null rather than a getter's default. Argument order has to follow the
        // TikuUserExerciseNet constructor exactly, because a swap between same-typed fields would
        // still compile.
        TikuUserExerciseNet entity = new TikuUserExerciseNet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // exerciseId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exerciseName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exerciseType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // categoryId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // companyId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // subjectId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // chapterId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // sectionId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // topicMode
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // totalTopic
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // correctTopic
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // errorTopic
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // exerciseScore
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // startTime
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // endTime
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // useTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // status
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // clientId
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // syncFlag
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22) // isNet
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object, including setting fields to null for NULL
     * columns, so the object ends up matching the row exactly.
     */
    @Override
    public void readEntity(Cursor cursor, TikuUserExerciseNet entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setExerciseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setExerciseName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExerciseType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCategoryId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCompanyId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSubjectId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setChapterId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSectionId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setTopicMode(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTotalTopic(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCorrectTopic(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setErrorTopic(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setExerciseScore(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setStartTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setEndTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setUseTime(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setStatus(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setClientId(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setSyncFlag(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        // Must be kept in step with the constructor path above; leaving this out would keep a
        // stale isNet on refreshed objects.
        entity.setIsNet(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
     }
    
    /**
     * Receives the row id SQLite returned for an insert, stores it in the entity and returns it as
     * the key. Example: inserting with a null id when ids up to 9 were used stores 10, after which
     * hasKey is true.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExerciseNet entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key; otherwise this is the entity's id, which may itself be null
     * before insert.
     */
    @Override
    public Long getKey(TikuUserExerciseNet entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null, since getId is called on it directly. This is true only after
     * an id was set by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(TikuUserExerciseNet entity) {
        return entity.getId() != null;
    }

    /**
     * Always true; the entity has setters, which updateKeyAfterInsert and the in-place readEntity
     * use to change it after creation.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
