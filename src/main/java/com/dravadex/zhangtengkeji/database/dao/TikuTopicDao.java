/*
 * Stores TikuTopic objects in an eleven-column SQLite table through greenDAO's AbstractDao. Each
 * row has a local auto-increment id and a remote_id and parent_id. It also has five text columns
 * (name, type, answer, analyse_word and status) and the integers paper_flag, company_id and
 * tiku_subject_id. createTable and dropTable manage the schema, and both bindValues overloads copy
 * an entity into a prepared statement. readKey and the two readEntity forms rebuild objects from
 * cursor rows. The column order, the Properties ordinals, the bind indexes and the cursor offsets
 * must change together.
 */
package com.dravadex.zhangtengkeji.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.zhangtengkeji.database.bean.TikuTopic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_TOPIC".
*/
public class TikuTopicDao extends AbstractDao<TikuTopic, Long> {

    public static final String TABLENAME = "TIKU_TOPIC";

    /**
     * Properties of entity TikuTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 match the CREATE TABLE column order. Id is the only property flagged as
         * the key, and its column name is lowercase "id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Remote_id is an ordinary INTEGER column with no uniqueness constraint, separate from the
         * local id key.
         */
        public final static Property Remote_id = new Property(1, Integer.class, "remote_id", false, "REMOTE_ID");
        public final static Property Parent_id = new Property(2, Integer.class, "parent_id", false, "PARENT_ID");
        public final static Property Topic_name = new Property(3, String.class, "topic_name", false, "TOPIC_NAME");
        public final static Property Topic_type = new Property(4, String.class, "topic_type", false, "TOPIC_TYPE");
        public final static Property Answer = new Property(5, String.class, "answer", false, "ANSWER");
        public final static Property Analyse_word = new Property(6, String.class, "analyse_word", false, "ANALYSE_WORD");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        public final static Property Paper_flag = new Property(8, Integer.class, "paper_flag", false, "PAPER_FLAG");
        public final static Property Company_id = new Property(9, Integer.class, "company_id", false, "COMPANY_ID");
        public final static Property Tiku_subject_id = new Property(10, Integer.class, "tiku_subject_id", false, "TIKU_SUBJECT_ID");
    }


    public TikuTopicDao(DaoConfig config) {
        super(config);
    }
    
    public TikuTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "IF NOT EXISTS " makes a repeated create a no-op; an empty prefix makes it fail when the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on id lets SQLite choose the key whenever an insert leaves parameter 1
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_TOPIC\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remote_id
                "\"PARENT_ID\" INTEGER," + // 2: parent_id
                "\"TOPIC_NAME\" TEXT," + // 3: topic_name
                "\"TOPIC_TYPE\" TEXT," + // 4: topic_type
                "\"ANSWER\" TEXT," + // 5: answer
                "\"ANALYSE_WORD\" TEXT," + // 6: analyse_word
                "\"STATUS\" TEXT," + // 7: status
                "\"PAPER_FLAG\" INTEGER," + // 8: paper_flag
                "\"COMPANY_ID\" INTEGER," + // 9: company_id
                "\"TIKU_SUBJECT_ID\" INTEGER);"); // 10: tiku_subject_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuTopic entity) {
        // The statement can be reused across entities. Clearing it first makes every null field
        // below end up as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // Each field binds at its ordinal + 1. A null id is left unbound, so an insert receives a
        // new AUTOINCREMENT key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        Integer parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(3, parent_id);
        }
 
        // The text fields take indexes 4 to 8: topic_name, topic_type, answer, analyse_word and
        // status, in that order.
        String topic_name = entity.getTopic_name();
        if (topic_name != null) {
            stmt.bindString(4, topic_name);
        }
 
        String topic_type = entity.getTopic_type();
        if (topic_type != null) {
            stmt.bindString(5, topic_type);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
 
        String analyse_word = entity.getAnalyse_word();
        if (analyse_word != null) {
            stmt.bindString(7, analyse_word);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        // The last three integers follow the text block at indexes 9 to 11, with tiku_subject_id
        // last.
        Integer paper_flag = entity.getPaper_flag();
        if (paper_flag != null) {
            stmt.bindLong(9, paper_flag);
        }
 
        Integer company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(10, company_id);
        }
 
        Integer tiku_subject_id = entity.getTiku_subject_id();
        if (tiku_subject_id != null) {
            stmt.bindLong(11, tiku_subject_id);
        }
    }

    /**
     * This is the identical binding for the platform SQLiteStatement; the two overloads must stay
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuTopic entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        Integer parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(3, parent_id);
        }
 
        String topic_name = entity.getTopic_name();
        if (topic_name != null) {
            stmt.bindString(4, topic_name);
        }
 
        String topic_type = entity.getTopic_type();
        if (topic_type != null) {
            stmt.bindString(5, topic_type);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
 
        String analyse_word = entity.getAnalyse_word();
        if (analyse_word != null) {
            stmt.bindString(7, analyse_word);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        Integer paper_flag = entity.getPaper_flag();
        if (paper_flag != null) {
            stmt.bindLong(9, paper_flag);
        }
 
        Integer company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(10, company_id);
        }
 
        Integer tiku_subject_id = entity.getTiku_subject_id();
        if (tiku_subject_id != null) {
            stmt.bindLong(11, tiku_subject_id);
        }
    }

    /**
     * The key is the id column, the first of this entity's columns, and it is read as null when
     * that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor. With offset 3, id is read from
     * column 3, answer from column 8 and tiku_subject_id from column 13. A NULL column becomes a
     * null field rather than 0 or an empty string.
     */
    @Override
    public TikuTopic readEntity(Cursor cursor, int offset) {
        TikuTopic entity = new TikuTopic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remote_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // parent_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // topic_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topic_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // analyse_word
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // paper_flag
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // company_id
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // tiku_subject_id
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place, using the same column offsets as the constructing form.
     */
    @Override
    public void readEntity(Cursor cursor, TikuTopic entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemote_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setParent_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTopic_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTopic_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnalyse_word(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPaper_flag(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCompany_id(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTiku_subject_id(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /**
     * Because id is an INTEGER PRIMARY KEY, the row id returned for the insert equals the key, so
     * it is stored in the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuTopic entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one whose id is unset.
     */
    @Override
    public Long getKey(TikuTopic entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returns true once the id is set, whether by updateKeyAfterInsert or by reading a row.
     */
    @Override
    public boolean hasKey(TikuTopic entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
