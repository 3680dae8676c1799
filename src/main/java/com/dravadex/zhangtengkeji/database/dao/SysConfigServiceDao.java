/*
 * Maps SysConfigService objects to and from the SYS_CONFIG_SERVICE table, which has no key and
 * eight nullable integer columns, for use by greenDAO's AbstractDao. The Properties ordinals fix a
 * single column order. createTable, both bindValues overloads (bind index = ordinal + 1) and both
 * readEntity overloads (cursor index = offset + ordinal) all share that order. The key type is
 * Void, so every key hook returns null or false, and rows are reached through queries rather than
 * by key.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.SysConfigService;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SYS_CONFIG_SERVICE".
*/
public class SysConfigServiceDao extends AbstractDao<SysConfigService, Void> {

    /**
     * Must equal the quoted table name in createTable and dropTable. Those methods spell the name
     * out instead of using this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "SYS_CONFIG_SERVICE";

    /**
     * Properties of entity SysConfigService.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the first CREATE TABLE column and bind index 1. The false argument means it
         * is not a primary key, and none of the eight properties is one. Integer rather than int
         * lets each value be null in both the entity and the column.
         */
        public final static Property ServiceClassPackage = new Property(0, Integer.class, "serviceClassPackage", false, "SERVICE_CLASS_PACKAGE");
        public final static Property ServiceMember = new Property(1, Integer.class, "serviceMember", false, "SERVICE_MEMBER");
        public final static Property ServiceMemberPage = new Property(2, Integer.class, "serviceMemberPage", false, "SERVICE_MEMBER_PAGE");
        public final static Property ServiceOpenClass = new Property(3, Integer.class, "serviceOpenClass", false, "SERVICE_OPEN_CLASS");
        public final static Property ServiceQA = new Property(4, Integer.class, "serviceQA", false, "SERVICE_QA");
        public final static Property ServiceSchoolIndependence = new Property(5, Integer.class, "serviceSchoolIndependence", false, "SERVICE_SCHOOL_INDEPENDENCE");
        public final static Property ServiceTiKu = new Property(6, Integer.class, "serviceTiKu", false, "SERVICE_TI_KU");
        public final static Property ServiceVideoDownLoad = new Property(7, Integer.class, "serviceVideoDownLoad", false, "SERVICE_VIDEO_DOWN_LOAD");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands the DaoSession to
     * AbstractDao.
     */
    public SysConfigServiceDao(DaoConfig config) {
        super(config);
    }
    
    public SysConfigServiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "SYS_CONFIG_SERVICE" (...), so a call on an existing table does nothing. With false,
        // SQLite fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries PRIMARY KEY or NOT NULL, so any of the eight values may be stored as
        // NULL, and SQLite's hidden rowid is the only row identity.
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_CONFIG_SERVICE\" (" + //
                "\"SERVICE_CLASS_PACKAGE\" INTEGER," + // 0: serviceClassPackage
                "\"SERVICE_MEMBER\" INTEGER," + // 1: serviceMember
                "\"SERVICE_MEMBER_PAGE\" INTEGER," + // 2: serviceMemberPage
                "\"SERVICE_OPEN_CLASS\" INTEGER," + // 3: serviceOpenClass
                "\"SERVICE_QA\" INTEGER," + // 4: serviceQA
                "\"SERVICE_SCHOOL_INDEPENDENCE\" INTEGER," + // 5: serviceSchoolIndependence
                "\"SERVICE_TI_KU\" INTEGER," + // 6: serviceTiKu
                "\"SERVICE_VIDEO_DOWN_LOAD\" INTEGER);"); // 7: serviceVideoDownLoad
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite throw; with true the call is
        // a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_CONFIG_SERVICE\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement from the entity. The SQLiteStatement overload below
     * does the same for the plain Android statement, and the two must be edited together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SysConfigService entity) {
        // Statements are reused between entities, so old bindings are cleared first. Without this,
        // a null field here would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Null fields are skipped, which leaves their parameter NULL after clearBindings. For
        // example, serviceMember = 3 with all else null binds only index 2 to 3 and writes NULL to
        // the other seven columns.
        Integer serviceClassPackage = entity.getServiceClassPackage();
        if (serviceClassPackage != null) {
            stmt.bindLong(1, serviceClassPackage);
        }
 
        Integer serviceMember = entity.getServiceMember();
        if (serviceMember != null) {
            stmt.bindLong(2, serviceMember);
        }
 
        Integer serviceMemberPage = entity.getServiceMemberPage();
        if (serviceMemberPage != null) {
            stmt.bindLong(3, serviceMemberPage);
        }
 
        Integer serviceOpenClass = entity.getServiceOpenClass();
        if (serviceOpenClass != null) {
            stmt.bindLong(4, serviceOpenClass);
        }
 
        Integer serviceQA = entity.getServiceQA();
        if (serviceQA != null) {
            stmt.bindLong(5, serviceQA);
        }
 
        Integer serviceSchoolIndependence = entity.getServiceSchoolIndependence();
        if (serviceSchoolIndependence != null) {
            stmt.bindLong(6, serviceSchoolIndependence);
        }
 
        Integer serviceTiKu = entity.getServiceTiKu();
        if (serviceTiKu != null) {
            stmt.bindLong(7, serviceTiKu);
        }
 
        Integer serviceVideoDownLoad = entity.getServiceVideoDownLoad();
        if (serviceVideoDownLoad != null) {
            // Index 8 is ordinal 7 plus one, because SQLite parameters count from 1.
            stmt.bindLong(8, serviceVideoDownLoad);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, applied to
     * android.database.sqlite.SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SysConfigService entity) {
        stmt.clearBindings();
 
        Integer serviceClassPackage = entity.getServiceClassPackage();
        if (serviceClassPackage != null) {
            stmt.bindLong(1, serviceClassPackage);
        }
 
        Integer serviceMember = entity.getServiceMember();
        if (serviceMember != null) {
            stmt.bindLong(2, serviceMember);
        }
 
        Integer serviceMemberPage = entity.getServiceMemberPage();
        if (serviceMemberPage != null) {
            stmt.bindLong(3, serviceMemberPage);
        }
 
        Integer serviceOpenClass = entity.getServiceOpenClass();
        if (serviceOpenClass != null) {
            stmt.bindLong(4, serviceOpenClass);
        }
 
        Integer serviceQA = entity.getServiceQA();
        if (serviceQA != null) {
            stmt.bindLong(5, serviceQA);
        }
 
        Integer serviceSchoolIndependence = entity.getServiceSchoolIndependence();
        if (serviceSchoolIndependence != null) {
            stmt.bindLong(6, serviceSchoolIndependence);
        }
 
        Integer serviceTiKu = entity.getServiceTiKu();
        if (serviceTiKu != null) {
            stmt.bindLong(7, serviceTiKu);
        }
 
        Integer serviceVideoDownLoad = entity.getServiceVideoDownLoad();
        if (serviceVideoDownLoad != null) {
            stmt.bindLong(8, serviceVideoDownLoad);
        }
    }

    /**
     * There is no key column to read, so the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SysConfigService readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before getInt, because getInt cannot express NULL.
        // The offset lets this entity's columns start anywhere in a wider cursor row; for example,
        // offset 3 reads serviceQA from column 7.
        SysConfigService entity = new SysConfigService( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // serviceClassPackage
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // serviceMember
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // serviceMemberPage
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // serviceOpenClass
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // serviceQA
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // serviceSchoolIndependence
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // serviceTiKu
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // serviceVideoDownLoad
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, using the same column layout as the
     * constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, SysConfigService entity, int offset) {
        entity.setServiceClassPackage(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setServiceMember(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setServiceMemberPage(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setServiceOpenClass(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setServiceQA(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setServiceSchoolIndependence(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setServiceTiKu(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setServiceVideoDownLoad(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /**
     * Returns null because there is no key field to copy the new rowid into; the rowId argument is
     * not stored anywhere.
     */
    @Override
    protected final Void updateKeyAfterInsert(SysConfigService entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Every entity reports a null key, so nothing of this type can be addressed by key.
     */
    @Override
    public Void getKey(SysConfigService entity) {
        return null;
    }

    /**
     * Always false, consistent with getKey. The entity argument is never read, so a null argument
     * is accepted here.
     */
    @Override
    public boolean hasKey(SysConfigService entity) {
        // TODO
        return false;
    }

    /**
     * true marks these entities as writable by greenDAO, as opposed to read-only classes.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
