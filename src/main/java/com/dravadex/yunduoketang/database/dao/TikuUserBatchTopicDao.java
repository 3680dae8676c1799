/*
 * Maps TikuUserBatchTopic objects to rows of the SQLite table TIKU_USER_BATCH_TOPIC through
 * greenDAO's AbstractDao, keyed by a Long id. createTable and dropTable manage the schema, the two
 * bindValues overloads copy an entity's eight fields into statement parameters for writes, and
 * readKey and the readEntity methods rebuild objects from a cursor. Every mapping relies on one
 * column order, id at position 0 through SYNC_FLAG at position 7, shared by Properties and the
 * CREATE TABLE text, so a column change must be made in all of them together. Ids of inserted rows
 * come from SQLite and are written back into the entity.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchTopic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_BATCH_TOPIC".
*/
public class TikuUserBatchTopicDao extends AbstractDao<TikuUserBatchTopic, Long> {

    /**
     * Table name offered to callers; the SQL strings below spell the same name literally, so a
     * rename has to change both.
     */
    public static final String TABLENAME = "TIKU_USER_BATCH_TOPIC";

    /**
     * Properties of entity TikuUserBatchTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property is flagged as primary key, and its column name is lowercase "id"
         * unlike the rest; each ordinal here is the cursor offset used in readEntity and one less
         * than the parameter index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property BatchId = new Property(2, Integer.class, "batchId", false, "BATCH_ID");
        public final static Property TopicId = new Property(3, Integer.class, "topicId", false, "TOPIC_ID");
        public final static Property BatchTime = new Property(4, String.class, "batchTime", false, "BATCH_TIME");
        public final static Property BatchSort = new Property(5, Integer.class, "batchSort", false, "BATCH_SORT");
        public final static Property ClientId = new Property(6, Integer.class, "clientId", false, "CLIENT_ID");
        public final static Property SyncFlag = new Property(7, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    public TikuUserBatchTopicDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class along with the table configuration.
     */
    public TikuUserBatchTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if the table already exists; true lets
        // repeated calls pass.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick a new, never reused id whenever an insert leaves "id"
        // NULL; all other columns are nullable with no default.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_BATCH_TOPIC\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"BATCH_ID\" INTEGER," + // 2: batchId
                "\"TOPIC_ID\" INTEGER," + // 3: topicId
                "\"BATCH_TIME\" TEXT," + // 4: batchTime
                "\"BATCH_SORT\" INTEGER," + // 5: batchSort
                "\"CLIENT_ID\" INTEGER," + // 6: clientId
                "\"SYNC_FLAG\" INTEGER);"); // 7: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_BATCH_TOPIC\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's Database abstraction; parameter n
     * carries the property with ordinal n-1, so topicId, ordinal 3, goes to index 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserBatchTopic entity) {
        // Resets every parameter to NULL first, so a reused statement keeps nothing from the
        // previous entity and each field skipped below is stored as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which on insert lets SQLite assign the key.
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
 
        // batchTime is the only text column, hence bindString.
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
    }

    /**
     * Same binding as the overload above but for a raw Android SQLiteStatement; the two must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserBatchTopic entity) {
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key from the first of this entity's columns, where offset marks their
        // start in the cursor; a NULL id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TikuUserBatchTopic readEntity(Cursor cursor, int offset) {
        // Builds a new entity from eight consecutive columns starting at offset; with offset 3, id
        // comes from column 3 and syncFlag from column 10. A NULL column becomes null, not 0.
        TikuUserBatchTopic entity = new TikuUserBatchTopic(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // batchId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // topicId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // batchTime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // batchSort
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // clientId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // syncFlag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TikuUserBatchTopic entity, int offset) {
        // Overwrites every field of an existing instance from the same columns, setting a field to
        // null where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBatchId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTopicId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBatchTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBatchSort(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setClientId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSyncFlag(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TikuUserBatchTopic entity, long rowId) {
        // Writes the SQLite row id back as the entity's key, so later updates and deletes can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TikuUserBatchTopic entity) {
        // A null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TikuUserBatchTopic entity) {
        // Unlike getKey, needs a non-null entity; true once an id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that instances of this entity may be changed in place.
        return true;
    }
    
}
