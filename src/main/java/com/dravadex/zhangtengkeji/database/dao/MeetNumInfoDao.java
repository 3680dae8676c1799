/*
 * Persists MeetNumInfo objects, each a pair of ints, in the keyless MEET_NUM_INFO table through
 * greenDAO. Both fields are primitives, so both columns are NOT NULL and are bound and read
 * without null checks. With a Void key type and key methods that return null or false, rows are
 * reachable only through queries, and each insert adds a new row.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.MeetNumInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MEET_NUM_INFO".
*/
public class MeetNumInfoDao extends AbstractDao<MeetNumInfo, Void> {

    public static final String TABLENAME = "MEET_NUM_INFO";

    /**
     * Properties of entity MeetNumInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 correspond to bind parameters 1 and 2 and to cursor positions offset
         * and offset + 1.
         */
        public final static Property LessonPlan = new Property(0, int.class, "lessonPlan", false, "LESSON_PLAN");
        public final static Property TotalClassHour = new Property(1, int.class, "totalClassHour", false, "TOTAL_CLASS_HOUR");
    }


    public MeetNumInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MeetNumInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on both columns matches the int fields, which have no null value to store.
        db.execSQL("CREATE TABLE " + constraint + "\"MEET_NUM_INFO\" (" + //
                "\"LESSON_PLAN\" INTEGER NOT NULL ," + // 0: lessonPlan
                "\"TOTAL_CLASS_HOUR\" INTEGER NOT NULL );"); // 1: totalClassHour
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEET_NUM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeetNumInfo entity) {
        // Both parameters are rebound right after clearing, so no value from a previous entity can
        // remain.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLessonPlan());
        stmt.bindLong(2, entity.getTotalClassHour());
    }

    /**
     * Mirrors the DatabaseStatement version for the raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeetNumInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLessonPlan());
        stmt.bindLong(2, entity.getTotalClassHour());
    }

    /**
     * No key column exists, so every row yields null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Reads lessonPlan from offset and totalClassHour from offset + 1 as ints.
     */
    @Override
    public MeetNumInfo readEntity(Cursor cursor, int offset) {
        MeetNumInfo entity = new MeetNumInfo( //
            cursor.getInt(offset + 0), // lessonPlan
            cursor.getInt(offset + 1) // totalClassHour
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MeetNumInfo entity, int offset) {
        entity.setLessonPlan(cursor.getInt(offset + 0));
        entity.setTotalClassHour(cursor.getInt(offset + 1));
     }
    
    /**
     * The new row id is discarded, because the entity has no key field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(MeetNumInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MeetNumInfo entity) {
        return null;
    }

    /**
     * Returns false for every entity, so AbstractDao's save always inserts.
     */
    @Override
    public boolean hasKey(MeetNumInfo entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
