/*
 * Maps TikuTopicOption objects to rows of TIKU_TOPIC_OPTION by filling in the hooks that
 * greenDAO's AbstractDao calls. bindValues copies an entity's fields into a prepared statement.
 * readEntity and readKey rebuild an object, or only its key, from a cursor row. After an insert,
 * updateKeyAfterInsert writes the row id SQLite chose back onto the entity. All of them share one
 * column order (id, TOPIC_ID, OPTION_NO, OPTION_NAME), so the Properties ordinals, the CREATE
 * TABLE text, the 1-based bind indices and the cursor offsets have to move together.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuTopicOption;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_TOPIC_OPTION".
*/
public class TikuTopicOptionDao extends AbstractDao<TikuTopicOption, Long> {

    /**
     * createTable and dropTable spell this name out in their own SQL instead of using the
     * constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "TIKU_TOPIC_OPTION";

    /**
     * Properties of entity TikuTopicOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: ordinal n is bound at index n+1 and read from
         * cursor column offset+n. For example, Option_name at ordinal 3 is bound at 4. Only Id is
         * marked as the primary key, and its column name is the lowercase "id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Topic_id = new Property(1, Integer.class, "topic_id", false, "TOPIC_ID");
        public final static Property Option_no = new Property(2, String.class, "option_no", false, "OPTION_NO");
        public final static Property Option_name = new Property(3, String.class, "option_name", false, "OPTION_NAME");
    }


    public TikuTopicOptionDao(DaoConfig config) {
        super(config);
    }
    
    public TikuTopicOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // a database that already has the table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_TOPIC_OPTION\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOPIC_ID\" INTEGER," + // 1: topic_id
                "\"OPTION_NO\" TEXT," + // 2: option_no
                "\"OPTION_NAME\" TEXT);"); // 3: option_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_TOPIC_OPTION\"";
        db.execSQL(sql);
    }

    /**
     * Null fields are skipped, so their parameters stay NULL. A null id therefore lets the
     * AUTOINCREMENT key assign a fresh row id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuTopicOption entity) {
        // A prepared statement can be bound again for the next entity; without this reset, a field
        // that is null now would keep the value left by the previous one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer topic_id = entity.getTopic_id();
        if (topic_id != null) {
            stmt.bindLong(2, topic_id);
        }
 
        String option_no = entity.getOption_no();
        if (option_no != null) {
            stmt.bindString(3, option_no);
        }
 
        String option_name = entity.getOption_name();
        if (option_name != null) {
            stmt.bindString(4, option_name);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, on Android's SQLiteStatement instead; the
     * two must keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuTopicOption entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer topic_id = entity.getTopic_id();
        if (topic_id != null) {
            stmt.bindLong(2, topic_id);
        }
 
        String option_no = entity.getOption_no();
        if (option_no != null) {
            stmt.bindString(3, option_no);
        }
 
        String option_name = entity.getOption_name();
        if (option_name != null) {
            stmt.bindString(4, option_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Columns are read relative to offset, so with offset 5, id comes from column 5 and
     * option_name from column 8. A NULL column yields a null field rather than 0 or an empty
     * string.
     */
    @Override
    public TikuTopicOption readEntity(Cursor cursor, int offset) {
        TikuTopicOption entity = new TikuTopicOption( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // topic_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // option_no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // option_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuTopicOption entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopic_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setOption_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOption_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * rowId is the key SQLite assigned to the inserted row; storing it lets the same object be
     * used afterward as that row's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuTopicOption entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuTopicOption entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuTopicOption entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
