package com.dravadex.zhangtengkeji.data.database;

import android.content.Context;

import com.dravadex.zhangtengkeji.database.dao.CompanyDao;
import com.dravadex.zhangtengkeji.database.dao.DaoMaster;
import com.dravadex.zhangtengkeji.database.dao.SchoolDao;
import com.dravadex.zhangtengkeji.database.dao.SearchHistoryDao;
import com.dravadex.zhangtengkeji.database.dao.SysConfigServiceDao;
import com.dravadex.zhangtengkeji.database.dao.TikuDBVersionDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserExerciseDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserExerciseNetDao;

import org.greenrobot.greendao.database.Database;

public class YunduoOpenHelper extends DaoMaster.DevOpenHelper {
    Context ctx;
    private static final String DATABASE_NAME = "yunduo_greendao3.db";

    public YunduoOpenHelper(Context context) {
        super(context, DATABASE_NAME, null);
        ctx = context;
    }

    /**
     * This replaces DevOpenHelper's default drop-everything upgrade. Each step runs when the upgrade
     * crosses its version, so an upgrade from 12 straight to 15 runs the 13, 14 and 15 steps. Any
     * other version range changes nothing. Dropped tables lose their rows. createAllTables(db, true) rebuilds only the
     * tables that are missing.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        if (oldVersion < 13 && newVersion >= 13) {
            SysConfigServiceDao.dropTable(db, true);
            SysConfigServiceDao.createTable(db, true);
        }
        if (oldVersion < 14 && newVersion >= 14) {
            TikuDBVersionDao.dropTable(db, true);
            TikuUserExerciseDao.dropTable(db, true);
            TikuUserExerciseNetDao.dropTable(db, true);
            DaoMaster.createAllTables(db, true);
        }
        if (oldVersion < 15 && newVersion >= 15) {
            CompanyDao.dropTable(db, true);
            SchoolDao.dropTable(db, true);
            SearchHistoryDao.dropTable(db, true);
            DaoMaster.createAllTables(db, true);
        }
    }


}
