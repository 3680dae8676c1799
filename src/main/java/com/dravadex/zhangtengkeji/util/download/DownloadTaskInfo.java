package com.dravadex.zhangtengkeji.util.download;

import android.content.Context;

/**
 * One file to download: its address and, once DownloadManager has taken it, the local path it is
 * saved to. The question-bank fields (tiku id, version timestamp, topic count) travel with the
 * task to the listener.
 */
public class DownloadTaskInfo {

	private final String url;
	private String path;

	private int tikuId;
	private long timestamp;
	private int topicNum;

	public DownloadTaskInfo(Context context, String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	/** The local file the download is saved to; null until DownloadManager.start. */
	public String getPath() {
		return path;
	}

	void setPath(String path) {
		this.path = path;
	}

	public int getTikuId() {
		return tikuId;
	}

	public void setTikuId(int tikuId) {
		this.tikuId = tikuId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getTopicNum() {
		return topicNum;
	}

	public void setTopicNum(int topicNum) {
		this.topicNum = topicNum;
	}
}
