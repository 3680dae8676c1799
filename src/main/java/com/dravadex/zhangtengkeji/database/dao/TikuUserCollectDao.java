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

    public static final String TABLENAME = "TIKU_USER_COLLECT";

    /**
     * Properties of entity TikuUserCollect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property TopicId = new Property(3, int.class, "topicId", false, "TOPIC_ID");
        public final static Property TopicType = new Property(4, String.class, "topicType", false, "TOPIC_TYPE");
        public final static Property CategoryId = new Property(5, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(6, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property CompanyId = new Property(7, String.class, "companyId", false, "COMPANY_ID");
        public final static Property AddTime = new Property(8, long.class, "addTime", false, "ADD_TIME");
        public final static Property DelFlag = new Property(9, int.class, "delFlag", false, "DEL_FLAG");
        public final static Property SyncFlag = new Property(10, int.class, "syncFlag", false, "SYNC_FLAG");
    }


    public TikuUserCollectDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserCollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_COLLECT\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"TOPIC_ID\" INTEGER NOT NULL ," + // 3: topicId
                "\"TOPIC_TYPE\" TEXT," + // 4: topicType
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 5: categoryId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 6: subjectId
                "\"COMPANY_ID\" TEXT," + // 7: companyId
                "\"ADD_TIME\" INTEGER NOT NULL ," + // 8: addTime
                "\"DEL_FLAG\" INTEGER NOT NULL ," + // 9: delFlag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 10: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_COLLECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserCollect entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getTopicId());
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(5, topicType);
        }
        stmt.bindLong(6, entity.getCategoryId());
        stmt.bindLong(7, entity.getSubjectId());
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(8, companyId);
        }
        stmt.bindLong(9, entity.getAddTime());
        stmt.bindLong(10, entity.getDelFlag());
        stmt.bindLong(11, entity.getSyncFlag());
    }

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
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getTopicId());
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(5, topicType);
        }
        stmt.bindLong(6, entity.getCategoryId());
        stmt.bindLong(7, entity.getSubjectId());
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(8, companyId);
        }
        stmt.bindLong(9, entity.getAddTime());
        stmt.bindLong(10, entity.getDelFlag());
        stmt.bindLong(11, entity.getSyncFlag());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserCollect readEntity(Cursor cursor, int offset) {
        TikuUserCollect entity = new TikuUserCollect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.getInt(offset + 2), // userId
            cursor.getInt(offset + 3), // topicId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topicType
            cursor.getInt(offset + 5), // categoryId
            cursor.getInt(offset + 6), // subjectId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // companyId
            cursor.getLong(offset + 8), // addTime
            cursor.getInt(offset + 9), // delFlag
            cursor.getInt(offset + 10) // syncFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserCollect entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setTopicId(cursor.getInt(offset + 3));
        entity.setTopicType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategoryId(cursor.getInt(offset + 5));
        entity.setSubjectId(cursor.getInt(offset + 6));
        entity.setCompanyId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddTime(cursor.getLong(offset + 8));
        entity.setDelFlag(cursor.getInt(offset + 9));
        entity.setSyncFlag(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserCollect entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserCollect entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserCollect entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
