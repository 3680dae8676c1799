package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswerNet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_EXERCISE_ANSWER_NET".
*/
public class TikuUserExerciseAnswerNetDao extends AbstractDao<TikuUserExerciseAnswerNet, Long> {

    public static final String TABLENAME = "TIKU_USER_EXERCISE_ANSWER_NET";

    /**
     * Properties of entity TikuUserExerciseAnswerNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property UserExerciseId = new Property(2, int.class, "userExerciseId", false, "USER_EXERCISE_ID");
        public final static Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
        public final static Property TopicId = new Property(4, int.class, "topicId", false, "TOPIC_ID");
        public final static Property ParentId = new Property(5, int.class, "parentId", false, "PARENT_ID");
        public final static Property TopicType = new Property(6, String.class, "topicType", false, "TOPIC_TYPE");
        public final static Property UserAnswer = new Property(7, String.class, "userAnswer", false, "USER_ANSWER");
        public final static Property CorrectFlag = new Property(8, int.class, "correctFlag", false, "CORRECT_FLAG");
        public final static Property Score = new Property(9, double.class, "score", false, "SCORE");
        public final static Property KeyMarker = new Property(10, int.class, "keyMarker", false, "KEY_MARKER");
        public final static Property CategoryId = new Property(11, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CompanyId = new Property(12, int.class, "companyId", false, "COMPANY_ID");
        public final static Property SubjectId = new Property(13, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property ClientId = new Property(14, int.class, "clientId", false, "CLIENT_ID");
        public final static Property SyncFlag = new Property(15, int.class, "syncFlag", false, "SYNC_FLAG");
        public final static Property IsNet = new Property(16, int.class, "isNet", false, "IS_NET");
    }


    public TikuUserExerciseAnswerNetDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserExerciseAnswerNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE_ANSWER_NET\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"USER_EXERCISE_ID\" INTEGER NOT NULL ," + // 2: userExerciseId
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: userId
                "\"TOPIC_ID\" INTEGER NOT NULL ," + // 4: topicId
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 5: parentId
                "\"TOPIC_TYPE\" TEXT," + // 6: topicType
                "\"USER_ANSWER\" TEXT," + // 7: userAnswer
                "\"CORRECT_FLAG\" INTEGER NOT NULL ," + // 8: correctFlag
                "\"SCORE\" REAL NOT NULL ," + // 9: score
                "\"KEY_MARKER\" INTEGER NOT NULL ," + // 10: keyMarker
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 11: categoryId
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 12: companyId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 13: subjectId
                "\"CLIENT_ID\" INTEGER NOT NULL ," + // 14: clientId
                "\"SYNC_FLAG\" INTEGER NOT NULL ," + // 15: syncFlag
                "\"IS_NET\" INTEGER NOT NULL );"); // 16: isNet
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE_ANSWER_NET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExerciseAnswerNet entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        stmt.bindLong(3, entity.getUserExerciseId());
        stmt.bindLong(4, entity.getUserId());
        stmt.bindLong(5, entity.getTopicId());
        stmt.bindLong(6, entity.getParentId());
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(7, topicType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(8, userAnswer);
        }
        stmt.bindLong(9, entity.getCorrectFlag());
        stmt.bindDouble(10, entity.getScore());
        stmt.bindLong(11, entity.getKeyMarker());
        stmt.bindLong(12, entity.getCategoryId());
        stmt.bindLong(13, entity.getCompanyId());
        stmt.bindLong(14, entity.getSubjectId());
        stmt.bindLong(15, entity.getClientId());
        stmt.bindLong(16, entity.getSyncFlag());
        stmt.bindLong(17, entity.getIsNet());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExerciseAnswerNet entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        stmt.bindLong(3, entity.getUserExerciseId());
        stmt.bindLong(4, entity.getUserId());
        stmt.bindLong(5, entity.getTopicId());
        stmt.bindLong(6, entity.getParentId());
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(7, topicType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(8, userAnswer);
        }
        stmt.bindLong(9, entity.getCorrectFlag());
        stmt.bindDouble(10, entity.getScore());
        stmt.bindLong(11, entity.getKeyMarker());
        stmt.bindLong(12, entity.getCategoryId());
        stmt.bindLong(13, entity.getCompanyId());
        stmt.bindLong(14, entity.getSubjectId());
        stmt.bindLong(15, entity.getClientId());
        stmt.bindLong(16, entity.getSyncFlag());
        stmt.bindLong(17, entity.getIsNet());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserExerciseAnswerNet readEntity(Cursor cursor, int offset) {
        TikuUserExerciseAnswerNet entity = new TikuUserExerciseAnswerNet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.getInt(offset + 2), // userExerciseId
            cursor.getInt(offset + 3), // userId
            cursor.getInt(offset + 4), // topicId
            cursor.getInt(offset + 5), // parentId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // topicType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userAnswer
            cursor.getInt(offset + 8), // correctFlag
            cursor.getDouble(offset + 9), // score
            cursor.getInt(offset + 10), // keyMarker
            cursor.getInt(offset + 11), // categoryId
            cursor.getInt(offset + 12), // companyId
            cursor.getInt(offset + 13), // subjectId
            cursor.getInt(offset + 14), // clientId
            cursor.getInt(offset + 15), // syncFlag
            cursor.getInt(offset + 16) // isNet
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserExerciseAnswerNet entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserExerciseId(cursor.getInt(offset + 2));
        entity.setUserId(cursor.getInt(offset + 3));
        entity.setTopicId(cursor.getInt(offset + 4));
        entity.setParentId(cursor.getInt(offset + 5));
        entity.setTopicType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCorrectFlag(cursor.getInt(offset + 8));
        entity.setScore(cursor.getDouble(offset + 9));
        entity.setKeyMarker(cursor.getInt(offset + 10));
        entity.setCategoryId(cursor.getInt(offset + 11));
        entity.setCompanyId(cursor.getInt(offset + 12));
        entity.setSubjectId(cursor.getInt(offset + 13));
        entity.setClientId(cursor.getInt(offset + 14));
        entity.setSyncFlag(cursor.getInt(offset + 15));
        entity.setIsNet(cursor.getInt(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExerciseAnswerNet entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserExerciseAnswerNet entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserExerciseAnswerNet entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
