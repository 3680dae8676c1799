/*
 * Callback set for a download task's lifecycle; every method receives the task's DownloadTaskInfo,
 * and onProgressUpdate and onError also pass progress or an error code.
 */
package com.dravadex.zhangtengkeji.util.download;

/**
 * 升级回调函数
 */
public interface DownloadListener {

	 void onAdd(DownloadTaskInfo taskInfo);

	 void onStart(DownloadTaskInfo taskInfo);

	 void onFirstStart(DownloadTaskInfo taskInfo);

	 void onProgressUpdate(Integer progress, DownloadTaskInfo taskInfo);

	 void onSuccess(DownloadTaskInfo taskInfo);

	 void onError(DownloadTaskInfo taskInfo, int errorCode);

	 void onPause(DownloadTaskInfo taskInfo);

	 void onAddWait(DownloadTaskInfo taskInfo);

	 void onAdded(DownloadTaskInfo taskInfo);

}
