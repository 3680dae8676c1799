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

    public static final String TABLENAME = "TIKU_USER_EXERCISE_NET";

    /**
     * Properties of entity TikuUserExerciseNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property ExerciseId = new Property(2, int.class, "exerciseId", false, "EXERCISE_ID");
        public final static Property ExerciseName = new Property(3, String.class, "exerciseName", false, "EXERCISE_NAME");
        public final static Property ExerciseType = new Property(4, String.class, "exerciseType", false, "EXERCISE_TYPE");
        public final static Property UserId = new Property(5, int.class, "userId", false, "USER_ID");
        public final static Property CategoryId = new Property(6, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CompanyId = new Property(7, int.class, "companyId", false, "COMPANY_ID");
        public final static Property SubjectId = new Property(8, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property ChapterId = new Property(9, int.class, "chapterId", false, "CHAPTER_ID");
        public final static Property SectionId = new Property(10, long.class, "sectionId", false, "SECTION_ID");
        public final static Property TopicMode = new Property(11, int.class, "topicMode", false, "TOPIC_MODE");
        public final static Property TotalTopic = new Property(12, int.class, "totalTopic", false, "TOTAL_TOPIC");
        public final static Property CorrectTopic = new Property(13, int.class, "correctTopic", false, "CORRECT_TOPIC");
        public final static Property ErrorTopic = new Property(14, int.class, "errorTopic", false, "ERROR_TOPIC");
        public final static Property ExerciseScore = new Property(15, double.class, "exerciseScore", false, "EXERCISE_SCORE");
        public final static Property StartTime = new Property(16, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(17, long.class, "endTime", false, "END_TIME");
        public final static Property UseTime = new Property(18, int.class, "useTime", false, "USE_TIME");
        public final static Property Status = new Property(19, String.class, "status", false, "STATUS");
        public final static Property ClientId = new Property(20, int.class, "clientId", false, "CLIENT_ID");
        public final static Property SyncFlag = new Property(21, int.class, "syncFlag", false, "SYNC_FLAG");
        public final static Property IsNet = new Property(22, int.class, "isNet", false, "IS_NET");
    }


    public TikuUserExerciseNetDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserExerciseNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE_NET\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"EXERCISE_ID\" INTEGER NOT NULL ," + // 2: exerciseId
                "\"EXERCISE_NAME\" TEXT," + // 3: exerciseName
                "\"EXERCISE_TYPE\" TEXT," + // 4: exerciseType
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: userId
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 6: categoryId
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 7: companyId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 8: subjectId
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 9: chapterId
                "\"SECTION_ID\" INTEGER NOT NULL ," + // 10: sectionId
                "\"TOPIC_MODE\" INTEGER NOT NULL ," + // 11: topicMode
                "\"TOTAL_TOPIC\" INTEGER NOT NULL ," + // 12: totalTopic
                "\"CORRECT_TOPIC\" INTEGER NOT NULL ," + // 13: correctTopic
                "\"ERROR_TOPIC\" INTEGER NOT NULL ," + // 14: errorTopic
                "\"EXERCISE_SCORE\" REAL NOT NULL ," + // 15: exerciseScore
                "\"START_TIME\" INTEGER NOT NULL ," + // 16: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 17: endTime
                "\"USE_TIME\" INTEGER NOT NULL ," + // 18: useTime
                "\"STATUS\" TEXT," + // 19: status
                "\"CLIENT_ID\" INTEGER NOT NULL ," + // 20: clientId
                "\"SYNC_FLAG\" INTEGER NOT NULL ," + // 21: syncFlag
                "\"IS_NET\" INTEGER NOT NULL );"); // 22: isNet
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE_NET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExerciseNet entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        stmt.bindLong(3, entity.getExerciseId());
 
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(4, exerciseName);
        }
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(5, exerciseType);
        }
        stmt.bindLong(6, entity.getUserId());
        stmt.bindLong(7, entity.getCategoryId());
        stmt.bindLong(8, entity.getCompanyId());
        stmt.bindLong(9, entity.getSubjectId());
        stmt.bindLong(10, entity.getChapterId());
        stmt.bindLong(11, entity.getSectionId());
        stmt.bindLong(12, entity.getTopicMode());
        stmt.bindLong(13, entity.getTotalTopic());
        stmt.bindLong(14, entity.getCorrectTopic());
        stmt.bindLong(15, entity.getErrorTopic());
        stmt.bindDouble(16, entity.getExerciseScore());
        stmt.bindLong(17, entity.getStartTime());
        stmt.bindLong(18, entity.getEndTime());
        stmt.bindLong(19, entity.getUseTime());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(20, status);
        }
        stmt.bindLong(21, entity.getClientId());
        stmt.bindLong(22, entity.getSyncFlag());
        stmt.bindLong(23, entity.getIsNet());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExerciseNet entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        stmt.bindLong(3, entity.getExerciseId());
 
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(4, exerciseName);
        }
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(5, exerciseType);
        }
        stmt.bindLong(6, entity.getUserId());
        stmt.bindLong(7, entity.getCategoryId());
        stmt.bindLong(8, entity.getCompanyId());
        stmt.bindLong(9, entity.getSubjectId());
        stmt.bindLong(10, entity.getChapterId());
        stmt.bindLong(11, entity.getSectionId());
        stmt.bindLong(12, entity.getTopicMode());
        stmt.bindLong(13, entity.getTotalTopic());
        stmt.bindLong(14, entity.getCorrectTopic());
        stmt.bindLong(15, entity.getErrorTopic());
        stmt.bindDouble(16, entity.getExerciseScore());
        stmt.bindLong(17, entity.getStartTime());
        stmt.bindLong(18, entity.getEndTime());
        stmt.bindLong(19, entity.getUseTime());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(20, status);
        }
        stmt.bindLong(21, entity.getClientId());
        stmt.bindLong(22, entity.getSyncFlag());
        stmt.bindLong(23, entity.getIsNet());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserExerciseNet readEntity(Cursor cursor, int offset) {
        TikuUserExerciseNet entity = new TikuUserExerciseNet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.getInt(offset + 2), // exerciseId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exerciseName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exerciseType
            cursor.getInt(offset + 5), // userId
            cursor.getInt(offset + 6), // categoryId
            cursor.getInt(offset + 7), // companyId
            cursor.getInt(offset + 8), // subjectId
            cursor.getInt(offset + 9), // chapterId
            cursor.getLong(offset + 10), // sectionId
            cursor.getInt(offset + 11), // topicMode
            cursor.getInt(offset + 12), // totalTopic
            cursor.getInt(offset + 13), // correctTopic
            cursor.getInt(offset + 14), // errorTopic
            cursor.getDouble(offset + 15), // exerciseScore
            cursor.getLong(offset + 16), // startTime
            cursor.getLong(offset + 17), // endTime
            cursor.getInt(offset + 18), // useTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // status
            cursor.getInt(offset + 20), // clientId
            cursor.getInt(offset + 21), // syncFlag
            cursor.getInt(offset + 22) // isNet
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserExerciseNet entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setExerciseId(cursor.getInt(offset + 2));
        entity.setExerciseName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExerciseType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.getInt(offset + 5));
        entity.setCategoryId(cursor.getInt(offset + 6));
        entity.setCompanyId(cursor.getInt(offset + 7));
        entity.setSubjectId(cursor.getInt(offset + 8));
        entity.setChapterId(cursor.getInt(offset + 9));
        entity.setSectionId(cursor.getLong(offset + 10));
        entity.setTopicMode(cursor.getInt(offset + 11));
        entity.setTotalTopic(cursor.getInt(offset + 12));
        entity.setCorrectTopic(cursor.getInt(offset + 13));
        entity.setErrorTopic(cursor.getInt(offset + 14));
        entity.setExerciseScore(cursor.getDouble(offset + 15));
        entity.setStartTime(cursor.getLong(offset + 16));
        entity.setEndTime(cursor.getLong(offset + 17));
        entity.setUseTime(cursor.getInt(offset + 18));
        entity.setStatus(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setClientId(cursor.getInt(offset + 20));
        entity.setSyncFlag(cursor.getInt(offset + 21));
        entity.setIsNet(cursor.getInt(offset + 22));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExerciseNet entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserExerciseNet entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserExerciseNet entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
