/*
 * Stores QaSaveData entities in a nine-column SQLite table on top of greenDAO's AbstractDao: an
 * autoincrement _id, six nullable text fields and two required integers. The property ordinals,
 * the column order in createTable, the bind indexes (ordinal plus one) and the cursor offsets
 * (offset plus ordinal) all follow one sequence. Adding or moving a column therefore means
 * changing all four together, including the entity constructor call in readEntity. The base class
 * calls bindValues on writes, readEntity and readKey on reads, and updateKeyAfterInsert to copy
 * the assigned row id into the entity.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.QaSaveData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QA_SAVE_DATA".
*/
public class QaSaveDataDao extends AbstractDao<QaSaveData, Long> {

    public static final String TABLENAME = "QA_SAVE_DATA";

    /**
     * Properties of entity QaSaveData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 8 in column order. The key is ordinal 0, bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property QuestionTitle = new Property(2, String.class, "questionTitle", false, "QUESTION_TITLE");
        public final static Property QuestionDesc = new Property(3, String.class, "questionDesc", false, "QUESTION_DESC");
        public final static Property Label = new Property(4, String.class, "label", false, "LABEL");
        public final static Property Paths = new Property(5, String.class, "paths", false, "PATHS");
        /**
         * classifyId and courseFlag are primitive int, so their columns are declared NOT NULL and
         * the entity can never hold null for them.
         */
        public final static Property ClassifyId = new Property(6, int.class, "classifyId", false, "CLASSIFY_ID");
        public final static Property CourseFlag = new Property(7, int.class, "courseFlag", false, "COURSE_FLAG");
        public final static Property CourseName = new Property(8, String.class, "courseName", false, "COURSE_NAME");
    }


    public QaSaveDataDao(DaoConfig config) {
        super(config);
    }
    
    public QaSaveDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The TEXT columns accept NULL. Only CLASSIFY_ID and COURSE_FLAG must have a value on
        // every insert.
        db.execSQL("CREATE TABLE " + constraint + "\"QA_SAVE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"QUESTION_TITLE\" TEXT," + // 2: questionTitle
                "\"QUESTION_DESC\" TEXT," + // 3: questionDesc
                "\"LABEL\" TEXT," + // 4: label
                "\"PATHS\" TEXT," + // 5: paths
                "\"CLASSIFY_ID\" INTEGER NOT NULL ," + // 6: classifyId
                "\"COURSE_FLAG\" INTEGER NOT NULL ," + // 7: courseFlag
                "\"COURSE_NAME\" TEXT);"); // 8: courseName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QA_SAVE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QaSaveData entity) {
        // Reused statements keep their old bindings, and null strings below are skipped rather
        // than bound, so clearing is what makes a skipped column NULL. For example, an entity with
        // type null and courseName "Math" leaves parameter 2 NULL and binds parameter 9.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so AUTOINCREMENT assigns the next row id.
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String questionTitle = entity.getQuestionTitle();
        if (questionTitle != null) {
            stmt.bindString(3, questionTitle);
        }
 
        String questionDesc = entity.getQuestionDesc();
        if (questionDesc != null) {
            stmt.bindString(4, questionDesc);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(5, label);
        }
 
        String paths = entity.getPaths();
        if (paths != null) {
            stmt.bindString(6, paths);
        }
        // Both ints are bound without a check because primitives cannot be null. Each int widens
        // to the long that bindLong takes.
        stmt.bindLong(7, entity.getClassifyId());
        stmt.bindLong(8, entity.getCourseFlag());
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(9, courseName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QaSaveData entity) {
        // Must bind exactly the same indexes as the DatabaseStatement overload, so that both write
        // paths produce identical rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String questionTitle = entity.getQuestionTitle();
        if (questionTitle != null) {
            stmt.bindString(3, questionTitle);
        }
 
        String questionDesc = entity.getQuestionDesc();
        if (questionDesc != null) {
            stmt.bindString(4, questionDesc);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(5, label);
        }
 
        String paths = entity.getPaths();
        if (paths != null) {
            stmt.bindString(6, paths);
        }
        stmt.bindLong(7, entity.getClassifyId());
        stmt.bindLong(8, entity.getCourseFlag());
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(9, courseName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset + 0. NULL becomes a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QaSaveData readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and must match the order of the entity constructor's
        // parameters. With offset 3, for instance, the id is read from column 3 and courseName
        // from column 11.
        QaSaveData entity = new QaSaveData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // questionTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // questionDesc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // label
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paths
            cursor.getInt(offset + 6), // classifyId
            cursor.getInt(offset + 7), // courseFlag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // courseName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QaSaveData entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPaths(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The two int columns are read without a null check, relying on their NOT NULL constraint.
        entity.setClassifyId(cursor.getInt(offset + 6));
        entity.setCourseFlag(cursor.getInt(offset + 7));
        entity.setCourseName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QaSaveData entity, long rowId) {
        // Copies SQLite's row id into the entity, so a record inserted with a null id afterwards
        // carries its real key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QaSaveData entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QaSaveData entity) {
        // Unlike getKey, this calls getId directly and so expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
