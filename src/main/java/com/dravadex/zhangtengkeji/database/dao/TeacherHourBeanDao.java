/*
 * Maps TeacherHourBean objects to the TEACHER_HOUR_BEAN table. There, hourId is the autoincrement
 * primary key stored in _id, while id is a separate, ordinary nullable column. The fourteen
 * Properties ordinals fix one column order, shared by createTable, both bindValues overloads (bind
 * index = ordinal + 1) and both readEntity overloads (cursor index = offset + ordinal).
 * Wrapper-typed fields are nullable and bound only when set. Primitive fields map to NOT NULL
 * columns and are always bound and read without a null check. After an insert,
 * updateKeyAfterInsert writes the new rowid back into hourId, and getKey and hasKey report it.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TeacherHourBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEACHER_HOUR_BEAN".
*/
public class TeacherHourBeanDao extends AbstractDao<TeacherHourBean, Long> {

    /**
     * Must match the table name written out in createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "TEACHER_HOUR_BEAN";

    /**
     * Properties of entity TeacherHourBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * true marks this as the primary key. Its column is _id, not HOUR_ID, so raw SQL must say
         * _id, while query code can use this Property.
         */
        public final static Property HourId = new Property(0, Long.class, "hourId", true, "_id");
        /**
         * Despite its name, id is not the key; it is an ordinary nullable INTEGER column named ID.
         */
        public final static Property Id = new Property(1, Integer.class, "id", false, "ID");
        /**
         * The primitive int type pairs with a NOT NULL column. The same rule holds for timeDate,
         * timeLenth, stuId, isHasMeetHour and errorType.
         */
        public final static Property TeacherId = new Property(2, int.class, "teacherId", false, "TEACHER_ID");
        public final static Property Teachername = new Property(3, String.class, "teachername", false, "TEACHERNAME");
        public final static Property HeadpicUrl = new Property(4, String.class, "headpicUrl", false, "HEADPIC_URL");
        /**
         * A long, stored as INTEGER and read back with getLong, so values beyond the int range
         * survive the round trip.
         */
        public final static Property TimeDate = new Property(5, long.class, "timeDate", false, "TIME_DATE");
        public final static Property TimeBegin = new Property(6, String.class, "timeBegin", false, "TIME_BEGIN");
        public final static Property TimeEnd = new Property(7, String.class, "timeEnd", false, "TIME_END");
        /**
         * Spelled timeLenth here, in the entity accessors and in the column TIME_LENTH; all of
         * these must stay consistent.
         */
        public final static Property TimeLenth = new Property(8, int.class, "timeLenth", false, "TIME_LENTH");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        public final static Property StuId = new Property(10, int.class, "stuId", false, "STU_ID");
        public final static Property IsHasMeetHour = new Property(11, int.class, "isHasMeetHour", false, "IS_HAS_MEET_HOUR");
        public final static Property ErrorType = new Property(12, int.class, "errorType", false, "ERROR_TYPE");
        public final static Property ErrorMsg = new Property(13, String.class, "errorMsg", false, "ERROR_MSG");
    }


    public TeacherHourBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TeacherHourBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, which makes repeat calls harmless.
        // With false, SQLite fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ids larger than any used before, so ids of
        // deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_HOUR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: hourId
                "\"ID\" INTEGER," + // 1: id
                "\"TEACHER_ID\" INTEGER NOT NULL ," + // 2: teacherId
                "\"TEACHERNAME\" TEXT," + // 3: teachername
                "\"HEADPIC_URL\" TEXT," + // 4: headpicUrl
                "\"TIME_DATE\" INTEGER NOT NULL ," + // 5: timeDate
                "\"TIME_BEGIN\" TEXT," + // 6: timeBegin
                "\"TIME_END\" TEXT," + // 7: timeEnd
                "\"TIME_LENTH\" INTEGER NOT NULL ," + // 8: timeLenth
                "\"STATUS\" INTEGER," + // 9: status
                "\"STU_ID\" INTEGER NOT NULL ," + // 10: stuId
                "\"IS_HAS_MEET_HOUR\" INTEGER NOT NULL ," + // 11: isHasMeetHour
                "\"ERROR_TYPE\" INTEGER NOT NULL ," + // 12: errorType
                "\"ERROR_MSG\" TEXT);"); // 13: errorMsg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_HOUR_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds all fourteen values for an insert or update, and must stay in step with the
     * SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherHourBean entity) {
        // Clears the previous entity's values; otherwise a skipped null field would silently reuse
        // them.
        stmt.clearBindings();
 
        // A null hourId leaves parameter 1 NULL, which on insert lets SQLite choose the key. A set
        // hourId writes that exact key.
        Long hourId = entity.getHourId();
        if (hourId != null) {
            stmt.bindLong(1, hourId);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        // Primitive getters cannot return null, so these values are bound unconditionally, which
        // satisfies the NOT NULL constraints.
        stmt.bindLong(3, entity.getTeacherId());
 
        String teachername = entity.getTeachername();
        if (teachername != null) {
            stmt.bindString(4, teachername);
        }
 
        String headpicUrl = entity.getHeadpicUrl();
        if (headpicUrl != null) {
            stmt.bindString(5, headpicUrl);
        }
        // timeDate is a long bound at index 6 (ordinal 5 + 1).
        stmt.bindLong(6, entity.getTimeDate());
 
        String timeBegin = entity.getTimeBegin();
        if (timeBegin != null) {
            stmt.bindString(7, timeBegin);
        }
 
        String timeEnd = entity.getTimeEnd();
        if (timeEnd != null) {
            stmt.bindString(8, timeEnd);
        }
        stmt.bindLong(9, entity.getTimeLenth());
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
        stmt.bindLong(11, entity.getStuId());
        stmt.bindLong(12, entity.getIsHasMeetHour());
        stmt.bindLong(13, entity.getErrorType());
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(14, errorMsg);
        }
    }

    /**
     * Same bindings as above, applied to the plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherHourBean entity) {
        stmt.clearBindings();
 
        Long hourId = entity.getHourId();
        if (hourId != null) {
            stmt.bindLong(1, hourId);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getTeacherId());
 
        String teachername = entity.getTeachername();
        if (teachername != null) {
            stmt.bindString(4, teachername);
        }
 
        String headpicUrl = entity.getHeadpicUrl();
        if (headpicUrl != null) {
            stmt.bindString(5, headpicUrl);
        }
        stmt.bindLong(6, entity.getTimeDate());
 
        String timeBegin = entity.getTimeBegin();
        if (timeBegin != null) {
            stmt.bindString(7, timeBegin);
        }
 
        String timeEnd = entity.getTimeEnd();
        if (timeEnd != null) {
            stmt.bindString(8, timeEnd);
        }
        stmt.bindLong(9, entity.getTimeLenth());
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
        stmt.bindLong(11, entity.getStuId());
        stmt.bindLong(12, entity.getIsHasMeetHour());
        stmt.bindLong(13, entity.getErrorType());
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(14, errorMsg);
        }
    }

    /**
     * Reads the key from the first of this entity's columns, returning null if that cell is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeacherHourBean readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull first. Primitive columns (teacherId, timeDate,
        // timeLenth, stuId, isHasMeetHour, errorType) are read directly, because the schema
        // forbids NULL there. With offset 0, errorMsg comes from column 13.
        TeacherHourBean entity = new TeacherHourBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // hourId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // teacherId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // teachername
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headpicUrl
            cursor.getLong(offset + 5), // timeDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // timeBegin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // timeEnd
            cursor.getInt(offset + 8), // timeLenth
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // status
            cursor.getInt(offset + 10), // stuId
            cursor.getInt(offset + 11), // isHasMeetHour
            cursor.getInt(offset + 12), // errorType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // errorMsg
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor, in the same column order as
     * the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, TeacherHourBean entity, int offset) {
        entity.setHourId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTeacherId(cursor.getInt(offset + 2));
        entity.setTeachername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadpicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimeDate(cursor.getLong(offset + 5));
        entity.setTimeBegin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimeEnd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimeLenth(cursor.getInt(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStuId(cursor.getInt(offset + 10));
        entity.setIsHasMeetHour(cursor.getInt(offset + 11));
        entity.setErrorType(cursor.getInt(offset + 12));
        entity.setErrorMsg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * Example: inserting with hourId null, SQLite assigns rowid 12. Because _id is INTEGER PRIMARY
     * KEY, the rowid is the key, so hourId becomes 12 and 12 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(TeacherHourBean entity, long rowId) {
        entity.setHourId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(TeacherHourBean entity) {
        if(entity != null) {
            return entity.getHourId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so the argument must not be null. It is true once
     * the entity has been loaded, inserted or given an hourId.
     */
    @Override
    public boolean hasKey(TeacherHourBean entity) {
        return entity.getHourId() != null;
    }

    /**
     * true lets greenDAO write into instances, for example the key set in updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
