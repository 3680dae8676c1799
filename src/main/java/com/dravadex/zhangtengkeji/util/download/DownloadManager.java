package com.dravadex.zhangtengkeji.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files over HTTP, one at a time, into the folder named by the last getInstance call
 * (a task keeps the folder it was started with). The file is written under "<name>.tmp" and
 * renamed to its name, the last segment of the URL path, when complete; an existing file of that
 * name is replaced.
 * <p>
 * The listener set last hears about every task, on the main thread: onAdd (queued, nothing
 * ahead), onAddWait (queued behind another task) or onAdded (the same URL is already queued or
 * running, nothing more is done); then onFirstStart (first time this URL starts in this process)
 * and onStart, onProgressUpdate with the percentage whenever it changes (only when the server
 * gives a length), and finally onSuccess, or onError with the HTTP status code of a failed reply
 * or ERROR_IO when the transfer itself failed.
 */
public class DownloadManager {

	/** onError code for a failure that is not an HTTP reply (no connection, bad URL, disk full...). */
	public static final int ERROR_IO = -1;

	private static DownloadManager sInstance;

	private final OkHttpClient mClient;
	private final ExecutorService mExecutor;
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	/** URLs queued or running. */
	private final Set<String> mActiveUrls = new HashSet<>();
	/** URLs that have been started at least once. */
	private final Set<String> mStartedUrls = new HashSet<>();
	private volatile DownloadListener mListener;
	private String mDownloadDir;

	private DownloadManager() {
		mClient = new OkHttpClient.Builder()
				.connectTimeout(DownLoaderConfig.WIFI_TIME_OUT, TimeUnit.MILLISECONDS)
				.readTimeout(DownLoaderConfig.WIFI_TIME_OUT, TimeUnit.MILLISECONDS)
				.build();
		mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "DownloadManager");
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	/**
	 * The one manager of the process; downloadDir becomes the folder for the tasks started from now
	 * on.
	 */
	public static synchronized DownloadManager getInstance(Context context, String downloadDir) {
		if (sInstance == null) {
			sInstance = new DownloadManager();
		}
		sInstance.mDownloadDir = downloadDir;
		return sInstance;
	}

	public void setListener(DownloadListener listener) {
		mListener = listener;
	}

	public void start(final DownloadTaskInfo task) {
		final String url = task.getUrl();
		boolean waiting;
		synchronized (mActiveUrls) {
			if (mActiveUrls.contains(url)) {
				post(new Callback() {
					@Override
					public void call(DownloadListener listener) {
						listener.onAdded(task);
					}
				});
				return;
			}
			waiting = !mActiveUrls.isEmpty();
			mActiveUrls.add(url);
		}
		task.setPath(new File(mDownloadDir, fileName(url)).getAbsolutePath());
		if (waiting) {
			post(new Callback() {
				@Override
				public void call(DownloadListener listener) {
					listener.onAddWait(task);
				}
			});
		} else {
			post(new Callback() {
				@Override
				public void call(DownloadListener listener) {
					listener.onAdd(task);
				}
			});
		}
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					download(task);
				} finally {
					synchronized (mActiveUrls) {
						mActiveUrls.remove(url);
					}
				}
			}
		});
	}

	private void download(final DownloadTaskInfo task) {
		boolean first;
		synchronized (mActiveUrls) {
			first = mStartedUrls.add(task.getUrl());
		}
		if (first) {
			post(new Callback() {
				@Override
				public void call(DownloadListener listener) {
					listener.onFirstStart(task);
				}
			});
		}
		post(new Callback() {
			@Override
			public void call(DownloadListener listener) {
				listener.onStart(task);
			}
		});

		File target = new File(task.getPath());
		File temp = new File(task.getPath() + ".tmp");
		Response response = null;
		try {
			File dir = target.getParentFile();
			if (!dir.exists() && !dir.mkdirs()) {
				throw new IOException("Cannot create " + dir);
			}
			response = mClient.newCall(new Request.Builder().url(task.getUrl()).build()).execute();
			if (!response.isSuccessful()) {
				postError(task, response.code());
				return;
			}
			ResponseBody body = response.body();
			long total = body.contentLength();
			InputStream in = body.byteStream();
			OutputStream out = new FileOutputStream(temp);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				int lastPercent = -1;
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
					done += count;
					if (total > 0) {
						final int percent = (int) (done * 100 / total);
						if (percent != lastPercent) {
							lastPercent = percent;
							post(new Callback() {
								@Override
								public void call(DownloadListener listener) {
									listener.onProgressUpdate(percent, task);
								}
							});
						}
					}
				}
			} finally {
				out.close();
			}
			if (target.exists() && !target.delete()) {
				throw new IOException("Cannot replace " + target);
			}
			if (!temp.renameTo(target)) {
				throw new IOException("Cannot rename " + temp + " to " + target);
			}
			post(new Callback() {
				@Override
				public void call(DownloadListener listener) {
					listener.onSuccess(task);
				}
			});
		} catch (IOException | IllegalArgumentException e) {
			// IllegalArgumentException: a URL OkHttp cannot use.
			temp.delete();
			postError(task, ERROR_IO);
		} finally {
			if (response != null) {
				response.close();
			}
		}
	}

	private void postError(final DownloadTaskInfo task, final int code) {
		post(new Callback() {
			@Override
			public void call(DownloadListener listener) {
				listener.onError(task, code);
			}
		});
	}

	/** Runs the callback on the main thread with the listener set at that moment, if any. */
	private void post(final Callback callback) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				DownloadListener listener = mListener;
				if (listener != null) {
					callback.call(listener);
				}
			}
		});
	}

	private static String fileName(String url) {
		HttpUrl httpUrl = HttpUrl.parse(url);
		if (httpUrl != null) {
			List<String> segments = httpUrl.pathSegments();
			String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
			if (last.length() > 0) {
				return last;
			}
		}
		return "download";
	}

	private interface Callback {
		void call(DownloadListener listener);
	}
}
