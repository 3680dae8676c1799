/*
 * Stores TikuSection objects in a six-column SQLite table through greenDAO's AbstractDao. Each row
 * has a local auto-increment id next to a remote_id, a section name, a chapter_id, a del_flag and
 * a section_order. createTable and dropTable manage the schema, and both bindValues overloads copy
 * an entity into a prepared statement. readKey and the two readEntity forms read cursor rows back
 * into objects. The table's column order, the Properties ordinals, the bind indexes and the cursor
 * offsets must stay in step.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuSection;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_SECTION".
*/
public class TikuSectionDao extends AbstractDao<TikuSection, Long> {

    public static final String TABLENAME = "TIKU_SECTION";

    /**
     * Properties of entity TikuSection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as the key. Remote_id is an ordinary column, so looking
         * a section up by remote id means querying on Properties.Remote_id, not using a key
         * lookup.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Remote_id = new Property(1, Integer.class, "remote_id", false, "REMOTE_ID");
        public final static Property Section_name = new Property(2, String.class, "section_name", false, "SECTION_NAME");
        public final static Property Chapter_id = new Property(3, Integer.class, "chapter_id", false, "CHAPTER_ID");
        public final static Property Del_flag = new Property(4, Integer.class, "del_flag", false, "DEL_FLAG");
        public final static Property Section_order = new Property(5, Integer.class, "section_order", false, "SECTION_ORDER");
    }


    public TikuSectionDao(DaoConfig config) {
        super(config);
    }
    
    public TikuSectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes the CREATE fail when the table already exists, and "IF NOT EXISTS
        // " turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REMOTE_ID has no UNIQUE constraint, so the table itself does not stop two rows from
        // sharing a remote_id; only id, as the AUTOINCREMENT primary key, is unique.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_SECTION\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remote_id
                "\"SECTION_NAME\" TEXT," + // 2: section_name
                "\"CHAPTER_ID\" INTEGER," + // 3: chapter_id
                "\"DEL_FLAG\" INTEGER," + // 4: del_flag
                "\"SECTION_ORDER\" INTEGER);"); // 5: section_order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_SECTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuSection entity) {
        // The statement may be reused across entities. Clearing it first makes every null field
        // below end up as SQL NULL instead of a value left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind index is ordinal + 1; when the id is null it stays unbound, and SQLite assigns
            // the next AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        String section_name = entity.getSection_name();
        if (section_name != null) {
            // section_name is the only text field and binds at index 3 as TEXT; all the other
            // non-null fields bind as integers.
            stmt.bindString(3, section_name);
        }
 
        Integer chapter_id = entity.getChapter_id();
        if (chapter_id != null) {
            stmt.bindLong(4, chapter_id);
        }
 
        Integer del_flag = entity.getDel_flag();
        if (del_flag != null) {
            stmt.bindLong(5, del_flag);
        }
 
        Integer section_order = entity.getSection_order();
        if (section_order != null) {
            stmt.bindLong(6, section_order);
        }
    }

    /**
     * This does the same binding for the platform SQLiteStatement, and the two overloads must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuSection entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        String section_name = entity.getSection_name();
        if (section_name != null) {
            stmt.bindString(3, section_name);
        }
 
        Integer chapter_id = entity.getChapter_id();
        if (chapter_id != null) {
            stmt.bindLong(4, chapter_id);
        }
 
        Integer del_flag = entity.getDel_flag();
        if (del_flag != null) {
            stmt.bindLong(5, del_flag);
        }
 
        Integer section_order = entity.getSection_order();
        if (section_order != null) {
            stmt.bindLong(6, section_order);
        }
    }

    /**
     * Reads the id from the first of this entity's columns and gives null when that column is
     * NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset marks where this entity's columns begin in the cursor. With offset 0, remote_id comes
     * from column 1, section_name from column 2 and section_order from column 5. NULL columns
     * become null fields, not 0.
     */
    @Override
    public TikuSection readEntity(Cursor cursor, int offset) {
        TikuSection entity = new TikuSection( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remote_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // section_name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // chapter_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // del_flag
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // section_order
        );
        return entity;
    }
     
    /**
     * Fills an existing object in place, using the same column offsets as the constructing form.
     */
    @Override
    public void readEntity(Cursor cursor, TikuSection entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemote_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSection_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChapter_id(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDel_flag(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSection_order(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /**
     * Because id is an INTEGER PRIMARY KEY, the row id SQLite returns for the insert is the key
     * itself, so it is stored in the entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuSection entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity as well as for one whose id is unset.
     */
    @Override
    public Long getKey(TikuSection entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returns true only when the id has been set.
     */
    @Override
    public boolean hasKey(TikuSection entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
