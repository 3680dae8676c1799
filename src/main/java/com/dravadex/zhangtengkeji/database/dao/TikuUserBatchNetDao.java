/*
 * Maps TikuUserBatchNet objects to TIKU_USER_BATCH_NET rows through the hooks greenDAO's
 * AbstractDao calls. The first eleven columns match TIKU_USER_BATCH in name, type and order, and
 * IS_NET is added as the twelfth. Writing goes through bindValues, which binds each non-null field
 * at its ordinal plus one, followed by updateKeyAfterInsert, which records the assigned row id on
 * the entity. Reading goes through readEntity and readKey, which take columns from a cursor
 * starting at a caller-given offset. All of these use the same column order, so adding or moving a
 * column means updating Properties, createTable, both bindValues overloads and both readEntity
 * methods together.
 */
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

    /**
     * createTable and dropTable contain this name as literal SQL, so they must change with it.
     */
    public static final String TABLENAME = "TIKU_USER_BATCH_NET";

    /**
     * Properties of entity TikuUserBatchNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Twelve properties, ordinals 0 to 11; ordinal n is bind index n+1 and cursor column
         * offset+n, so IsNet at 11 is bound at 12. Only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property BatchName = new Property(2, String.class, "batchName", false, "BATCH_NAME");
        public final static Property BatchType = new Property(3, String.class, "batchType", false, "BATCH_TYPE");
        public final static Property UserId = new Property(4, Integer.class, "userId", false, "USER_ID");
        public final static Property CategoryId = new Property(5, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CompanyId = new Property(6, Integer.class, "companyId", false, "COMPANY_ID");
        public final static Property SubjectId = new Property(7, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property TotalTopic = new Property(8, Integer.class, "totalTopic", false, "TOTAL_TOPIC");
        public final static Property ClientId = new Property(9, Integer.class, "clientId", false, "CLIENT_ID");
        public final static Property SyncFlag = new Property(10, Integer.class, "syncFlag", false, "SYNC_FLAG");
        /**
         * IsNet is the one column not shared with TIKU_USER_BATCH, and it sits at the end of the
         * order.
         */
        public final static Property IsNet = new Property(11, Integer.class, "isNet", false, "IS_NET");
    }


    /**
     * Builds the DAO without a DaoSession.
     */
    public TikuUserBatchNetDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also gives AbstractDao the DaoSession this DAO belongs to.
     */
    public TikuUserBatchNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing IF NOT EXISTS lets the same call run on a database that may already have the
        // table without raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_BATCH_NET\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"BATCH_NAME\" TEXT," + // 2: batchName
                "\"BATCH_TYPE\" TEXT," + // 3: batchType
                "\"USER_ID\" INTEGER," + // 4: userId
                "\"CATEGORY_ID\" INTEGER," + // 5: categoryId
                "\"COMPANY_ID\" INTEGER," + // 6: companyId
                "\"SUBJECT_ID\" INTEGER," + // 7: subjectId
                "\"TOTAL_TOPIC\" INTEGER," + // 8: totalTopic
                "\"CLIENT_ID\" INTEGER," + // 9: clientId
                "\"SYNC_FLAG\" INTEGER," + // 10: syncFlag
                "\"IS_NET\" INTEGER);"); // 11: isNet
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when requested; without it, dropping a table that is not there
        // is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_BATCH_NET\"";
        db.execSQL(sql);
    }

    /**
     * Example: an entity with id null, batchName "x" and isNet 1 binds index 3 with "x" and index
     * 12 with 1. Every other parameter stays NULL, and the id is assigned by the AUTOINCREMENT
     * key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserBatchNet entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's values for whatever fields are null here.
        stmt.clearBindings();
 
        // An unset id is left unbound, which SQLite treats as NULL, so the primary key gets a new
        // row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        // batchName and batchType are the only text fields, at indices 3 and 4.
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(3, batchName);
        }
 
        String batchType = entity.getBatchType();
        if (batchType != null) {
            stmt.bindString(4, batchType);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(7, companyId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(8, subjectId);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(9, totalTopic);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(10, clientId);
        }
 
        // syncFlag keeps index 11, as in TIKU_USER_BATCH.
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(11, syncFlag);
        }
 
        // isNet is the extra twelfth parameter; removing this block would store NULL in IS_NET for
        // every row.
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(12, isNet);
        }
    }

    /**
     * Android SQLiteStatement version of the same bindings; its indices must stay identical to the
     * DatabaseStatement overload, isNet at 12 included.
     */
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
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(7, companyId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(8, subjectId);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(9, totalTopic);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(10, clientId);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(11, syncFlag);
        }
 
        // Same twelfth binding for IS_NET as in the other overload.
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(12, isNet);
        }
    }

    /**
     * Reads the key at offset alone; a NULL key column yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads twelve consecutive columns starting at offset; with offset 0, isNet comes from column
     * 11, and with offset 12, from column 23. NULL becomes null, never 0.
     */
    @Override
    public TikuUserBatchNet readEntity(Cursor cursor, int offset) {
        TikuUserBatchNet entity = new TikuUserBatchNet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batchName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // batchType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // categoryId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // companyId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // subjectId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // totalTopic
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // clientId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // syncFlag
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // isNet
        );
        // The returned object carries exactly what the row held, with no defaults filled in.
        return entity;
    }
     
    /**
     * Refreshes an existing object in place; each setter runs, so a NULL column clears the
     * matching field.
     */
    @Override
    public void readEntity(Cursor cursor, TikuUserBatchNet entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBatchName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBatchType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCategoryId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCompanyId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSubjectId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTotalTopic(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setClientId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSyncFlag(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // isNet is read last, from offset+11, matching its ordinal.
        entity.setIsNet(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /**
     * Stores the row id from the insert on the entity, so the object now holds its row's key, and
     * returns it.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuUserBatchNet entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity rather than throwing.
     */
    @Override
    public Long getKey(TikuUserBatchNet entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null here, since getId is called on it directly; a null id gives
     * false.
     */
    @Override
    public boolean hasKey(TikuUserBatchNet entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, matching the in-place use of setters by readEntity(cursor, entity, offset) and
     * updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
