/*
 * Stand-in for Polyv's download table (com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper),
 * which no registry serves: one row per video id in a small SQLite database of its own.
 */
package com.easefun.polyvsdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;

public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "polyv_downloadlist.db";
    private static final String TABLE = "downloadlist";
    private static PolyvDownloadSQLiteHelper instance;

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new PolyvDownloadSQLiteHelper(app != null ? app : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (vid TEXT PRIMARY KEY, duration TEXT, filesize INTEGER,"
                + " bitrate INTEGER, title TEXT, percent INTEGER DEFAULT 0, total INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The record of this video, or null if none was inserted. */
    public synchronized PolyvDownloadInfo getDownloadFileByVid(String vid) {
        Cursor c = getReadableDatabase().rawQuery(
                "SELECT vid, duration, filesize, bitrate, title, percent, total FROM " + TABLE + " WHERE vid = ?",
                new String[]{vid});
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            PolyvDownloadInfo info = new PolyvDownloadInfo(c.getString(0), c.getString(1), c.getLong(2),
                    c.getInt(3), c.getString(4));
            info.setPercent(c.getLong(5));
            info.setTotal(c.getLong(6));
            return info;
        } finally {
            c.close();
        }
    }

    public synchronized boolean isAdd(PolyvDownloadInfo info) {
        return getDownloadFileByVid(info.getVid()) != null;
    }

    public synchronized void insert(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("bitrate", info.getBitrate());
        values.put("title", info.getTitle());
        values.put("percent", info.getPercent());
        values.put("total", info.getTotal());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void update(PolyvDownloadInfo info, long percent, long total) {
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        values.put("total", total);
        getWritableDatabase().update(TABLE, values, "vid = ?", new String[]{info.getVid()});
    }

    public synchronized void delete(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, "vid = ?", new String[]{info.getVid()});
    }
}
