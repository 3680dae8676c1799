/*
 * Maps TikuUserExerciseAnswer objects to rows of one SQLite table through greenDAO's AbstractDao,
 * which performs the actual queries and calls the overridden hooks below. Each of the sixteen
 * columns has one fixed position that must agree in four places: its Properties ordinal, its place
 * in the CREATE TABLE statement, its cursor offset in readEntity, and its bind index (position
 * plus one) in bindValues. On write, bindValues copies every non-null field into an insert or
 * update statement, and after an insert updateKeyAfterInsert stores the generated row id back in
 * the object. On read, readKey and readEntity turn a cursor row that starts at a given offset back
 * into a key or an object. createTable and dropTable are static, so they can run before any DAO
 * instance exists.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswer;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_EXERCISE_ANSWER".
*/
public class TikuUserExerciseAnswerDao extends AbstractDao<TikuUserExerciseAnswer, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out on their own;
     * renaming it here alone leaves those statements pointing at the old table.
     */
    public static final String TABLENAME = "TIKU_USER_EXERCISE_ANSWER";

    /**
     * Properties of entity TikuUserExerciseAnswer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key. Unlike every other column, its
         * database name is lowercase "id", so raw SQL must use that spelling. For every Property,
         * the ordinal equals the cursor offset in readEntity and is one less than the bind index.
         * For example, Score has ordinal 9, is read at offset + 9 and is bound at index 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property UserExerciseId = new Property(2, Integer.class, "userExerciseId", false, "USER_EXERCISE_ID");
        public final static Property UserId = new Property(3, Integer.class, "userId", false, "USER_ID");
        public final static Property TopicId = new Property(4, Integer.class, "topicId", false, "TOPIC_ID");
        public final static Property ParentId = new Property(5, Integer.class, "parentId", false, "PARENT_ID");
        public final static Property TopicType = new Property(6, String.class, "topicType", false, "TOPIC_TYPE");
        public final static Property UserAnswer = new Property(7, String.class, "userAnswer", false, "USER_ANSWER");
        public final static Property CorrectFlag = new Property(8, Integer.class, "correctFlag", false, "CORRECT_FLAG");
        public final static Property Score = new Property(9, Double.class, "score", false, "SCORE");
        public final static Property KeyMarker = new Property(10, Integer.class, "keyMarker", false, "KEY_MARKER");
        public final static Property CategoryId = new Property(11, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CompanyId = new Property(12, Integer.class, "companyId", false, "COMPANY_ID");
        public final static Property SubjectId = new Property(13, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property ClientId = new Property(14, Integer.class, "clientId", false, "CLIENT_ID");
        /**
         * SyncFlag has the highest ordinal, 15, so the table has sixteen columns and the last bind
         * index is 16.
         */
        public final static Property SyncFlag = new Property(15, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    public TikuUserExerciseAnswerDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form attaches the DAO to a DaoSession it can share with other DAOs. The one-argument
     * form passes only the config to AbstractDao.
     */
    public TikuUserExerciseAnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing. When it is false, an existing table makes
        // execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on id means an insert that leaves id as NULL gets a new row id from
        // SQLite, and SQLite does not hand out an id again after that row is deleted. The id
        // reaches the object through updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE_ANSWER\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"USER_EXERCISE_ID\" INTEGER," + // 2: userExerciseId
                "\"USER_ID\" INTEGER," + // 3: userId
                "\"TOPIC_ID\" INTEGER," + // 4: topicId
                "\"PARENT_ID\" INTEGER," + // 5: parentId
                "\"TOPIC_TYPE\" TEXT," + // 6: topicType
                "\"USER_ANSWER\" TEXT," + // 7: userAnswer
                "\"CORRECT_FLAG\" INTEGER," + // 8: correctFlag
                "\"SCORE\" REAL," + // 9: score
                "\"KEY_MARKER\" INTEGER," + // 10: keyMarker
                "\"CATEGORY_ID\" INTEGER," + // 11: categoryId
                "\"COMPANY_ID\" INTEGER," + // 12: companyId
                "\"SUBJECT_ID\" INTEGER," + // 13: subjectId
                "\"CLIENT_ID\" INTEGER," + // 14: clientId
                "\"SYNC_FLAG\" INTEGER);"); // 15: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping a missing table a no-op. Without it, execSQL fails when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE_ANSWER\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity to greenDAO's DatabaseStatement abstraction. The SQLiteStatement overload
     * below must bind the same fields at the same indexes, because greenDAO calls whichever
     * overload matches the statement it holds.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExerciseAnswer entity) {
        // Statements are reused from one entity to the next, and null fields below are skipped
        // rather than bound. Clearing first is what makes a skipped field go in as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id stays unbound, so an insert writes NULL and SQLite chooses the key. A set id
        // is written exactly as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer fields go through bindLong and are widened to long. For example, remoteId 42 is
        // bound as 42L at index 2.
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer userExerciseId = entity.getUserExerciseId();
        if (userExerciseId != null) {
            stmt.bindLong(3, userExerciseId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(5, topicId);
        }
 
        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(6, parentId);
        }
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(7, topicType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(8, userAnswer);
        }
 
        Integer correctFlag = entity.getCorrectFlag();
        if (correctFlag != null) {
            stmt.bindLong(9, correctFlag);
        }
 
        // Score is the only REAL column and the only field bound with bindDouble. The two TEXT
        // fields, topicType and userAnswer, use bindString.
        Double score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(10, score);
        }
 
        Integer keyMarker = entity.getKeyMarker();
        if (keyMarker != null) {
            stmt.bindLong(11, keyMarker);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(12, categoryId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(13, companyId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(14, subjectId);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(15, clientId);
        }
 
        // Index 16 is the last placeholder. Adding a column means extending this method, the twin
        // overload, Properties, createTable and both readEntity methods together.
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(16, syncFlag);
        }
    }

    /**
     * Performs the same mapping as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. Any change to one must be copied to the other, or the two write paths will
     * store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExerciseAnswer entity) {
        // Clearing here serves the same purpose as in the other overload: a skipped null field is
        // stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer userExerciseId = entity.getUserExerciseId();
        if (userExerciseId != null) {
            stmt.bindLong(3, userExerciseId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(5, topicId);
        }
 
        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(6, parentId);
        }
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(7, topicType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(8, userAnswer);
        }
 
        Integer correctFlag = entity.getCorrectFlag();
        if (correctFlag != null) {
            stmt.bindLong(9, correctFlag);
        }
 
        Double score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(10, score);
        }
 
        Integer keyMarker = entity.getKeyMarker();
        if (keyMarker != null) {
            stmt.bindLong(11, keyMarker);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(12, categoryId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(13, companyId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(14, subjectId);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(15, clientId);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(16, syncFlag);
        }
    }

    /**
     * Reads only the key column at offset + 0, so it works on any cursor whose columns for this
     * entity start at offset. A NULL id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset marks where this entity's sixteen columns begin in the row, so a cursor can carry
     * other columns before them. Each column is tested with isNull first, so a NULL stays null
     * rather than becoming whatever getInt, getDouble or getString returns for it. The constructor
     * arguments follow ordinal order, and that order must match the entity's all-fields
     * constructor.
     */
    @Override
    public TikuUserExerciseAnswer readEntity(Cursor cursor, int offset) {
        TikuUserExerciseAnswer entity = new TikuUserExerciseAnswer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // userExerciseId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // topicId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // parentId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // topicType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userAnswer
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // correctFlag
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // score
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // keyMarker
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // categoryId
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // companyId
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // subjectId
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // clientId
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // syncFlag
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place from the same sixteen columns. Every field is
     * overwritten, including the id, so a NULL column clears that field to null.
     */
    @Override
    public void readEntity(Cursor cursor, TikuUserExerciseAnswer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserExerciseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTopicId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setParentId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTopicType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCorrectFlag(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setScore(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setKeyMarker(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCategoryId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCompanyId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSubjectId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setClientId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSyncFlag(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
     }
    
    /**
     * Receives the row id SQLite assigned to the insert and stores it in the entity, so later
     * getKey, hasKey or update calls see the key. For example, the first insert with a null id
     * into a table that has never held a row sets id to 1 and returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExerciseAnswer entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that was never inserted, so the result
     * cannot tell those two cases apart.
     */
    @Override
    public Long getKey(TikuUserExerciseAnswer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so the argument must not be null. It
     * returns true exactly when id is set, whether the insert assigned it or the caller did.
     */
    @Override
    public boolean hasKey(TikuUserExerciseAnswer entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that objects of this type may be changed in place, for
     * example receiving their primary key after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
