/*
 * Base for screens that work inside one subject of one question bank. Subclasses supply the main
 * DaoSession, and mSubjectId and mTikuId hold the current selection. For the current subject it
 * looks up the TikuDBVersion row in the main database and opens the separate SQLite file at that
 * row's path. Both that database and a DaoSession over it are cached until reSetDB or onDestroy
 * drops them.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.dravadex.zhangtengkeji.data.database.YunduoSubjectOpenHelper;
import com.dravadex.zhangtengkeji.database.bean.TikuDBVersion;
import com.dravadex.zhangtengkeji.database.dao.DaoMaster;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.TikuDBVersionDao;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.SqlUtil;

import java.util.List;
import java.util.Map;

public abstract class SubjectBaseActivity extends BaseActivity {
    public static final String KEY_SUBJECTID = "subjectId";
    public static final String KEY_TIKUID = "tikuId";

    public int mTikuId;
    public int mSubjectId;

    public int getTikuId() {
        return mTikuId;
    }

    public void setTikuId(int mTikuId) {
        this.mTikuId = mTikuId;
    }

    public int getSubjectId() {
        return mSubjectId;
    }

    public void setSubjectId(int mSubjectId) {
        this.mSubjectId = mSubjectId;
    }

    /**
     * This and isOpenSectionInChapter query the main session from getDaoSession, not the
     * per-subject database.
     */
    public Map<String, Object> getYunduoSubjectTikuConfig() {
        return SqlUtil.getTopicConfig(getDaoSession());
    }

    public boolean isOpenSectionInChapter() {
        return SqlUtil.isOpenSectionInChapter(getDaoSession());
    }

    /**
     * Must return a ready session, because the lookups here call it directly.
     */
    public abstract DaoSession getDaoSession();
    DaoSession yunduoSubjectDaoSession;
    SQLiteDatabase yunduoSubjectDb;

    /**
     * Opens lazily. Only when CheckUtil.isEmpty reports no cached database does it query the
     * TikuDBVersion rows for mSubjectId and open the first row's path. With no row it returns null
     * and tries again on the next call. The open connection stays tied to the mSubjectId it was
     * opened for, so switching subjects needs reSetDB.
     */
    public SQLiteDatabase getYunduoSubjectDb() {
        if (CheckUtil.isEmpty(yunduoSubjectDb)) {
            List<TikuDBVersion> tvList =  getDaoSession().getTikuDBVersionDao().queryBuilder()
                    .where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
            if (CheckUtil.isNotEmpty(tvList)) {
                TikuDBVersion tv = tvList.get(0);
                String dbPath = tv.getPath();
                YunduoSubjectOpenHelper yunduoSubjectOpenHelper = new YunduoSubjectOpenHelper(this, dbPath);

                yunduoSubjectDb = yunduoSubjectOpenHelper.getWritableDatabase();
            }
        }
        return yunduoSubjectDb;
    }

    /**
     * Builds a DaoMaster over the subject database once and caches its session. It returns null
     * while no database can be opened, so callers must check for null.
     */
    public DaoSession getYunduoSubjectDaoSession() {
        if (CheckUtil.isEmpty(yunduoSubjectDaoSession)) {
            SQLiteDatabase db = getYunduoSubjectDb();
            if (db == null) {
                return null;
            }
            DaoMaster daoMaster = new DaoMaster(db);
             yunduoSubjectDaoSession = daoMaster.newSession();
        }
        return yunduoSubjectDaoSession;
    }

    /**
     * Closes the subject database and drops both cached references so the next call reopens with
     * the current mSubjectId. The close runs on AsyncTask's serial executor, after the AsyncTasks
     * (SubjectPaperTypeActivity.fillData, SubjectHistoryFragment.getData) that may still read it.
     */
    public void reSetDB() {
        if (yunduoSubjectDb != null) {
            final SQLiteDatabase db = yunduoSubjectDb;
            AsyncTask.SERIAL_EXECUTOR.execute(db::close);
        }
        // Cleared at once, before the queued close runs, so a getter called in between opens a new
        // connection instead of returning the one being closed.
        yunduoSubjectDb = null;
        yunduoSubjectDaoSession = null;
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the per-subject database is queued for closing on every
        // activity teardown.
        reSetDB();
        super.onDestroy();
    }
}
