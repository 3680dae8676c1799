package com.dravadex.zhangtengkeji.view.activity.cc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravadex.zhangtengkeji.YunApplation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * CC视频本地存储: the download records (one per title) and the last play position of each video,
 * in a SQLite database of their own. init opens it; a call made before init opens it with the
 * application context. Every method may be called from any thread.
 */
public class DataSet {

    private static final String DB_NAME = "cc_data.db";
    private static final int DB_VERSION = 1;

    private static final String DOWNLOAD_TABLE = "downloadinfo";
    private static final String POSITION_TABLE = "videoposition";

    private static final String COLUMN_VIDEO_ID = "videoId";
    private static final String COLUMN_TITLE = "title";
    private static final String COLUMN_START = "startBytes";
    private static final String COLUMN_END = "endBytes";
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_DEFINITION = "definition";
    private static final String COLUMN_CREATE_TIME = "createTime";
    private static final String COLUMN_POSITION = "position";

    private static SQLiteOpenHelper sqLiteOpenHelper;
    private static Context appContext;

    /**
     * Opens the database; again only when called with another application.
     */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (sqLiteOpenHelper != null && application == appContext) {
            return;
        }
        if (sqLiteOpenHelper != null) {
            sqLiteOpenHelper.close();
        }
        appContext = application;
        sqLiteOpenHelper = new SQLiteOpenHelper(application, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + DOWNLOAD_TABLE + " ("
                        + COLUMN_TITLE + " TEXT PRIMARY KEY, "
                        + COLUMN_VIDEO_ID + " TEXT, "
                        + COLUMN_START + " INTEGER, "
                        + COLUMN_END + " INTEGER, "
                        + COLUMN_STATUS + " INTEGER, "
                        + COLUMN_DEFINITION + " INTEGER, "
                        + COLUMN_CREATE_TIME + " INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS " + POSITION_TABLE + " ("
                        + COLUMN_VIDEO_ID + " TEXT PRIMARY KEY, "
                        + COLUMN_POSITION + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static SQLiteDatabase getDatabase() {
        if (sqLiteOpenHelper == null) {
            init(YunApplation.context);
        }
        return sqLiteOpenHelper.getWritableDatabase();
    }

    /**
     * 所有下载记录, oldest first.
     */
    public static synchronized List<DownloadInfo> getDownloadInfos() {
        List<DownloadInfo> list = new ArrayList<>();
        Cursor cursor = getDatabase().query(DOWNLOAD_TABLE, null, null, null, null, null, COLUMN_CREATE_TIME);
        try {
            while (cursor.moveToNext()) {
                list.add(new DownloadInfo(
                        cursor.getString(cursor.getColumnIndex(COLUMN_VIDEO_ID)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)),
                        cursor.getLong(cursor.getColumnIndex(COLUMN_START)),
                        cursor.getLong(cursor.getColumnIndex(COLUMN_END)),
                        cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)),
                        cursor.getInt(cursor.getColumnIndex(COLUMN_DEFINITION)),
                        new Date(cursor.getLong(cursor.getColumnIndex(COLUMN_CREATE_TIME)))));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Stores a record; one already stored under the same title is replaced.
     */
    public static synchronized void addDownloadInfo(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TITLE, info.getTitle());
        values.put(COLUMN_VIDEO_ID, info.getVideoId());
        values.put(COLUMN_START, info.getStart());
        values.put(COLUMN_END, info.getEnd());
        values.put(COLUMN_STATUS, info.getStatus());
        values.put(COLUMN_DEFINITION, info.getDefinition());
        values.put(COLUMN_CREATE_TIME, info.getCreateTime().getTime());
        getDatabase().insertWithOnConflict(DOWNLOAD_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Writes the progress and status of a stored record; a record no longer stored stays removed.
     */
    public static synchronized void updateDownloadInfo(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_START, info.getStart());
        values.put(COLUMN_END, info.getEnd());
        values.put(COLUMN_STATUS, info.getStatus());
        getDatabase().update(DOWNLOAD_TABLE, values, COLUMN_TITLE + "=?", new String[]{info.getTitle()});
    }

    public static synchronized void removeDownloadInfo(String title) {
        if (title == null) {
            return;
        }
        getDatabase().delete(DOWNLOAD_TABLE, COLUMN_TITLE + "=?", new String[]{title});
    }

    /**
     * Stores the play position (ms) of a video, replacing one already stored.
     */
    public static synchronized void insertVideoPosition(String videoId, int position) {
        if (videoId == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_VIDEO_ID, videoId);
        values.put(COLUMN_POSITION, position);
        getDatabase().insertWithOnConflict(POSITION_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Changes the stored play position (ms) of a video; nothing is written when none is stored.
     * A null video id is ignored here and by the other position and removal calls.
     */
    public static synchronized void updateVideoPosition(String videoId, int position) {
        if (videoId == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_POSITION, position);
        getDatabase().update(POSITION_TABLE, values, COLUMN_VIDEO_ID + "=?", new String[]{videoId});
    }
}
