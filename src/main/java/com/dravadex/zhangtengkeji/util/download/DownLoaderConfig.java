/*
 * Holds shared settings for the download module, with times given in milliseconds.
 */
package com.dravadex.zhangtengkeji.util.download;

/**
 * 3600000 ms is one hour, so the cleanup ages are 14 days (1,209,600,000) and 7 days
 * (604,800,000), both within int range.
 */
public class DownLoaderConfig {

	/**升级专用数据库名称*/
	public final static String DATABASE_NAME = "mobisagedownloaddb.db";
	/** 升级服务版本 */
	public final static String DOWNLOAD_VERSION = "2.0";
	/**整个业务是否是可点击的*/
	public static boolean IS_CLICK_ABLE = true;
	/**通知栏是否可被取消*/
	public static boolean NOTFACTION_CANCLEABLE = false;
	/**wifi下请求超时*/
	public static int WIFI_TIME_OUT = 30 * 1000;
	/**没过期的老文件清理时间*/
	public static final int CLEAN_HISTORY_INTERVAL = 3600000 * 24 * 14;
	/**清理多久过去的文件时间*/
	public static final int CLEAN_APK_OUTDATE = 3600000 * 24 * 7;

}
