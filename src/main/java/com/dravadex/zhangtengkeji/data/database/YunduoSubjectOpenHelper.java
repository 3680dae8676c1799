package com.dravadex.zhangtengkeji.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens one downloaded question-bank database (subject&lt;id&gt;.db) at its full path. The file
 * comes complete from the server (tables tiku_chapter, tiku_section, tiku_paper, tiku_paper_topic,
 * tiku_topic, tiku_topic_option, tiku_topic_exampoint, tiku_config), so nothing is created or
 * upgraded here; a newer bank replaces the whole file.
 */
public class YunduoSubjectOpenHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;

    public YunduoSubjectOpenHelper(Context context, String dbPath) {
        super(context, dbPath, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
