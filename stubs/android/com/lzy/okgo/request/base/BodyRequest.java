/*
 * Part of the OkGo stand-in (com.lzy.okgo), which no registry here serves: a request that carries
 * a body. A JSON string (upJson) is sent as application/json; files or isMultipart(true) make a
 * multipart form; otherwise the parameters go as a url-encoded form.
 */
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Only JSON, file and form bodies can be set on this stub; OkGo's own BodyRequest also takes a
 * string, bytes, a single file or a ready RequestBody, and can splice the parameters into the url.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private String json;
    private boolean multipart;
    private final List<Map.Entry<String, File>> files = new ArrayList<>();

    protected BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R isMultipart(boolean multipart) {
        this.multipart = multipart;
        return (R) this;
    }

    public R addFileParams(String key, List<File> fileList) {
        if (fileList != null) {
            for (File f : fileList) {
                files.add(new AbstractMap.SimpleEntry<>(key, f));
            }
        }
        return (R) this;
    }

    protected abstract String method();

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl httpUrl = parseUrl();
        RequestBody body;
        if (json != null) {
            // Parameters given next to a JSON body travel in the query string.
            HttpUrl.Builder ub = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                ub.addQueryParameter(e.getKey(), e.getValue());
            }
            httpUrl = ub.build();
            body = RequestBody.create(JSON, json);
        } else if (multipart || !files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                mb.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (Map.Entry<String, File> e : files) {
                File f = e.getValue();
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mt = MediaType.parse(type != null ? type : "application/octet-stream");
                mb.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mt, f));
            }
            if (params.isEmpty() && files.isEmpty()) {
                body = RequestBody.create(null, new byte[0]);
            } else {
                body = mb.build();
            }
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                fb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = fb.build();
        }
        return requestBuilder(httpUrl).method(method(), body).build();
    }
}
