/*
 * Maps DownLoadVideo objects to rows of the DOWN_LOAD_VIDEO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long "_id" that SQLite auto-increments. The Properties ordinals, the
 * 1-based bind indices in both bindValues methods and the cursor positions in readKey and
 * readEntity all describe the same fourteen-column layout. Adding or moving a column means
 * changing all of them together. On insert, a null id leaves the key column unbound, so SQLite
 * assigns a row id, and updateKeyAfterInsert then copies that id back into the entity.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DOWN_LOAD_VIDEO".
*/
public class DownLoadVideoDao extends AbstractDao<DownLoadVideo, Long> {

    /**
     * Table name; createTable and dropTable repeat it as string literals rather than using this
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "DOWN_LOAD_VIDEO";

    /**
     * Properties of entity DownLoadVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position in a row, which readEntity adds to the cursor
         * offset. Only Id is flagged as primary, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Vid = new Property(1, String.class, "vid", false, "VID");
        public final static Property LessonId = new Property(2, Long.class, "lessonId", false, "LESSON_ID");
        public final static Property CourseId = new Property(3, Long.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(4, String.class, "courseName", false, "COURSE_NAME");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property VideoName = new Property(6, String.class, "videoName", false, "VIDEO_NAME");
        /**
         * Primitive-typed properties (bitrate, userId, companyId, createdate, selected) become NOT
         * NULL columns and are always bound; the wrapper and String ones are nullable and bound
         * only when set.
         */
        public final static Property Bitrate = new Property(7, int.class, "bitrate", false, "BITRATE");
        public final static Property State = new Property(8, String.class, "state", false, "STATE");
        public final static Property StorageType = new Property(9, String.class, "storageType", false, "STORAGE_TYPE");
        public final static Property UserId = new Property(10, long.class, "userId", false, "USER_ID");
        public final static Property CompanyId = new Property(11, long.class, "companyId", false, "COMPANY_ID");
        public final static Property Createdate = new Property(12, long.class, "createdate", false, "CREATEDATE");
        /**
         * The boolean is stored as INTEGER 0 or 1, which is how bindValues writes it and
         * readEntity reads it back.
         */
        public final static Property Selected = new Property(13, boolean.class, "selected", false, "SELECTED");
    }


    public DownLoadVideoDao(DaoConfig config) {
        super(config);
    }
    
    public DownLoadVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ..." and does
        // nothing if the table is already there; with false, creating an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the Properties ordinals. AUTOINCREMENT on "_id" keeps SQLite from handing
        // out the ids of deleted rows again.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LOAD_VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VID\" TEXT," + // 1: vid
                "\"LESSON_ID\" INTEGER," + // 2: lessonId
                "\"COURSE_ID\" INTEGER," + // 3: courseId
                "\"COURSE_NAME\" TEXT," + // 4: courseName
                "\"COVER\" TEXT," + // 5: cover
                "\"VIDEO_NAME\" TEXT," + // 6: videoName
                "\"BITRATE\" INTEGER NOT NULL ," + // 7: bitrate
                "\"STATE\" TEXT," + // 8: state
                "\"STORAGE_TYPE\" TEXT," + // 9: storageType
                "\"USER_ID\" INTEGER NOT NULL ," + // 10: userId
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 11: companyId
                "\"CREATEDATE\" INTEGER NOT NULL ," + // 12: createdate
                "\"SELECTED\" INTEGER NOT NULL );"); // 13: selected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; either way every
        // stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_VIDEO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter n holds the column with
     * ordinal n-1; for example, videoName (ordinal 6) goes to parameter 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DownLoadVideo entity) {
        // The statement is reused across entities, and clearBindings resets every parameter to
        // NULL. Because of that, a null field skipped below stores NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite pick the next row id for "_id" on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(2, vid);
        }
 
        Long lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(3, lessonId);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(4, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(7, videoName);
        }
        // Primitive fields have no null case, so they are bound unconditionally.
        stmt.bindLong(8, entity.getBitrate());
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }
 
        String storageType = entity.getStorageType();
        if (storageType != null) {
            stmt.bindString(10, storageType);
        }
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getCompanyId());
        stmt.bindLong(13, entity.getCreatedate());
        // Booleans are stored as 1 or 0; selected true stores 1.
        stmt.bindLong(14, entity.getSelected() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement version, applied to the raw Android SQLiteStatement;
     * the two methods must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownLoadVideo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(2, vid);
        }
 
        Long lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(3, lessonId);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(4, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(7, videoName);
        }
        stmt.bindLong(8, entity.getBitrate());
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }
 
        String storageType = entity.getStorageType();
        if (storageType != null) {
            stmt.bindString(10, storageType);
        }
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getCompanyId());
        stmt.bindLong(13, entity.getCreatedate());
        stmt.bindLong(14, entity.getSelected() ? 1L: 0L);
    }

    /**
     * Reads the key from the entity's first column at offset; a NULL "_id" yields null rather than
     * a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row starting at column offset, which lets the entity's columns
     * sit after other columns in a wider row. Nullable columns are checked with isNull first, so
     * SQL NULL becomes a null field.
     */
    @Override
    public DownLoadVideo readEntity(Cursor cursor, int offset) {
        // Arguments are in ordinal order. selected is true for any nonzero stored value, so 1
        // gives true and 0 gives false.
        DownLoadVideo entity = new DownLoadVideo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // lessonId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // courseId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // courseName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // videoName
            cursor.getInt(offset + 7), // bitrate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // state
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // storageType
            cursor.getLong(offset + 10), // userId
            cursor.getLong(offset + 11), // companyId
            cursor.getLong(offset + 12), // createdate
            cursor.getShort(offset + 13) != 0 // selected
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset instead of allocating a
     * new one, using the same column mapping as the other readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, DownLoadVideo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLessonId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCourseId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCourseName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBitrate(cursor.getInt(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStorageType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.getLong(offset + 10));
        entity.setCompanyId(cursor.getLong(offset + 11));
        entity.setCreatedate(cursor.getLong(offset + 12));
        entity.setSelected(cursor.getShort(offset + 13) != 0);
     }
    
    /**
     * Called after an insert with the row id SQLite produced. Because "_id" is INTEGER PRIMARY
     * KEY, that row id is the key itself; an insert given rowId 12 sets id to 12 and returns 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(DownLoadVideo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one whose id has not been set yet.
     */
    @Override
    public Long getKey(DownLoadVideo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so entity must not be null. A null id marks the
     * entity as not yet stored, and AbstractDao's save uses that to choose insert over update.
     */
    @Override
    public boolean hasKey(DownLoadVideo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
