/*
 * Maps TikuUserWrong objects to rows of the TIKU_USER_WRONG SQLite table through the hooks
 * greenDAO's AbstractDao calls when it inserts, updates, loads and deletes. Each of the fourteen
 * fields has one column, and its position is shared three ways: the Properties ordinal, the column
 * order in createTable, and the cursor offset in readEntity. bindValues uses the ordinal plus one,
 * because statement parameters count from 1. The Long key in column "id" is chosen by SQLite when
 * it is inserted as null, and updateKeyAfterInsert copies it back. All columns are nullable, and a
 * null field is stored and read back as SQL NULL.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuUserWrong;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_WRONG".
*/
public class TikuUserWrongDao extends AbstractDao<TikuUserWrong, Long> {

    /**
     * Table name; it must match the quoted name written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "TIKU_USER_WRONG";

    /**
     * Properties of entity TikuUserWrong.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property marked as primary key (fourth argument true); its column
         * is the lower-case "id", while every other column name is upper case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property UserId = new Property(2, Integer.class, "userId", false, "USER_ID");
        public final static Property TopicId = new Property(3, Integer.class, "topicId", false, "TOPIC_ID");
        public final static Property ParentId = new Property(4, Integer.class, "parentId", false, "PARENT_ID");
        public final static Property TopicType = new Property(5, String.class, "topicType", false, "TOPIC_TYPE");
        public final static Property UserAnswer = new Property(6, String.class, "userAnswer", false, "USER_ANSWER");
        public final static Property CategoryId = new Property(7, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(8, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property CompanyId = new Property(9, Integer.class, "companyId", false, "COMPANY_ID");
        /**
         * AddTime is the only field besides Id held as Long, so it is bound as a 64-bit value and
         * read with getLong; the other numeric fields are Integer and read with getInt.
         */
        public final static Property AddTime = new Property(10, Long.class, "addTime", false, "ADD_TIME");
        public final static Property DelFlag = new Property(11, Integer.class, "delFlag", false, "DEL_FLAG");
        public final static Property ClientId = new Property(12, Integer.class, "clientId", false, "CLIENT_ID");
        /**
         * SyncFlag's ordinal 13 means bind index 14 and cursor column offset + 13; a new property
         * would take ordinal 14 and need matching changes in createTable, both bindValues methods
         * and both readEntity methods.
         */
        public final static Property SyncFlag = new Property(13, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    /**
     * Constructor for use without a session; the one below also hands the DaoSession to
     * AbstractDao.
     */
    public TikuUserWrongDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserWrongDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite assign a new row id, never reused,
        // whenever the id column is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_WRONG\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"TOPIC_ID\" INTEGER," + // 3: topicId
                "\"PARENT_ID\" INTEGER," + // 4: parentId
                "\"TOPIC_TYPE\" TEXT," + // 5: topicType
                "\"USER_ANSWER\" TEXT," + // 6: userAnswer
                "\"CATEGORY_ID\" INTEGER," + // 7: categoryId
                "\"SUBJECT_ID\" INTEGER," + // 8: subjectId
                "\"COMPANY_ID\" INTEGER," + // 9: companyId
                "\"ADD_TIME\" INTEGER," + // 10: addTime
                "\"DEL_FLAG\" INTEGER," + // 11: delFlag
                "\"CLIENT_ID\" INTEGER," + // 12: clientId
                "\"SYNC_FLAG\" INTEGER);"); // 13: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_WRONG\"";
        db.execSQL(sql);
    }

    /**
     * Binds each non-null field to its parameter for greenDAO's statement wrapper; the
     * SQLiteStatement overload below does the same for Android's own statement type, and the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserWrong entity) {
        // Statements are reused between rows and a bound value stays until cleared; without this,
        // a null field would take the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite picks the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer fields go through bindLong, which widens them to long; the column is INTEGER
        // either way.
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(4, topicId);
        }
 
        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(5, parentId);
        }
 
        // Text fields use bindString; a null one stays unbound after clearBindings and is written
        // as NULL.
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(6, topicType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(7, userAnswer);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(8, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(9, subjectId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(10, companyId);
        }
 
        Long addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindLong(11, addTime);
        }
 
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(12, delFlag);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(13, clientId);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(14, syncFlag);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's SQLiteStatement; parameter n
     * holds the property with ordinal n - 1.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserWrong entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(4, topicId);
        }
 
        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(5, parentId);
        }
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(6, topicType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(7, userAnswer);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(8, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(9, subjectId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(10, companyId);
        }
 
        Long addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindLong(11, addTime);
        }
 
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(12, delFlag);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(13, clientId);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(14, syncFlag);
        }
    }

    /**
     * Reads only the key column at offset, giving null when the id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the current cursor row. offset is the index of this table's first
     * column in that row, so with offset 0 addTime comes from column 10, and with offset 5
     * (another table's columns first) from column 15.
     */
    @Override
    public TikuUserWrong readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getInt and getLong do not report NULL;
        // the test keeps an absent value as null instead of a number.
        TikuUserWrong entity = new TikuUserWrong( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // topicId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // parentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // topicType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userAnswer
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // categoryId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // subjectId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // companyId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // addTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // delFlag
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // clientId
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // syncFlag
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from the row instead of creating one, reading the same columns at
     * the same offsets as the method above; every setter overwrites the old value, with null where
     * the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, TikuUserWrong entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTopicId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setParentId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTopicType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserAnswer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategoryId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSubjectId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCompanyId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAddTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDelFlag(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setClientId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSyncFlag(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /**
     * Receives the row id SQLite assigned to the insert; because id is the INTEGER PRIMARY KEY,
     * that row id is the key, and storing it in the entity lets later updates and deletes find the
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuUserWrong entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(TikuUserWrong entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity whose id is still null counts as not yet stored, e.g. a new TikuUserWrong before
     * its first insert.
     */
    @Override
    public boolean hasKey(TikuUserWrong entity) {
        return entity.getId() != null;
    }

    /**
     * True matches the setters that updateKeyAfterInsert and the three-argument readEntity call,
     * which change the entity in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
