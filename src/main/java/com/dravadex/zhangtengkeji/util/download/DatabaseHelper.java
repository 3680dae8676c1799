/*
 * Opens the download task database named in DownLoaderConfig at schema version 2, creating the
 * downloadApkTask table on first use.
 */
package com.dravadex.zhangtengkeji.util.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 2;

	public DatabaseHelper(Context context) {
		super(context, DownLoaderConfig.DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table downloadApkTask(task_id integer primary key,"
				+ "url text,fileName text,path text,startTime integer,finishTime integer,size integer,"
				+ "status integer,needReStart boolean,markId text)");
	}

	/**
	 * Brings an older table up to the onCreate schema by adding markId; oldVersion and newVersion
	 * are not consulted.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("ALTER TABLE downloadApkTask add column markId text");
	}
}
