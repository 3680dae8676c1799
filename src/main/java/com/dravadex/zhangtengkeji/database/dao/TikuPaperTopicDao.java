/*
 * Stores TikuPaperTopic objects in a six-column SQLite table through greenDAO's AbstractDao. Each
 * row pairs a paper id with a topic id and also holds a parent id, a text type and a REAL score.
 * createTable and dropTable manage the schema, and the two bindValues overloads write an entity
 * into a prepared statement. readKey and both readEntity forms turn cursor rows back into objects.
 * The CREATE TABLE column order, the Properties ordinals, the bind indexes and the cursor offsets
 * all describe one layout and must change together.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuPaperTopic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_PAPER_TOPIC".
*/
public class TikuPaperTopicDao extends AbstractDao<TikuPaperTopic, Long> {

    public static final String TABLENAME = "TIKU_PAPER_TOPIC";

    /**
     * Properties of entity TikuPaperTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name, and
         * the ordinal is the column's position in the table. Only Id is flagged as the key, and
         * its column name is lowercase "id" while the others are uppercase.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Paper_id = new Property(1, Integer.class, "paper_id", false, "PAPER_ID");
        public final static Property Topic_id = new Property(2, Integer.class, "topic_id", false, "TOPIC_ID");
        public final static Property Parent_id = new Property(3, Integer.class, "parent_id", false, "PARENT_ID");
        public final static Property Topic_type = new Property(4, String.class, "topic_type", false, "TOPIC_TYPE");
        public final static Property Topic_score = new Property(5, Double.class, "topic_score", false, "TOPIC_SCORE");
    }


    public TikuPaperTopicDao(DaoConfig config) {
        super(config);
    }
    
    public TikuPaperTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on id lets SQLite pick the key whenever an insert leaves that parameter
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_PAPER_TOPIC\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PAPER_ID\" INTEGER," + // 1: paper_id
                "\"TOPIC_ID\" INTEGER," + // 2: topic_id
                "\"PARENT_ID\" INTEGER," + // 3: parent_id
                "\"TOPIC_TYPE\" TEXT," + // 4: topic_type
                "\"TOPIC_SCORE\" REAL);"); // 5: topic_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_PAPER_TOPIC\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters count from 1, so the field with ordinal n binds at index n + 1; for
     * example, topic_score (ordinal 5) goes to index 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuPaperTopic entity) {
        // The same statement can be reused from one entity to the next. Clearing it first makes
        // each null field below go in as SQL NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so an insert gets a fresh AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
 
        Integer paper_id = entity.getPaper_id();
        if (paper_id != null) {
            stmt.bindLong(2, paper_id);
        }
 
        Integer topic_id = entity.getTopic_id();
        if (topic_id != null) {
            stmt.bindLong(3, topic_id);
        }
 
        Integer parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(4, parent_id);
        }
 
        String topic_type = entity.getTopic_type();
        if (topic_type != null) {
            stmt.bindString(5, topic_type);
        }
 
        Double topic_score = entity.getTopic_score();
        if (topic_score != null) {
            stmt.bindDouble(6, topic_score);
        }
    }

    /**
     * This overload does the same binding for the platform SQLiteStatement. Keep both overloads
     * identical so the stored row does not depend on which statement type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuPaperTopic entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer paper_id = entity.getPaper_id();
        if (paper_id != null) {
            stmt.bindLong(2, paper_id);
        }
 
        Integer topic_id = entity.getTopic_id();
        if (topic_id != null) {
            stmt.bindLong(3, topic_id);
        }
 
        Integer parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(4, parent_id);
        }
 
        String topic_type = entity.getTopic_type();
        if (topic_type != null) {
            stmt.bindString(5, topic_type);
        }
 
        Double topic_score = entity.getTopic_score();
        if (topic_score != null) {
            stmt.bindDouble(6, topic_score);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor. With offset 6, id is read from
     * column 6 and topic_score from column 11. A NULL column becomes a null field, not 0.
     */
    @Override
    public TikuPaperTopic readEntity(Cursor cursor, int offset) {
        TikuPaperTopic entity = new TikuPaperTopic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // paper_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // topic_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // parent_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topic_type
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5) // topic_score
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuPaperTopic entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaper_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTopic_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setParent_id(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTopic_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTopic_score(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
     }
    
    /**
     * rowId is the value SQLite returned for the insert. Because id is an INTEGER PRIMARY KEY,
     * that row id is the key, so it is written back into the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuPaperTopic entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one whose id is unset.
     */
    @Override
    public Long getKey(TikuPaperTopic entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returns true once the id has been set, either by updateKeyAfterInsert or by reading a row.
     */
    @Override
    public boolean hasKey(TikuPaperTopic entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
