/*
 * Builds the app's HTTP requests on top of OkGo, including API calls, update checks, socket
 * configuration lookups, file uploads and downloads. Most methods resolve a relative path with
 * UrlList.getApiUrl and return an Observable of the raw string response. That Observable runs the
 * request on the io scheduler and delivers to the Android main thread. JSON calls also get an MD5
 * cache key from getCacheKey, which leaves the token out so the same query can hit the cache after
 * the token changes. Two static methods block on execute() instead, for code that cannot wait for
 * a callback.
 */
package com.dravadex.zhangtengkeji.net;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.download.MD5Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NetManager {

  private Context mContext;

  @Inject public NetManager(Context context) {
    this.mContext = context;
  }

  /**
   * Hashes the URL together with the params minus "token", so that key depends only on the query.
   * It removes "token" from the caller's object and puts it back afterwards, so callers must not
   * rely on params while this runs on another thread. Empty params hash the URL alone.
   */
  public static String getCacheKey(String urlStr, JsonObject params) {
    JsonElement je = params.get("token");
    String key;
    if (CheckUtil.isNotEmpty(params)) {
      //不缓存token
      params.remove("token");
      key = MD5Utils.getMD5(urlStr + params.toString());
    } else {
      key = MD5Utils.getMD5(urlStr);
    }
    // Restores whatever "token" held before removal, so the request body built by the caller is
    // left as it was.
    params.add("token", je);
    return key;
  }

  /**
   * 网络采用先网络获取,网络失败在用缓存
   */
  public Observable<com.lzy.okgo.model.Response<String>> getApiDataFirstNet(String urlStr,
      JsonObject params) {

    // Same as the two-argument getApiData: OkGo tries the network first and reads the cached body
    // for this key only when the request fails.
    return getApiData(urlStr, params, CacheMode.REQUEST_FAILED_READ_CACHE);
  }

  public Observable<com.lzy.okgo.model.Response<String>> getApiData(String urlStr,
      JsonObject params) {

    return getApiData(urlStr, params, CacheMode.REQUEST_FAILED_READ_CACHE);
  }

  /**
   * The Observable does nothing until it is subscribed. The URL is resolved before hashing, so the
   * cache key covers the full address.
   */
  public Observable<com.lzy.okgo.model.Response<String>> getApiData(String urlStr,
      JsonObject params, CacheMode mode) {
    urlStr = UrlList.getApiUrl(urlStr);
    // upJson(params.toString()) is evaluated before getCacheKey in this chain, so the body sent
    // still carries the token.
    return OkGo.<String>post(urlStr)
        .upJson(params.toString())
        .cacheKey(getCacheKey(urlStr, params))
        .cacheMode(mode)
        .converter(new StringConvert())
        .adapt(new ObservableResponse<String>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Plain GET with no cache, because an old update answer would hide a new release. The token
   * travels in the query string built by UrlList.
   */
  public Observable<com.lzy.okgo.model.Response<String>> getAppUpdateData(String packageName,
      String apiToken) {
    String urlStr = UrlList.getUpdateAppUrl(packageName, apiToken);
    return OkGo.<String>get(urlStr)
        .cacheMode(CacheMode.NO_CACHE)
        .converter(new StringConvert())
        .adapt(new ObservableResponse<String>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * GET with caching off, so each call asks the server for the current socket address of
   * companyId.
   */
  public Observable<com.lzy.okgo.model.Response<String>> getSocketConfig(long companyId) {
    String urlStr = UrlList.getSocketConfigUrl(companyId);
    return OkGo.<String>get(urlStr)
        .cacheMode(CacheMode.NO_CACHE)
        .converter(new StringConvert())
        .adapt(new ObservableResponse<String>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
  public Observable<com.lzy.okgo.model.Response<String>> postApiDataNoCache(String urlStr,
      JsonObject params) {

    // Same JSON POST as getApiData, but NO_CACHE means nothing is read from or written to the
    // cache; the key is still computed.
    return getApiData(urlStr, params, CacheMode.NO_CACHE);
  }

  /**
   * @param urlStr 请求连接
   * @param params 请求参数
   */
  public Observable<com.lzy.okgo.model.Response<String>> postApiData(String urlStr,
      Map<String, String> params) {
    // Sends params as form fields rather than a JSON body, and never caches.
    urlStr = UrlList.getApiUrl(urlStr);
    return OkGo.<String>post(urlStr)
        .params(params)
        .cacheMode(CacheMode.NO_CACHE)
        .converter(new StringConvert())
        .adapt(new ObservableResponse<String>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * @param urlStr 请求连接
   * @param token 请求token
   */
  public Observable<com.lzy.okgo.model.Response<String>> postApiFile(String urlStr, String token,
      String fileKey, List<File> files) {
    urlStr = UrlList.getApiUrl(urlStr);
    // Multipart upload: the token goes as a plain form field and every file in files is attached
    // under the same fileKey.
    return OkGo.<String>post(urlStr)
        .isMultipart(true)
        .params("token", token)
        .cacheMode(CacheMode.NO_CACHE)
        .addFileParams(fileKey,files)
        .converter(new StringConvert())
        .adapt(new ObservableResponse<String>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * @param urlStr 请求连接
   * @param params 请求参数
   */
  public Observable<com.lzy.okgo.model.Response<String>> getMethodApiData(String urlStr,
      Map<String, String> params) {
    urlStr = UrlList.getApiUrl(urlStr);
    // GET version of postApiData: params become query parameters on the resolved URL.
    return OkGo.<String>get(urlStr)
        .params(params)
        .cacheMode(CacheMode.NO_CACHE)
        .converter(new StringConvert())
        .adapt(new ObservableResponse<String>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Blocks the calling thread on execute(), so it must not run on the Android main thread. It
   * reads company and user ids from Setting; a userId of -1 means none, and the field is then left
   * out. The caller owns the returned okhttp3.Response and must close it.
   */
  public static okhttp3.Response getSyncUserToken() throws IOException {
    String requestUrl = "company/getUserToken";
    JsonObject params = BasicBean.newInstance(YunApplation.context);
    params.addProperty("companyId", Setting.getInstance(YunApplation.context).getCompanyId());
    if (Setting.getInstance(YunApplation.context).getUserId() != -1) {
      params.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
    }
    requestUrl = UrlList.getApiUrl(requestUrl);
    okhttp3.Response response = OkGo.<String>post(requestUrl)
        .upJson(params.toString())
        .cacheKey(getCacheKey(requestUrl, params))
        .cacheMode(CacheMode.NO_CACHE)
        .execute();
    return response;
  }

  /**
   * Also blocking. urlStr is used as given, not passed through getApiUrl, so it must already be
   * absolute; no cache mode is set, leaving OkGo's default.
   */
  public static okhttp3.Response getDataAgain(String urlStr, JsonObject params) throws IOException {
    return OkGo.<String>post(urlStr)
        .upJson(params.toString())
        .cacheKey(getCacheKey(urlStr, params))
        .execute();
  }

  /**
   * Asynchronous GET whose progress and result reach fileCallback; url must be absolute because it
   * is not resolved against ROOT_URL.
   */
  public static void downLoadFile(String url, FileCallback fileCallback) {
    OkGo.<File>get(url).execute(fileCallback);
  }
}
