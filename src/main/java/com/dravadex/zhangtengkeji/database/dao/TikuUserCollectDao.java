/*
 * Maps TikuUserCollect objects to rows of the eleven-column TIKU_USER_COLLECT table through the
 * hooks greenDAO's AbstractDao calls. Writing uses one of two bindValues overloads to place each
 * non-null field at its ordinal plus one, then updateKeyAfterInsert stores the generated row id on
 * the entity. Reading rebuilds or refreshes entities from cursor columns starting at a given
 * offset, and readKey extracts only the key. Unlike the batch tables, COMPANY_ID here is TEXT and
 * ADD_TIME is a 64-bit INTEGER, so their bind and read calls differ from the Integer fields.
 * Properties, createTable and every bind and read method all share one column order.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuUserCollect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_COLLECT".
*/
public class TikuUserCollectDao extends AbstractDao<TikuUserCollect, Long> {

    /**
     * createTable and dropTable repeat this name as literal SQL, so they change with it.
     */
    public static final String TABLENAME = "TIKU_USER_COLLECT";

    /**
     * Properties of entity TikuUserCollect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 match the CREATE TABLE order. TopicType and CompanyId are String,
         * AddTime is Long, and the rest are Integer besides the Long Id, which is the only primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property UserId = new Property(2, Integer.class, "userId", false, "USER_ID");
        public final static Property TopicId = new Property(3, Integer.class, "topicId", false, "TOPIC_ID");
        public final static Property TopicType = new Property(4, String.class, "topicType", false, "TOPIC_TYPE");
        public final static Property CategoryId = new Property(5, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(6, Integer.class, "subjectId", false, "SUBJECT_ID");
        /**
         * CompanyId is a String backed by a TEXT column, so it is written with bindString and read
         * with getString.
         */
        public final static Property CompanyId = new Property(7, String.class, "companyId", false, "COMPANY_ID");
        /**
         * AddTime is a Long, bound with bindLong and read with getLong, so a 64-bit value survives
         * the round trip.
         */
        public final static Property AddTime = new Property(8, Long.class, "addTime", false, "ADD_TIME");
        public final static Property DelFlag = new Property(9, Integer.class, "delFlag", false, "DEL_FLAG");
        public final static Property SyncFlag = new Property(10, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    /**
     * Builds the DAO from its DaoConfig without a DaoSession.
     */
    public TikuUserCollectDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession up to AbstractDao.
     */
    public TikuUserCollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the statement do nothing when the table is already present, instead
        // of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_COLLECT\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"TOPIC_ID\" INTEGER," + // 3: topicId
                "\"TOPIC_TYPE\" TEXT," + // 4: topicType
                "\"CATEGORY_ID\" INTEGER," + // 5: categoryId
                "\"SUBJECT_ID\" INTEGER," + // 6: subjectId
                "\"COMPANY_ID\" TEXT," + // 7: companyId
                "\"ADD_TIME\" INTEGER," + // 8: addTime
                "\"DEL_FLAG\" INTEGER," + // 9: delFlag
                "\"SYNC_FLAG\" INTEGER);"); // 10: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_COLLECT\"";
        db.execSQL(sql);
    }

    /**
     * Example: topicId 7, topicType "a" and addTime 1000, with everything else null, bind index 4
     * with 7, index 5 with "a" and index 9 with 1000. The other eight parameters stay NULL,
     * including id, which the AUTOINCREMENT key then fills.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserCollect entity) {
        // Resets all parameters to NULL so that a null field never inherits the value bound for an
        // earlier entity on the same statement.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite assigns a new row id for the primary key.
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
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(5, topicType);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(7, subjectId);
        }
 
        // The company id is bound as text at index 8, not as a number.
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(8, companyId);
        }
 
        // The Long time value is bound whole with bindLong at index 9.
        Long addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindLong(9, addTime);
        }
 
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(10, delFlag);
        }
 
        // syncFlag is the last column, so ordinal 10 maps to index 11.
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(11, syncFlag);
        }
    }

    /**
     * SQLiteStatement counterpart of the DatabaseStatement overload; both must bind the same field
     * at the same index, companyId as a string at 8 and addTime as a long at 9.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserCollect entity) {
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
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(5, topicType);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(7, subjectId);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(8, companyId);
        }
 
        Long addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindLong(9, addTime);
        }
 
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(10, delFlag);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(11, syncFlag);
        }
    }

    /**
     * Takes the key from column offset; NULL there gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads eleven columns starting at offset, choosing getString, getLong or getInt by each
     * property's type. With offset 0, addTime comes from column 8, and with offset 11, from column
     * 19; NULL yields a null field.
     */
    @Override
    public TikuUserCollect readEntity(Cursor cursor, int offset) {
        TikuUserCollect entity = new TikuUserCollect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // topicId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topicType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // categoryId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // subjectId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // companyId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // addTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // delFlag
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // syncFlag
        );
        return entity;
    }
     
    /**
     * Refreshes every field of an existing object from the row, so NULL columns set the matching
     * fields to null.
     */
    @Override
    public void readEntity(Cursor cursor, TikuUserCollect entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTopicId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTopicType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategoryId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSubjectId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // Company id is read back as text, matching how it was bound.
        entity.setCompanyId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // getLong keeps the full width of the stored time value.
        entity.setAddTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDelFlag(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSyncFlag(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /**
     * Records the row id from the insert on the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuUserCollect entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(TikuUserCollect entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null, since getId is called on it directly; a still-null id gives
     * false.
     */
    @Override
    public boolean hasKey(TikuUserCollect entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, matching this class's in-place updates through setters in readEntity and
     * updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
