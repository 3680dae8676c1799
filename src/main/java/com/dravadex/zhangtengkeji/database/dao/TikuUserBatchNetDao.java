package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchNet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_BATCH_NET".
*/
public class TikuUserBatchNetDao extends AbstractDao<TikuUserBatchNet, Long> {

    public static final String TABLENAME = "TIKU_USER_BATCH_NET";

    /**
     * Properties of entity TikuUserBatchNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property BatchName = new Property(2, String.class, "batchName", false, "BATCH_NAME");
        public final static Property BatchType = new Property(3, String.class, "batchType", false, "BATCH_TYPE");
        public final static Property UserId = new Property(4, int.class, "userId", false, "USER_ID");
        public final static Property CategoryId = new Property(5, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CompanyId = new Property(6, int.class, "companyId", false, "COMPANY_ID");
        public final static Property SubjectId = new Property(7, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property TotalTopic = new Property(8, int.class, "totalTopic", false, "TOTAL_TOPIC");
        public final static Property ClientId = new Property(9, int.class, "clientId", false, "CLIENT_ID");
        public final static Property SyncFlag = new Property(10, int.class, "syncFlag", false, "SYNC_FLAG");
        public final static Property IsNet = new Property(11, int.class, "isNet", false, "IS_NET");
    }


    public TikuUserBatchNetDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserBatchNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_BATCH_NET\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"BATCH_NAME\" TEXT," + // 2: batchName
                "\"BATCH_TYPE\" TEXT," + // 3: batchType
                "\"USER_ID\" INTEGER NOT NULL ," + // 4: userId
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 5: categoryId
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 6: companyId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 7: subjectId
                "\"TOTAL_TOPIC\" INTEGER NOT NULL ," + // 8: totalTopic
                "\"CLIENT_ID\" INTEGER NOT NULL ," + // 9: clientId
                "\"SYNC_FLAG\" INTEGER NOT NULL ," + // 10: syncFlag
                "\"IS_NET\" INTEGER NOT NULL );"); // 11: isNet
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_BATCH_NET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserBatchNet entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(3, batchName);
        }
 
        String batchType = entity.getBatchType();
        if (batchType != null) {
            stmt.bindString(4, batchType);
        }
        stmt.bindLong(5, entity.getUserId());
        stmt.bindLong(6, entity.getCategoryId());
        stmt.bindLong(7, entity.getCompanyId());
        stmt.bindLong(8, entity.getSubjectId());
        stmt.bindLong(9, entity.getTotalTopic());
        stmt.bindLong(10, entity.getClientId());
        stmt.bindLong(11, entity.getSyncFlag());
        stmt.bindLong(12, entity.getIsNet());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserBatchNet entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(3, batchName);
        }
 
        String batchType = entity.getBatchType();
        if (batchType != null) {
            stmt.bindString(4, batchType);
        }
        stmt.bindLong(5, entity.getUserId());
        stmt.bindLong(6, entity.getCategoryId());
        stmt.bindLong(7, entity.getCompanyId());
        stmt.bindLong(8, entity.getSubjectId());
        stmt.bindLong(9, entity.getTotalTopic());
        stmt.bindLong(10, entity.getClientId());
        stmt.bindLong(11, entity.getSyncFlag());
        stmt.bindLong(12, entity.getIsNet());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserBatchNet readEntity(Cursor cursor, int offset) {
        TikuUserBatchNet entity = new TikuUserBatchNet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batchName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // batchType
            cursor.getInt(offset + 4), // userId
            cursor.getInt(offset + 5), // categoryId
            cursor.getInt(offset + 6), // companyId
            cursor.getInt(offset + 7), // subjectId
            cursor.getInt(offset + 8), // totalTopic
            cursor.getInt(offset + 9), // clientId
            cursor.getInt(offset + 10), // syncFlag
            cursor.getInt(offset + 11) // isNet
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserBatchNet entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBatchName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBatchType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.getInt(offset + 4));
        entity.setCategoryId(cursor.getInt(offset + 5));
        entity.setCompanyId(cursor.getInt(offset + 6));
        entity.setSubjectId(cursor.getInt(offset + 7));
        entity.setTotalTopic(cursor.getInt(offset + 8));
        entity.setClientId(cursor.getInt(offset + 9));
        entity.setSyncFlag(cursor.getInt(offset + 10));
        entity.setIsNet(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserBatchNet entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserBatchNet entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserBatchNet entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
