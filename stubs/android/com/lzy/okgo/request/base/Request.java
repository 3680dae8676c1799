/*
 * Stand-in for OkGo's request builder base (com.lzy.okgo.request.base.Request), which no registry
 * here serves. It collects the url, parameters, cache key and mode, tag and converter, then sends
 * through the OkHttp client given to OkGo (so the app's interceptors run), retrying a failed
 * connection up to OkGo's retry count. The cache mode decides whether a cached answer (stored by
 * cache key after each good answer) is delivered first or instead of a failed request.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cache.ResponseCache;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Protocol;
import okhttp3.ResponseBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static Handler mainHandler;

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected Object tag;
    protected Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R cacheKey(String key) {
        cacheKey = key;
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** The OkHttp request these settings describe. */
    protected abstract okhttp3.Request generateRequest();

    /** Sends now on the calling thread and hands back OkHttp's response unread. */
    public okhttp3.Response execute() throws IOException {
        return send();
    }

    /**
     * Downloads on a background thread into the callback's file. onStart, downloadProgress,
     * onSuccess and onError arrive on the main thread. The cache is not used for files.
     */
    public void execute(final FileCallback callback) {
        final Request<File, ? extends Request> self = (Request<File, ? extends Request>) this;
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    okhttp3.Response raw = send();
                    if (!raw.isSuccessful()) {
                        raw.close();
                        throw new IOException("HTTP " + raw.code() + " for " + url);
                    }
                    final File file = callback.convertResponse(raw);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Response.success(file, false));
                        }
                    });
                } catch (final Throwable t) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(Response.<File>error(t));
                        }
                    });
                }
            }
        });
    }

    /** Receives each answer run(...) produces, in order. */
    public interface Sink<T> {
        void accept(Response<T> response);
    }

    /**
     * Runs the request on the calling thread as its cache mode says (the mode set here, else
     * OkGo's default). NO_CACHE: the network answer. REQUEST_FAILED_READ_CACHE: the network answer,
     * or on failure the cached one. FIRST_CACHE_THEN_REQUEST: the cached answer if there is one,
     * then the network answer. A failure with nothing to fall back on is thrown.
     */
    public void run(Sink<T> sink) throws Throwable {
        CacheMode mode = cacheMode != null ? cacheMode : OkGo.getInstance().getCacheMode();
        if (mode == null || mode == CacheMode.NO_CACHE) {
            sink.accept(Response.success(fetch(null), false));
            return;
        }
        String key = cacheKey != null ? cacheKey : url + params;
        byte[] cached = ResponseCache.get(key);
        if (mode == CacheMode.FIRST_CACHE_THEN_REQUEST && cached != null) {
            sink.accept(Response.success(convertCached(cached), true));
        }
        T fresh;
        try {
            fresh = fetch(key);
        } catch (Throwable t) {
            if (mode == CacheMode.REQUEST_FAILED_READ_CACHE && cached != null) {
                sink.accept(Response.success(convertCached(cached), true));
                return;
            }
            throw t;
        }
        sink.accept(Response.success(fresh, false));
    }

    /** Sends, requires a 2xx answer, converts it and, given a key, caches its body. */
    private T fetch(String key) throws Throwable {
        okhttp3.Response raw = send();
        if (!raw.isSuccessful()) {
            raw.close();
            throw new IOException("HTTP " + raw.code() + " for " + url);
        }
        ResponseBody body = raw.body();
        byte[] bytes = body == null ? new byte[0] : body.bytes();
        raw.close();
        okhttp3.Response copy = raw.newBuilder()
                .body(ResponseBody.create(body == null ? null : body.contentType(), bytes))
                .build();
        T result = converter().convertResponse(copy);
        if (key != null) {
            ResponseCache.put(key, bytes);
        }
        return result;
    }

    private T convertCached(byte[] bytes) throws Throwable {
        okhttp3.Response copy = new okhttp3.Response.Builder()
                .request(generateRequest())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(null, bytes))
                .build();
        return converter().convertResponse(copy);
    }

    private Converter<T> converter() {
        if (converter == null) {
            throw new IllegalStateException("no converter set for " + url);
        }
        return converter;
    }

    private okhttp3.Response send() throws IOException {
        okhttp3.Request request = generateRequest();
        int retries = Math.max(0, OkGo.getInstance().getRetryCount());
        for (int attempt = 0; ; attempt++) {
            try {
                return OkGo.getInstance().getOkHttpClient().newCall(request).execute();
            } catch (IOException e) {
                if (attempt >= retries) {
                    throw e;
                }
            }
        }
    }

    /** A builder for the url with the tag, for subclasses to finish. */
    protected okhttp3.Request.Builder requestBuilder(okhttp3.HttpUrl httpUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl);
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    protected okhttp3.HttpUrl parseUrl() {
        okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("not an http(s) url: " + url);
        }
        return httpUrl;
    }

    private static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return;
        }
        synchronized (Request.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }
}
