/*
 * Maps MenuBarBean objects to the keyless ten-column MENU_BAR_BEAN table through greenDAO.
 * Primitive int fields become NOT NULL columns that are always bound and read directly. The String
 * fields and the Integer sequence are nullable: they are bound only when non-null and read back as
 * null when the column is NULL. The Properties ordinals, bind parameters (ordinal + 1) and cursor
 * positions (offset + ordinal) describe one column layout that must change as a unit. With a Void
 * key, rows are reachable only through queries, and save always inserts.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.MenuBarBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MENU_BAR_BEAN".
*/
public class MenuBarBeanDao extends AbstractDao<MenuBarBean, Void> {

    public static final String TABLENAME = "MENU_BAR_BEAN";

    /**
     * Properties of entity MenuBarBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The String properties map to nullable TEXT columns; of the numeric ones, only sequence
         * is nullable.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property PageType = new Property(1, String.class, "pageType", false, "PAGE_TYPE");
        public final static Property PageCode = new Property(2, int.class, "pageCode", false, "PAGE_CODE");
        /**
         * Declared as Integer rather than int, so sequence can be absent; SEQUENCE is the only
         * INTEGER column here without NOT NULL.
         */
        public final static Property Sequence = new Property(3, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property ItemOneId = new Property(4, int.class, "itemOneId", false, "ITEM_ONE_ID");
        public final static Property ItemSecondId = new Property(5, int.class, "itemSecondId", false, "ITEM_SECOND_ID");
        public final static Property CategoryCode = new Property(6, String.class, "categoryCode", false, "CATEGORY_CODE");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property Ico = new Property(8, String.class, "ico", false, "ICO");
        public final static Property NavBarType = new Property(9, int.class, "navBarType", false, "NAV_BAR_TYPE");
    }


    public MenuBarBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MenuBarBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No primary key is declared, so identical rows may be stored more than once and only
        // SQLite's hidden rowid tells them apart.
        db.execSQL("CREATE TABLE " + constraint + "\"MENU_BAR_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"PAGE_TYPE\" TEXT," + // 1: pageType
                "\"PAGE_CODE\" INTEGER NOT NULL ," + // 2: pageCode
                "\"SEQUENCE\" INTEGER," + // 3: sequence
                "\"ITEM_ONE_ID\" INTEGER NOT NULL ," + // 4: itemOneId
                "\"ITEM_SECOND_ID\" INTEGER NOT NULL ," + // 5: itemSecondId
                "\"CATEGORY_CODE\" TEXT," + // 6: categoryCode
                "\"URL\" TEXT," + // 7: url
                "\"ICO\" TEXT," + // 8: ico
                "\"NAV_BAR_TYPE\" INTEGER NOT NULL );"); // 9: navBarType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENU_BAR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MenuBarBean entity) {
        // clearBindings resets all ten parameters to NULL. The nullable fields below skip binding
        // when null and rely on that reset, rather than inheriting the previous entity's values.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String pageType = entity.getPageType();
        if (pageType != null) {
            stmt.bindString(2, pageType);
        }
        // pageCode has no null case, so it is bound unconditionally as a long.
        stmt.bindLong(3, entity.getPageCode());
 
        // Unboxed for binding only after the null check; a null sequence leaves parameter 4 NULL.
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(4, sequence);
        }
        stmt.bindLong(5, entity.getItemOneId());
        stmt.bindLong(6, entity.getItemSecondId());
 
        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(7, categoryCode);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(9, ico);
        }
        // navBarType goes to parameter 10, matching its ordinal 9.
        stmt.bindLong(10, entity.getNavBarType());
    }

    /**
     * Same bindings for the raw Android SQLiteStatement; keep this in step with the
     * DatabaseStatement version.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MenuBarBean entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String pageType = entity.getPageType();
        if (pageType != null) {
            stmt.bindString(2, pageType);
        }
        stmt.bindLong(3, entity.getPageCode());
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(4, sequence);
        }
        stmt.bindLong(5, entity.getItemOneId());
        stmt.bindLong(6, entity.getItemSecondId());
 
        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(7, categoryCode);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(9, ico);
        }
        stmt.bindLong(10, entity.getNavBarType());
    }

    /**
     * No key column exists, so every row yields null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from ten columns starting at offset; with offset 3, pageCode is read
     * from column 5 and navBarType from column 12. sequence is checked with isNull, so a NULL
     * column becomes a null Integer rather than a number.
     */
    @Override
    public MenuBarBean readEntity(Cursor cursor, int offset) {
        MenuBarBean entity = new MenuBarBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pageType
            cursor.getInt(offset + 2), // pageCode
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sequence
            cursor.getInt(offset + 4), // itemOneId
            cursor.getInt(offset + 5), // itemSecondId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // categoryCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ico
            cursor.getInt(offset + 9) // navBarType
        );
        return entity;
    }
     
    /**
     * Writes the same mapping into an existing entity through its setters, replacing every field.
     */
    @Override
    public void readEntity(Cursor cursor, MenuBarBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPageType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPageCode(cursor.getInt(offset + 2));
        entity.setSequence(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setItemOneId(cursor.getInt(offset + 4));
        entity.setItemSecondId(cursor.getInt(offset + 5));
        entity.setCategoryCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIco(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNavBarType(cursor.getInt(offset + 9));
     }
    
    /**
     * The row id SQLite assigns is discarded, because the entity has no key field.
     */
    @Override
    protected final Void updateKeyAfterInsert(MenuBarBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MenuBarBean entity) {
        return null;
    }

    /**
     * Returns false for every entity, so AbstractDao's save inserts a new row each time instead of
     * updating.
     */
    @Override
    public boolean hasKey(MenuBarBean entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
