/*
 * Maps TemplateStyle objects to and from the three-column SQLite table TEMPLATE_STYLE through
 * greenDAO's AbstractDao. The table has no primary key column, so the key type is Void: reading a
 * key, getting a key and writing one back after insert all yield null, and hasKey is always false.
 * Every column is a primitive int declared NOT NULL, so values are bound and read directly with no
 * null handling. The Properties ordinals give each column's position in the CREATE TABLE list, its
 * bind index minus one and its cursor offset.
 */
package com.dravadex.yunduoketang.database.dao;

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
         * No property is flagged as primary key; all three are primitive int, so none can be null.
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
        // NOT NULL matches the primitive fields: an insert must supply all three values, and reads
        // never meet a NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE_STYLE\" (" + //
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
        stmt.clearBindings();
        // Bound unconditionally because int getters cannot return null; index is ordinal plus one,
        // for example wrapFlag at 3.
        stmt.bindLong(1, entity.getIndexTemplateStyle());
        stmt.bindLong(2, entity.getPersonalCenterTemplateStyle());
        stmt.bindLong(3, entity.getWrapFlag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TemplateStyle entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIndexTemplateStyle());
        stmt.bindLong(2, entity.getPersonalCenterTemplateStyle());
        stmt.bindLong(3, entity.getWrapFlag());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and the key is always null.
        return null;
    }    

    @Override
    public TemplateStyle readEntity(Cursor cursor, int offset) {
        // No isNull checks are needed, since the NOT NULL columns always hold a value; the three
        // columns are read from offset, offset + 1 and offset + 2.
        TemplateStyle entity = new TemplateStyle( //
            cursor.getInt(offset + 0), // indexTemplateStyle
            cursor.getInt(offset + 1), // personalCenterTemplateStyle
            cursor.getInt(offset + 2) // wrapFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TemplateStyle entity, int offset) {
        entity.setIndexTemplateStyle(cursor.getInt(offset + 0));
        entity.setPersonalCenterTemplateStyle(cursor.getInt(offset + 1));
        entity.setWrapFlag(cursor.getInt(offset + 2));
     }
    
    /**
     * The row id SQLite assigns is discarded, so the entity keeps no link to the row it was stored
     * in.
     */
    @Override
    protected final Void updateKeyAfterInsert(TemplateStyle entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(TemplateStyle entity) {
        return null;
    }

    @Override    
    public boolean hasKey(TemplateStyle entity) {
        // Always false, since the entity has no key field to hold one.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
