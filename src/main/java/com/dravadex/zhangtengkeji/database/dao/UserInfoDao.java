/*
 * Maps UserInfo objects to rows of the USER_INFO SQLite table through the hooks greenDAO's
 * AbstractDao calls when it saves, loads and deletes them. Fifteen fields each own one column, and
 * a field's position must agree in four places: its Properties ordinal, its column in createTable,
 * its cursor offset in both readEntity methods, and its bind index (ordinal plus one) in both
 * bindValues methods. The Long key lives in column "_id"; when it is inserted as null SQLite
 * assigns it, and updateKeyAfterInsert writes it back into the object. Every column accepts NULL,
 * and null fields are stored and read back as NULL.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Table name; it must match the quoted name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property marked as primary key; its column is "_id", not "ID", so
         * queries should reference this Property rather than spell the column out.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * StuId and Id are the only Long fields; every other property here is a String stored as
         * TEXT.
         */
        public final static Property StuId = new Property(1, Long.class, "stuId", false, "STU_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property NickName = new Property(5, String.class, "nickName", false, "NICK_NAME");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
        public final static Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public final static Property Sex = new Property(8, String.class, "sex", false, "SEX");
        public final static Property HeadPicMax = new Property(9, String.class, "headPicMax", false, "HEAD_PIC_MAX");
        public final static Property UserSign = new Property(10, String.class, "userSign", false, "USER_SIGN");
        public final static Property HkAddress = new Property(11, String.class, "hkAddress", false, "HK_ADDRESS");
        public final static Property EducationCode = new Property(12, String.class, "educationCode", false, "EDUCATION_CODE");
        public final static Property IdentityTypeCode = new Property(13, String.class, "identityTypeCode", false, "IDENTITY_TYPE_CODE");
        /**
         * IdentityId's ordinal 14 means bind index 15 and cursor column offset + 14; adding a
         * property means ordinal 15 and matching edits in createTable, both bindValues methods and
         * both readEntity methods.
         */
        public final static Property IdentityId = new Property(14, String.class, "identityId", false, "IDENTITY_ID");
    }


    /**
     * Constructor without a session; the next one also gives AbstractDao the DaoSession.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists turns the statement into CREATE TABLE IF NOT EXISTS, so a second call on the
        // same database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The AUTOINCREMENT INTEGER PRIMARY KEY lets SQLite assign a fresh, never-reused row id
        // whenever "_id" is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STU_ID\" INTEGER," + // 1: stuId
                "\"USERNAME\" TEXT," + // 2: username
                "\"PASSWORD\" TEXT," + // 3: password
                "\"NAME\" TEXT," + // 4: name
                "\"NICK_NAME\" TEXT," + // 5: nickName
                "\"MOBILE\" TEXT," + // 6: mobile
                "\"EMAIL\" TEXT," + // 7: email
                "\"SEX\" TEXT," + // 8: sex
                "\"HEAD_PIC_MAX\" TEXT," + // 9: headPicMax
                "\"USER_SIGN\" TEXT," + // 10: userSign
                "\"HK_ADDRESS\" TEXT," + // 11: hkAddress
                "\"EDUCATION_CODE\" TEXT," + // 12: educationCode
                "\"IDENTITY_TYPE_CODE\" TEXT," + // 13: identityTypeCode
                "\"IDENTITY_ID\" TEXT);"); // 14: identityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Writes each non-null field into its parameter for greenDAO's statement wrapper; the
     * SQLiteStatement overload below repeats the same mapping and must change together with this
     * one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement is reused from row to row and bindings persist until cleared; without
        // this, a null field would be saved with the value of the entity bound before it.
        stmt.clearBindings();
 
        // Leaving the id unbound when it is null makes the insert write NULL, so SQLite chooses
        // the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // StuId is a Long and goes through bindLong as is, with no widening.
        Long stuId = entity.getStuId();
        if (stuId != null) {
            stmt.bindLong(2, stuId);
        }
 
        // Each String field is bound with bindString only when non-null; an unbound parameter is
        // written as NULL.
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }
 
        String headPicMax = entity.getHeadPicMax();
        if (headPicMax != null) {
            stmt.bindString(10, headPicMax);
        }
 
        String userSign = entity.getUserSign();
        if (userSign != null) {
            stmt.bindString(11, userSign);
        }
 
        String hkAddress = entity.getHkAddress();
        if (hkAddress != null) {
            stmt.bindString(12, hkAddress);
        }
 
        String educationCode = entity.getEducationCode();
        if (educationCode != null) {
            stmt.bindString(13, educationCode);
        }
 
        String identityTypeCode = entity.getIdentityTypeCode();
        if (identityTypeCode != null) {
            stmt.bindString(14, identityTypeCode);
        }
 
        String identityId = entity.getIdentityId();
        if (identityId != null) {
            // Parameter 15 is the last one, matching the fifteen columns of createTable.
            stmt.bindString(15, identityId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement version, for Android's SQLiteStatement; parameter n
     * always holds the property with ordinal n - 1.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long stuId = entity.getStuId();
        if (stuId != null) {
            stmt.bindLong(2, stuId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }
 
        String headPicMax = entity.getHeadPicMax();
        if (headPicMax != null) {
            stmt.bindString(10, headPicMax);
        }
 
        String userSign = entity.getUserSign();
        if (userSign != null) {
            stmt.bindString(11, userSign);
        }
 
        String hkAddress = entity.getHkAddress();
        if (hkAddress != null) {
            stmt.bindString(12, hkAddress);
        }
 
        String educationCode = entity.getEducationCode();
        if (educationCode != null) {
            stmt.bindString(13, educationCode);
        }
 
        String identityTypeCode = entity.getIdentityTypeCode();
        if (identityTypeCode != null) {
            stmt.bindString(14, identityTypeCode);
        }
 
        String identityId = entity.getIdentityId();
        if (identityId != null) {
            stmt.bindString(15, identityId);
        }
    }

    /**
     * Reads just the key column at offset, null when "_id" is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new UserInfo from the cursor row, whose columns for this table start at offset;
     * with offset 0 email comes from column 7, with offset 4 from column 11.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the ordinal order, so reordering the columns or the
        // constructor parameters without the other would put values into the wrong fields.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // password
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobile
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // email
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // headPicMax
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userSign
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hkAddress
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // educationCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // identityTypeCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // identityId
        );
        return entity;
    }
     
    /**
     * Refills an existing object from the row with the same columns and offsets as the method
     * above; each setter overwrites the previous value, with null for a NULL column.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStuId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHeadPicMax(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserSign(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHkAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEducationCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIdentityTypeCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIdentityId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * Gets the row id SQLite gave the insert; as "_id" is the INTEGER PRIMARY KEY this is the key
     * itself, and storing it lets later updates and deletes reach the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Gives null for a null entity instead of failing on it.
     */
    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An object whose id is still null counts as not yet inserted, e.g. a UserInfo built from
     * fresh input before it is saved.
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        return entity.getId() != null;
    }

    /**
     * True matches the in-place changes that updateKeyAfterInsert and the three-argument
     * readEntity make through the setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
