/*
 * Maps TikuUserBatchTopicNet entities to the TIKU_USER_BATCH_TOPIC_NET table with greenDAO, using
 * the same eight columns as TIKU_USER_BATCH_TOPIC plus a ninth, IS_NET. Rows are written by the
 * bindValues overloads, which fill parameters 1 to 9 from the entity, and read by readKey and the
 * readEntity pair, which pull columns offset+0 to offset+8. The two tables are separate, so a
 * change to one table's layout does nothing to the other. Within this class, Properties ordinals,
 * CREATE TABLE order, bind indexes and cursor offsets must move in step. Keys come from
 * AUTOINCREMENT and are copied back by updateKeyAfterInsert.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchTopicNet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_USER_BATCH_TOPIC_NET".
*/
public class TikuUserBatchTopicNetDao extends AbstractDao<TikuUserBatchTopicNet, Long> {

    /**
     * Name greenDAO uses in generated SQL; createTable and dropTable repeat it literally, so all
     * three must agree.
     */
    public static final String TABLENAME = "TIKU_USER_BATCH_TOPIC_NET";

    /**
     * Properties of entity TikuUserBatchTopicNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run 0 to 8 and double as cursor offsets; IsNet at 8 is the only property this
         * table has beyond TikuUserBatchTopicDao's list.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property BatchId = new Property(2, Integer.class, "batchId", false, "BATCH_ID");
        public final static Property TopicId = new Property(3, Integer.class, "topicId", false, "TOPIC_ID");
        public final static Property BatchTime = new Property(4, String.class, "batchTime", false, "BATCH_TIME");
        public final static Property BatchSort = new Property(5, Integer.class, "batchSort", false, "BATCH_SORT");
        public final static Property ClientId = new Property(6, Integer.class, "clientId", false, "CLIENT_ID");
        public final static Property SyncFlag = new Property(7, Integer.class, "syncFlag", false, "SYNC_FLAG");
        public final static Property IsNet = new Property(8, Integer.class, "isNet", false, "IS_NET");
    }


    /**
     * Constructor without a session; the overload below also passes the DaoSession.
     */
    public TikuUserBatchTopicNetDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserBatchTopicNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeated createTable a no-op; false makes it throw once the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except id is nullable with no default, so a row inserted from an entity
        // with null fields stores NULL there, and readEntity turns it back into null.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_BATCH_TOPIC_NET\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"BATCH_ID\" INTEGER," + // 2: batchId
                "\"TOPIC_ID\" INTEGER," + // 3: topicId
                "\"BATCH_TIME\" TEXT," + // 4: batchTime
                "\"BATCH_SORT\" INTEGER," + // 5: batchSort
                "\"CLIENT_ID\" INTEGER," + // 6: clientId
                "\"SYNC_FLAG\" INTEGER," + // 7: syncFlag
                "\"IS_NET\" INTEGER);"); // 8: isNet
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes the drop succeed even when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_BATCH_TOPIC_NET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserBatchTopicNet entity) {
        // Needed because the same compiled statement serves many entities; without the clear, a
        // null field would silently reuse the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null id stays unbound so SQLite generates one; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindLong(3, batchId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(4, topicId);
        }
 
        String batchTime = entity.getBatchTime();
        if (batchTime != null) {
            stmt.bindString(5, batchTime);
        }
 
        Integer batchSort = entity.getBatchSort();
        if (batchSort != null) {
            stmt.bindLong(6, batchSort);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(7, clientId);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(8, syncFlag);
        }
 
        // isNet is the ninth column, ordinal 8, hence bind index 9; an entity with isNet null
        // stores NULL, not 0.
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(9, isNet);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserBatchTopicNet entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement, with identical
        // indexes; keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindLong(3, batchId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(4, topicId);
        }
 
        String batchTime = entity.getBatchTime();
        if (batchTime != null) {
            stmt.bindString(5, batchTime);
        }
 
        Integer batchSort = entity.getBatchSort();
        if (batchSort != null) {
            stmt.bindLong(6, batchSort);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(7, clientId);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(8, syncFlag);
        }
 
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(9, isNet);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, so a lookup can find a cached entity without
        // building the whole object.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TikuUserBatchTopicNet readEntity(Cursor cursor, int offset) {
        // With offset 3 in a joined cursor, id comes from column 3 and isNet from column 11; NULL
        // columns become null rather than 0 because of the isNull checks.
        TikuUserBatchTopicNet entity = new TikuUserBatchTopicNet(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // batchId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // topicId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // batchTime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // batchSort
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // clientId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // syncFlag
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // isNet
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TikuUserBatchTopicNet entity, int offset) {
        // Overwrites every field of the given entity, including setting id to null if that column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBatchId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTopicId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBatchTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBatchSort(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setClientId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSyncFlag(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIsNet(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TikuUserBatchTopicNet entity, long rowId) {
        // Gives the entity the id SQLite just assigned, so hasKey turns true and it can then be
        // updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TikuUserBatchTopicNet entity) {
        // Null-safe: returns null for a null entity as well as for an unsaved one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TikuUserBatchTopicNet entity) {
        // Rows are keyed only by id, so an entity without one is treated as new.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the base class to update existing rows and refresh entities from them.
        return true;
    }
    
}
