/*
 * Maps TemplateStyle objects to the TEMPLATE_STYLE table, whose three int columns are all NOT NULL
 * and which has no primary key column. Because the key type is Void, readKey, getKey and
 * updateKeyAfterInsert all return null and hasKey returns false. The row id SQLite assigns on
 * insert is therefore never stored in the entity. Values flow in the Properties order: the bind
 * index is ordinal plus one, and the cursor position is offset plus ordinal.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TemplateStyle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMPLATE_STYLE".
*/
public class TemplateStyleDao extends AbstractDao<TemplateStyle, Void> {

    public static final String TABLENAME = "TEMPLATE_STYLE";

    /**
     * Properties of entity TemplateStyle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primitive int properties with primaryKey false; none of the three identifies a row.
         */
        public final static Property IndexTemplateStyle = new Property(0, int.class, "indexTemplateStyle", false, "INDEX_TEMPLATE_STYLE");
        public final static Property PersonalCenterTemplateStyle = new Property(1, int.class, "personalCenterTemplateStyle", false, "PERSONAL_CENTER_TEMPLATE_STYLE");
        public final static Property WrapFlag = new Property(2, int.class, "wrapFlag", false, "WRAP_FLAG");
    }


    public TemplateStyleDao(DaoConfig config) {
        super(config);
    }
    
    public TemplateStyleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL matches the primitive int fields, which cannot hold null, so no column needs a
        // null check when it is written or read.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE_STYLE\" (" +
                "\"INDEX_TEMPLATE_STYLE\" INTEGER NOT NULL ," + // 0: indexTemplateStyle
                "\"PERSONAL_CENTER_TEMPLATE_STYLE\" INTEGER NOT NULL ," + // 1: personalCenterTemplateStyle
                "\"WRAP_FLAG\" INTEGER NOT NULL );"); // 2: wrapFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE_STYLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemplateStyle entity) {
        // Every parameter is bound on each call, so clearBindings only resets state; an int field
        // left at its default 0 is stored as 0, not NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIndexTemplateStyle());
        stmt.bindLong(2, entity.getPersonalCenterTemplateStyle());
        stmt.bindLong(3, entity.getWrapFlag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TemplateStyle entity) {
        // Keep this overload in step with the DatabaseStatement one; both bind positions 1 to 3 in
        // Properties order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIndexTemplateStyle());
        stmt.bindLong(2, entity.getPersonalCenterTemplateStyle());
        stmt.bindLong(3, entity.getWrapFlag());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read and offset is ignored.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TemplateStyle readEntity(Cursor cursor, int offset) {
        // Reads three columns from offset, e.g. offset 2 gives wrapFlag from column 4; getInt
        // without isNull is enough because the columns are NOT NULL.
        TemplateStyle entity = new TemplateStyle(
            cursor.getInt(offset + 0), // indexTemplateStyle
            cursor.getInt(offset + 1), // personalCenterTemplateStyle
            cursor.getInt(offset + 2) // wrapFlag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TemplateStyle entity, int offset) {
        entity.setIndexTemplateStyle(cursor.getInt(offset + 0));
        entity.setPersonalCenterTemplateStyle(cursor.getInt(offset + 1));
        entity.setWrapFlag(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(TemplateStyle entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TemplateStyle entity) {
        // Always null, for any entity, since this type keeps no key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TemplateStyle entity) {
        // Always false, so an entity never counts as having a key, even right after insert.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
