/*
 * Maps Company objects to the three-column COMPANY table for greenDAO. createTable and dropTable
 * issue the DDL, and the two bindValues overloads write an entity into a statement in column
 * order. The readEntity pair and readKey pull values back from a cursor starting at a given
 * offset. The key is declared long and INTEGER PRIMARY KEY NOT NULL, and it is bound and read
 * without null checks. updateKeyAfterInsert copies the row id SQLite reports back into the entity.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.Company;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMPANY".
*/
public class CompanyDao extends AbstractDao<Company, Long> {

    public static final String TABLENAME = "COMPANY";

    /**
     * Properties of entity Company.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property indexes 0 to 2 match the createTable column order and the cursor slots offset+0
         * to offset+2. Bind indexes are one higher because statement parameters start at 1.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property CompanyNameShort = new Property(1, String.class, "companyNameShort", false, "COMPANY_NAME_SHORT");
        public final static Property Domain = new Property(2, String.class, "domain", false, "DOMAIN");
    }


    public CompanyDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "COMPANY" (...),
        // so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"COMPANY_NAME_SHORT\" TEXT," + // 1: companyNameShort
                "\"DOMAIN\" TEXT);"); // 2: domain
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Company entity) {
        // Clearing comes first because a null name or domain is skipped rather than bound. Without
        // the clear, a reused statement would keep the previous entity's value in that slot
        // instead of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String companyNameShort = entity.getCompanyNameShort();
        if (companyNameShort != null) {
            stmt.bindString(2, companyNameShort);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(3, domain);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Company entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String companyNameShort = entity.getCompanyNameShort();
        if (companyNameShort != null) {
            stmt.bindString(2, companyNameShort);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(3, domain);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Company readEntity(Cursor cursor, int offset) {
        // Column 0 is read with getLong and no null check, while the text columns turn SQL NULL
        // into Java null.
        Company entity = new Company( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // companyNameShort
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // domain
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Company entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCompanyNameShort(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDomain(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Company entity, long rowId) {
        // Stores the row id SQLite returned for the insert in the entity, so the object in memory
        // carries the key now in the table.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Company entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Company entity) {
        // Throws on every call, so any path that asks this DAO whether a Company has a key ends in
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
