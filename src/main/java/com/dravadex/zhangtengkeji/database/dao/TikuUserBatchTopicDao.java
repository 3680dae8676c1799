/*
 * Maps TikuUserBatchTopic entities to rows of the TIKU_USER_BATCH_TOPIC SQLite table through
 * greenDAO's AbstractDao, keyed by the Long id column. createTable and dropTable issue the DDL.
 * The two bindValues overloads copy entity fields into statement slots 1 to 8, and readKey and
 * both readEntity methods copy cursor columns back starting at a caller-given offset. One column
 * order is shared by all of these: Properties ordinals 0–7, the CREATE TABLE order, bind index
 * minus one, and cursor offset must stay aligned, so adding or reordering a column means editing
 * every one of them together. After an insert, updateKeyAfterInsert writes the generated row id
 * back into the entity.
 */
package com.dravadex.zhangtengkeji.database.dao;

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
     * Table name used by greenDAO for generated SQL; the DDL strings below spell it out
     * separately, so renaming it here alone leaves them on the old table.
     */
    public static final String TABLENAME = "TIKU_USER_BATCH_TOPIC";

    /**
     * Properties of entity TikuUserBatchTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal must equal the column's position in CREATE TABLE and its cursor offset in
         * readEntity. Only Id is flagged as primary key, and its column name is lowercase "id"
         * unlike the rest.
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


    /**
     * Session-less constructor; the two-argument form also hands the DaoSession to the base class.
     */
    public TikuUserBatchTopicDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserBatchTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "TIKU_USER_BATCH_TOPIC"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no id bound gets a fresh row
        // id from SQLite; every other column is nullable with no default.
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
        // With ifExists false, dropping a table that is not there makes execSQL throw an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_BATCH_TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserBatchTopic entity) {
        // Statements are reused across entities, so without this clear a field that is null now
        // would keep the value bound for the previous entity; parameters left unbound go in as SQL
        // NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Property ordinal: id ordinal 0 binds at 1,
        // batchTime ordinal 4 binds at 5. Leaving a null id unbound lets AUTOINCREMENT assign it
        // on insert.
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

    /**
     * Same binding as the DatabaseStatement overload but on a raw Android SQLiteStatement; a
     * column change has to be made in both.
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
        // offset is where this entity's columns begin in the cursor row: 0 for a plain query on
        // this table, higher when they follow another table's columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TikuUserBatchTopic readEntity(Cursor cursor, int offset) {
        // isNull is checked first because getInt and getLong return 0 for SQL NULL, which would
        // turn a missing value into a real 0; argument order must match the entity constructor's
        // parameter order.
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
        // Refills an existing entity in place rather than building a new one, using the same
        // offsets as the constructing readEntity.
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
        // rowId is what SQLite returned for the insert, and for an INTEGER PRIMARY KEY table it
        // equals the id column, so storing it lets later updates and deletes of this object hit
        // the right row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TikuUserBatchTopic entity) {
        // A null entity and one not yet inserted both yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TikuUserBatchTopic entity) {
        // false means no id yet, which the base class reads as an entity not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh on these entities.
        return true;
    }
    
}
