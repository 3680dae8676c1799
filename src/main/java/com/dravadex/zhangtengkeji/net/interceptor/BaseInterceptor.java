package com.dravadex.zhangtengkeji.net.interceptor;

import com.dravadex.zhangtengkeji.net.UrlList;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * Base of the app's OkHttp interceptors, which look into the replies of the app's API server.
 */
public abstract class BaseInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Whether the host may pass without a look at its replies: every host but the API server's
     * (the host of UrlList.ROOT_URL), e.g. video, image or payment hosts.
     */
    protected boolean isGreenUrl(String host) {
        HttpUrl apiRoot = HttpUrl.parse(UrlList.ROOT_URL);
        return apiRoot == null || !apiRoot.host().equalsIgnoreCase(host);
    }

    /**
     * The reply's body as text, read without consuming it, so the caller still gets the whole
     * body. Null when there is no body or it is not text (JSON, text/*, or no declared type), e.g.
     * a zip download. A gzip-encoded body (as network interceptors see it) is decompressed.
     */
    protected String getResponseData(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        MediaType contentType = body.contentType();
        if (contentType != null && !"text".equalsIgnoreCase(contentType.type())
                && !contentType.subtype().toLowerCase().contains("json")) {
            return null;
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer().clone();
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            Buffer unzipped = new Buffer();
            unzipped.writeAll(new GzipSource(buffer));
            buffer = unzipped;
        }
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        return buffer.readString(charset);
    }
}
