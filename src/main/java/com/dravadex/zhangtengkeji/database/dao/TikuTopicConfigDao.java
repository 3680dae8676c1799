/*
 * Stores TikuTopicConfig objects in a SQLite table through greenDAO's AbstractDao, using Void as
 * the key type. Each object holds twelve nullable settings: eleven INTEGER columns and one TEXT
 * column. The table has no primary key column, so readKey, getKey and updateKeyAfterInsert all
 * return null and hasKey returns false; a stored row therefore cannot be identified by a key.
 * createTable and dropTable manage the schema, both bindValues overloads copy every field into a
 * prepared statement, and both readEntity forms read the twelve columns back. The column order,
 * the Properties ordinals, the bind indexes and the cursor offsets must stay in step.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_TOPIC_CONFIG".
*/
public class TikuTopicConfigDao extends AbstractDao<TikuTopicConfig, Void> {

    public static final String TABLENAME = "TIKU_TOPIC_CONFIG";

    /**
     * Properties of entity TikuTopicConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 follow the column order of the CREATE TABLE, and the primary-key flag
         * is false for every property.
         */
        public final static Property GetTopicNum = new Property(0, Integer.class, "getTopicNum", false, "GET_TOPIC_NUM");
        public final static Property NologinTopicNum = new Property(1, Integer.class, "nologinTopicNum", false, "NOLOGIN_TOPIC_NUM");
        public final static Property NologinTopicFlag = new Property(2, Integer.class, "nologinTopicFlag", false, "NOLOGIN_TOPIC_FLAG");
        public final static Property FreeStuTry = new Property(3, Integer.class, "freeStuTry", false, "FREE_STU_TRY");
        public final static Property SectionTopicFlag = new Property(4, Integer.class, "sectionTopicFlag", false, "SECTION_TOPIC_FLAG");
        /**
         * SectionTopicNum is the only String property, so its column is TEXT while every other
         * column is INTEGER.
         */
        public final static Property SectionTopicNum = new Property(5, String.class, "sectionTopicNum", false, "SECTION_TOPIC_NUM");
        /**
         * For the TOPIC_OF_* properties, the column name doubles each underscore: TOPIC_OF_ALL is
         * stored in column TOPIC__OF__ALL. Queries built from these Property objects use the
         * doubled name automatically, but hand-written SQL must spell it out the same way.
         */
        public final static Property TOPIC_OF_ALL = new Property(6, Integer.class, "TOPIC_OF_ALL", false, "TOPIC__OF__ALL");
        public final static Property TOPIC_OF_PAST = new Property(7, Integer.class, "TOPIC_OF_PAST", false, "TOPIC__OF__PAST");
        public final static Property TOPIC_OF_MODEL = new Property(8, Integer.class, "TOPIC_OF_MODEL", false, "TOPIC__OF__MODEL");
        public final static Property TOPIC_OF_ALL_NOT_PAPER = new Property(9, Integer.class, "TOPIC_OF_ALL_NOT_PAPER", false, "TOPIC__OF__ALL__NOT__PAPER");
        public final static Property TOPIC_OF_AFTER_CLASS = new Property(10, Integer.class, "TOPIC_OF_AFTER_CLASS", false, "TOPIC__OF__AFTER__CLASS");
        public final static Property TOPIC_OF_EXAM = new Property(11, Integer.class, "TOPIC_OF_EXAM", false, "TOPIC__OF__EXAM");
    }


    public TikuTopicConfigDao(DaoConfig config) {
        super(config);
    }
    
    public TikuTopicConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement is a no-op on a database that already has the
        // table; with false, it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY and none is UNIQUE, so SQLite keeps only its own rowid
        // and the table accepts identical rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_TOPIC_CONFIG\" (" + //
                "\"GET_TOPIC_NUM\" INTEGER," + // 0: getTopicNum
                "\"NOLOGIN_TOPIC_NUM\" INTEGER," + // 1: nologinTopicNum
                "\"NOLOGIN_TOPIC_FLAG\" INTEGER," + // 2: nologinTopicFlag
                "\"FREE_STU_TRY\" INTEGER," + // 3: freeStuTry
                "\"SECTION_TOPIC_FLAG\" INTEGER," + // 4: sectionTopicFlag
                "\"SECTION_TOPIC_NUM\" TEXT," + // 5: sectionTopicNum
                "\"TOPIC__OF__ALL\" INTEGER," + // 6: TOPIC_OF_ALL
                "\"TOPIC__OF__PAST\" INTEGER," + // 7: TOPIC_OF_PAST
                "\"TOPIC__OF__MODEL\" INTEGER," + // 8: TOPIC_OF_MODEL
                "\"TOPIC__OF__ALL__NOT__PAPER\" INTEGER," + // 9: TOPIC_OF_ALL_NOT_PAPER
                "\"TOPIC__OF__AFTER__CLASS\" INTEGER," + // 10: TOPIC_OF_AFTER_CLASS
                "\"TOPIC__OF__EXAM\" INTEGER);"); // 11: TOPIC_OF_EXAM
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_TOPIC_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuTopicConfig entity) {
        // The statement may be reused for another entity. Clearing its bindings first ensures that
        // any null field below ends up as SQL NULL and does not keep a value bound for the
        // previous entity.
        stmt.clearBindings();
 
        // There is no key slot, so parameters start directly with the settings: getTopicNum
        // (ordinal 0) binds at index 1, and TOPIC_OF_EXAM (ordinal 11) binds at index 12.
        Integer getTopicNum = entity.getGetTopicNum();
        if (getTopicNum != null) {
            stmt.bindLong(1, getTopicNum);
        }
 
        Integer nologinTopicNum = entity.getNologinTopicNum();
        if (nologinTopicNum != null) {
            stmt.bindLong(2, nologinTopicNum);
        }
 
        Integer nologinTopicFlag = entity.getNologinTopicFlag();
        if (nologinTopicFlag != null) {
            stmt.bindLong(3, nologinTopicFlag);
        }
 
        Integer freeStuTry = entity.getFreeStuTry();
        if (freeStuTry != null) {
            stmt.bindLong(4, freeStuTry);
        }
 
        Integer sectionTopicFlag = entity.getSectionTopicFlag();
        if (sectionTopicFlag != null) {
            stmt.bindLong(5, sectionTopicFlag);
        }
 
        // This is the single text value, bound with bindString at index 6 between integer
        // parameters.
        String sectionTopicNum = entity.getSectionTopicNum();
        if (sectionTopicNum != null) {
            stmt.bindString(6, sectionTopicNum);
        }
 
        // The local variables carry the same names as the fields they read, such as TOPIC_OF_ALL,
        // but they bind to the doubled-underscore columns.
        Integer TOPIC_OF_ALL = entity.getTOPIC_OF_ALL();
        if (TOPIC_OF_ALL != null) {
            stmt.bindLong(7, TOPIC_OF_ALL);
        }
 
        Integer TOPIC_OF_PAST = entity.getTOPIC_OF_PAST();
        if (TOPIC_OF_PAST != null) {
            stmt.bindLong(8, TOPIC_OF_PAST);
        }
 
        Integer TOPIC_OF_MODEL = entity.getTOPIC_OF_MODEL();
        if (TOPIC_OF_MODEL != null) {
            stmt.bindLong(9, TOPIC_OF_MODEL);
        }
 
        Integer TOPIC_OF_ALL_NOT_PAPER = entity.getTOPIC_OF_ALL_NOT_PAPER();
        if (TOPIC_OF_ALL_NOT_PAPER != null) {
            stmt.bindLong(10, TOPIC_OF_ALL_NOT_PAPER);
        }
 
        Integer TOPIC_OF_AFTER_CLASS = entity.getTOPIC_OF_AFTER_CLASS();
        if (TOPIC_OF_AFTER_CLASS != null) {
            stmt.bindLong(11, TOPIC_OF_AFTER_CLASS);
        }
 
        Integer TOPIC_OF_EXAM = entity.getTOPIC_OF_EXAM();
        if (TOPIC_OF_EXAM != null) {
            stmt.bindLong(12, TOPIC_OF_EXAM);
        }
    }

    /**
     * This does the same binding for the platform SQLiteStatement; keep it identical to the
     * DatabaseStatement overload so the stored row does not depend on the statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuTopicConfig entity) {
        stmt.clearBindings();
 
        Integer getTopicNum = entity.getGetTopicNum();
        if (getTopicNum != null) {
            stmt.bindLong(1, getTopicNum);
        }
 
        Integer nologinTopicNum = entity.getNologinTopicNum();
        if (nologinTopicNum != null) {
            stmt.bindLong(2, nologinTopicNum);
        }
 
        Integer nologinTopicFlag = entity.getNologinTopicFlag();
        if (nologinTopicFlag != null) {
            stmt.bindLong(3, nologinTopicFlag);
        }
 
        Integer freeStuTry = entity.getFreeStuTry();
        if (freeStuTry != null) {
            stmt.bindLong(4, freeStuTry);
        }
 
        Integer sectionTopicFlag = entity.getSectionTopicFlag();
        if (sectionTopicFlag != null) {
            stmt.bindLong(5, sectionTopicFlag);
        }
 
        String sectionTopicNum = entity.getSectionTopicNum();
        if (sectionTopicNum != null) {
            stmt.bindString(6, sectionTopicNum);
        }
 
        Integer TOPIC_OF_ALL = entity.getTOPIC_OF_ALL();
        if (TOPIC_OF_ALL != null) {
            stmt.bindLong(7, TOPIC_OF_ALL);
        }
 
        Integer TOPIC_OF_PAST = entity.getTOPIC_OF_PAST();
        if (TOPIC_OF_PAST != null) {
            stmt.bindLong(8, TOPIC_OF_PAST);
        }
 
        Integer TOPIC_OF_MODEL = entity.getTOPIC_OF_MODEL();
        if (TOPIC_OF_MODEL != null) {
            stmt.bindLong(9, TOPIC_OF_MODEL);
        }
 
        Integer TOPIC_OF_ALL_NOT_PAPER = entity.getTOPIC_OF_ALL_NOT_PAPER();
        if (TOPIC_OF_ALL_NOT_PAPER != null) {
            stmt.bindLong(10, TOPIC_OF_ALL_NOT_PAPER);
        }
 
        Integer TOPIC_OF_AFTER_CLASS = entity.getTOPIC_OF_AFTER_CLASS();
        if (TOPIC_OF_AFTER_CLASS != null) {
            stmt.bindLong(11, TOPIC_OF_AFTER_CLASS);
        }
 
        Integer TOPIC_OF_EXAM = entity.getTOPIC_OF_EXAM();
        if (TOPIC_OF_EXAM != null) {
            stmt.bindLong(12, TOPIC_OF_EXAM);
        }
    }

    /**
     * There is no key column, so nothing is read from the cursor and the result is null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * offset is where this entity's columns begin in the cursor. With offset 0, getTopicNum comes
     * from column 0, sectionTopicNum from column 5 via getString, and TOPIC_OF_EXAM from column
     * 11. A NULL column becomes a null field, not 0.
     */
    @Override
    public TikuTopicConfig readEntity(Cursor cursor, int offset) {
        TikuTopicConfig entity = new TikuTopicConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // getTopicNum
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // nologinTopicNum
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // nologinTopicFlag
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // freeStuTry
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sectionTopicFlag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sectionTopicNum
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // TOPIC_OF_ALL
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // TOPIC_OF_PAST
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // TOPIC_OF_MODEL
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // TOPIC_OF_ALL_NOT_PAPER
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // TOPIC_OF_AFTER_CLASS
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // TOPIC_OF_EXAM
        );
        return entity;
    }
     
    /**
     * Overwrites all twelve fields of an existing object from the same columns, so a field whose
     * column is NULL ends up null.
     */
    @Override
    public void readEntity(Cursor cursor, TikuTopicConfig entity, int offset) {
        entity.setGetTopicNum(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setNologinTopicNum(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNologinTopicFlag(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFreeStuTry(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSectionTopicFlag(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSectionTopicNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTOPIC_OF_ALL(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTOPIC_OF_PAST(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTOPIC_OF_MODEL(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTOPIC_OF_ALL_NOT_PAPER(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTOPIC_OF_AFTER_CLASS(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTOPIC_OF_EXAM(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /**
     * The row id SQLite assigns to the insert is discarded, because the entity has no field to
     * hold it. After an insert, the object is therefore not linked to its row by any id.
     */
    @Override
    protected final Void updateKeyAfterInsert(TikuTopicConfig entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, so the base class has no key by which to identify an object.
     */
    @Override
    public Void getKey(TikuTopicConfig entity) {
        return null;
    }

    /**
     * Returns false for every entity, so the base class treats each one as having no key.
     */
    @Override
    public boolean hasKey(TikuTopicConfig entity) {
        // TODO
        return false;
    }

    /**
     * Reports to the base class that objects of this entity can be filled in place, which the
     * second readEntity does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
