/*
 * Integer codes for the states a download task can be in; no state uses 4.
 */
package com.dravadex.zhangtengkeji.util.download;

public class DownloadStatus {

	public static final int STATUS_PENDING = 1;
	public static final int STATUS_RUNNING = 2;
	public static final int STATUS_PAUSE = 3;
	public static final int STATUS_FINISHED = 5;
	public static final int STATUS_FAILED = 6;
}
