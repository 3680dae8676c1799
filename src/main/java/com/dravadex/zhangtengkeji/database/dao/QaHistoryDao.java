/*
 * Stores QaHistory entities in a one-column SQLite table of nullable NAME text with no primary key
 * column, on top of greenDAO's AbstractDao. createTable and dropTable manage the schema, and
 * bindValues writes the name to parameter 1. The readEntity overloads either build a new entity or
 * refill an existing one from the cursor column at the given offset. Because no column serves as
 * key, the key type is Void, and readKey, getKey and updateKeyAfterInsert each return null instead
 * of a value.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.QaHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QA_HISTORY".
*/
public class QaHistoryDao extends AbstractDao<QaHistory, Void> {

    public static final String TABLENAME = "QA_HISTORY";

    /**
     * Properties of entity QaHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 means bind index 1 and cursor column offset + 0. The false flag marks NAME as
         * not a primary key.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
    }


    public QaHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public QaHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only NAME is declared, so SQLite keeps its implicit rowid, but no column exposes it to
        // this class.
        db.execSQL("CREATE TABLE " + constraint + "\"QA_HISTORY\" (" + //
                "\"NAME\" TEXT);"); // 0: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QA_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QaHistory entity) {
        // Clearing first keeps a reused statement from carrying the last entity's name when this
        // entity's name is null and left unbound.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QaHistory entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    @Override
    public QaHistory readEntity(Cursor cursor, int offset) {
        QaHistory entity = new QaHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QaHistory entity, int offset) {
        // Refills an existing entity in place, using the same null handling as the constructing
        // overload.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(QaHistory entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(QaHistory entity) {
        return null;
    }

    @Override
    public boolean hasKey(QaHistory entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
