/*
 * Maps Course objects to the seventeen-column COURSE table for greenDAO. createTable and dropTable
 * run the DDL, and the two bindValues overloads copy each getter into statement parameters 1 to
 * 17, leaving nulls unbound. readEntity either builds a new Course or refills an existing one from
 * a cursor beginning at offset, and readKey reads just the key. The id is a nullable Long with
 * AUTOINCREMENT, so an entity without an id is inserted with a key SQLite chooses.
 * updateKeyAfterInsert writes that key back, and hasKey reports whether one is present.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.Course;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE".
*/
public class CourseDao extends AbstractDao<Course, Long> {

    /**
     * createTable and dropTable embed the same name as literals, so a rename must change them as
     * well.
     */
    public static final String TABLENAME = "COURSE";

    /**
     * Properties of entity Course.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. It equals the createTable order
         * and the cursor slot offset+n, and plus one gives the bind index, so adding or moving a
         * column means updating all of these in step. For example, Cover is position 7, read at
         * offset+7 and bound at index 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassTypeId = new Property(1, Long.class, "classTypeId", false, "CLASS_TYPE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Prices are Double mapped to REAL columns, so they carry binary floating-point precision
         * rather than exact decimals.
         */
        public final static Property OriginalPrice = new Property(3, Double.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property RealPrice = new Property(4, Double.class, "realPrice", false, "REAL_PRICE");
        /**
         * ClassTypeId is Long and read with getLong, while the ids from ItemOneId onward are
         * Integer and read with getInt. Keep each Java type and its cursor getter matched when
         * changing one.
         */
        public final static Property ItemOneId = new Property(5, Integer.class, "itemOneId", false, "ITEM_ONE_ID");
        public final static Property ItemSecondId = new Property(6, Integer.class, "itemSecondId", false, "ITEM_SECOND_ID");
        public final static Property Cover = new Property(7, String.class, "cover", false, "COVER");
        public final static Property BuyNum = new Property(8, Integer.class, "buyNum", false, "BUY_NUM");
        public final static Property FaceFlag = new Property(9, Integer.class, "faceFlag", false, "FACE_FLAG");
        public final static Property LiveFlag = new Property(10, Integer.class, "liveFlag", false, "LIVE_FLAG");
        public final static Property VideoFlag = new Property(11, Integer.class, "videoFlag", false, "VIDEO_FLAG");
        public final static Property RemoteFlag = new Property(12, Integer.class, "remoteFlag", false, "REMOTE_FLAG");
        public final static Property CourseNum = new Property(13, Integer.class, "courseNum", false, "COURSE_NUM");
        public final static Property ComId = new Property(14, Integer.class, "comId", false, "COM_ID");
        public final static Property MemberFlag = new Property(15, Integer.class, "memberFlag", false, "MEMBER_FLAG");
        public final static Property MeetFlag = new Property(16, Integer.class, "meetFlag", false, "MEET_FLAG");
    }


    public CourseDao(DaoConfig config) {
        super(config);
    }
    
    public CourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT means a row inserted without an id gets a key larger than any used before
        // in this table. No other column is NOT NULL, so every field may be stored as NULL. With
        // ifNotExists true, a second call leaves an existing table untouched.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLASS_TYPE_ID\" INTEGER," + // 1: classTypeId
                "\"NAME\" TEXT," + // 2: name
                "\"ORIGINAL_PRICE\" REAL," + // 3: originalPrice
                "\"REAL_PRICE\" REAL," + // 4: realPrice
                "\"ITEM_ONE_ID\" INTEGER," + // 5: itemOneId
                "\"ITEM_SECOND_ID\" INTEGER," + // 6: itemSecondId
                "\"COVER\" TEXT," + // 7: cover
                "\"BUY_NUM\" INTEGER," + // 8: buyNum
                "\"FACE_FLAG\" INTEGER," + // 9: faceFlag
                "\"LIVE_FLAG\" INTEGER," + // 10: liveFlag
                "\"VIDEO_FLAG\" INTEGER," + // 11: videoFlag
                "\"REMOTE_FLAG\" INTEGER," + // 12: remoteFlag
                "\"COURSE_NUM\" INTEGER," + // 13: courseNum
                "\"COM_ID\" INTEGER," + // 14: comId
                "\"MEMBER_FLAG\" INTEGER," + // 15: memberFlag
                "\"MEET_FLAG\" INTEGER);"); // 16: meetFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "COURSE", so dropping a table that is not there
        // does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Course entity) {
        // Clears earlier bindings first because each null field below is skipped rather than
        // bound. After the clear a skipped parameter is NULL; otherwise a reused statement would
        // keep the last entity's value there.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert passes NULL for _id and SQLite picks the key; a
        // non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long classTypeId = entity.getClassTypeId();
        if (classTypeId != null) {
            stmt.bindLong(2, classTypeId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        // bindDouble serves the two REAL columns; every other numeric field goes through bindLong,
        // with Integer values widened to long.
        Double originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindDouble(4, originalPrice);
        }
 
        Double realPrice = entity.getRealPrice();
        if (realPrice != null) {
            stmt.bindDouble(5, realPrice);
        }
 
        Integer itemOneId = entity.getItemOneId();
        if (itemOneId != null) {
            stmt.bindLong(6, itemOneId);
        }
 
        Integer itemSecondId = entity.getItemSecondId();
        if (itemSecondId != null) {
            stmt.bindLong(7, itemSecondId);
        }
 
        // Text columns (name at 3, cover at 8) use bindString, and the parameter index is always
        // the property position plus one.
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
 
        Integer buyNum = entity.getBuyNum();
        if (buyNum != null) {
            stmt.bindLong(9, buyNum);
        }
 
        Integer faceFlag = entity.getFaceFlag();
        if (faceFlag != null) {
            stmt.bindLong(10, faceFlag);
        }
 
        Integer liveFlag = entity.getLiveFlag();
        if (liveFlag != null) {
            stmt.bindLong(11, liveFlag);
        }
 
        Integer videoFlag = entity.getVideoFlag();
        if (videoFlag != null) {
            stmt.bindLong(12, videoFlag);
        }
 
        Integer remoteFlag = entity.getRemoteFlag();
        if (remoteFlag != null) {
            stmt.bindLong(13, remoteFlag);
        }
 
        Integer courseNum = entity.getCourseNum();
        if (courseNum != null) {
            stmt.bindLong(14, courseNum);
        }
 
        Integer comId = entity.getComId();
        if (comId != null) {
            stmt.bindLong(15, comId);
        }
 
        Integer memberFlag = entity.getMemberFlag();
        if (memberFlag != null) {
            stmt.bindLong(16, memberFlag);
        }
 
        // Last parameter, index 17, matching MEET_FLAG, the seventeenth column.
        Integer meetFlag = entity.getMeetFlag();
        if (meetFlag != null) {
            stmt.bindLong(17, meetFlag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Course entity) {
        // Same binding sequence as the DatabaseStatement overload, but for a raw SQLiteStatement.
        // A column change must be mirrored in both methods, or one path will write shifted values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long classTypeId = entity.getClassTypeId();
        if (classTypeId != null) {
            stmt.bindLong(2, classTypeId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Double originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindDouble(4, originalPrice);
        }
 
        Double realPrice = entity.getRealPrice();
        if (realPrice != null) {
            stmt.bindDouble(5, realPrice);
        }
 
        Integer itemOneId = entity.getItemOneId();
        if (itemOneId != null) {
            stmt.bindLong(6, itemOneId);
        }
 
        Integer itemSecondId = entity.getItemSecondId();
        if (itemSecondId != null) {
            stmt.bindLong(7, itemSecondId);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
 
        Integer buyNum = entity.getBuyNum();
        if (buyNum != null) {
            stmt.bindLong(9, buyNum);
        }
 
        Integer faceFlag = entity.getFaceFlag();
        if (faceFlag != null) {
            stmt.bindLong(10, faceFlag);
        }
 
        Integer liveFlag = entity.getLiveFlag();
        if (liveFlag != null) {
            stmt.bindLong(11, liveFlag);
        }
 
        Integer videoFlag = entity.getVideoFlag();
        if (videoFlag != null) {
            stmt.bindLong(12, videoFlag);
        }
 
        Integer remoteFlag = entity.getRemoteFlag();
        if (remoteFlag != null) {
            stmt.bindLong(13, remoteFlag);
        }
 
        Integer courseNum = entity.getCourseNum();
        if (courseNum != null) {
            stmt.bindLong(14, courseNum);
        }
 
        Integer comId = entity.getComId();
        if (comId != null) {
            stmt.bindLong(15, comId);
        }
 
        Integer memberFlag = entity.getMemberFlag();
        if (memberFlag != null) {
            stmt.bindLong(16, memberFlag);
        }
 
        Integer meetFlag = entity.getMeetFlag();
        if (meetFlag != null) {
            stmt.bindLong(17, meetFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull before getLong so a NULL key comes back as null rather than whatever
        // getLong yields for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Course readEntity(Cursor cursor, int offset) {
        // Passes values positionally to the seventeen-argument constructor in column order,
        // null-checking each so SQL NULL becomes a null wrapper rather than a zero. With offset 3,
        // for example, id is read from cursor column 3 and meetFlag from column 19.
        Course entity = new Course( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // classTypeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // originalPrice
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // realPrice
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // itemOneId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // itemSecondId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cover
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // buyNum
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // faceFlag
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // liveFlag
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // videoFlag
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // remoteFlag
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // courseNum
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // comId
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // memberFlag
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16) // meetFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Course entity, int offset) {
        // Refills an existing object in place, one setter per column, with the same null checks
        // and offsets as the constructor path; fields are overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassTypeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOriginalPrice(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setRealPrice(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setItemOneId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setItemSecondId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCover(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBuyNum(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFaceFlag(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setLiveFlag(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setVideoFlag(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setRemoteFlag(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCourseNum(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setComId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setMemberFlag(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setMeetFlag(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Course entity, long rowId) {
        // Writes the row id SQLite assigned back to the entity, so a Course inserted with a null
        // id becomes one that hasKey reports as keyed.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Course entity) {
        // A null entity yields a null key instead of throwing; a Course whose id was never set
        // also returns null here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Course entity) {
        // True once an id is set, whether by the caller or by updateKeyAfterInsert. Unlike getKey
        // this dereferences entity, so a null argument throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that Course objects can be modified after creation, which
        // updateKeyAfterInsert relies on to store the new key.
        return true;
    }
    
}
