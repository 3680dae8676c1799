/*
 * Detects replies whose body carries the token-outtime flag, fetches a new token synchronously,
 * stores it, and resends the original POST with that token. intercept proceeds, skips hosts for
 * which isGreenUrl returns true, and then calls checkTokenOutTime. Only when that returns true is
 * the request body read back as JSON, its token property overwritten, and the request resent
 * through NetManager.getDataAgain, whose response replaces the original one. In every other case
 * the original response is returned.
 */
package com.dravadex.zhangtengkeji.net.interceptor;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.NetMessageUtil;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.BaseYunduoApi;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

//拦截 token 过期的请求，刷新 token 后重新发起请求
public class TokenOutTimeInterceptor extends BaseInterceptor {
    public static final String TAG = "TokenOutTimeInterceptor.java";
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        boolean isFir = isGreenUrl(request.url().host());
        if (!isFir) {
            String bodyString = getResponseData(response);
            // Only POST requests can return true; other methods get false straight away.
            boolean flag = checkTokenOutTime(request.method(),bodyString);
            if (flag) {
                RequestBody formBody = request.body();
                // The request body is written into an okio Buffer and read back as UTF-8 text so
                // it can be edited. The body is expected to be JSON, since it is parsed into a
                // JsonObject.
                Buffer bufferStmp = new Buffer();
                formBody.writeTo(bufferStmp);
                String paramsJson = bufferStmp.readUtf8();
                JsonObject js = JsonUtil.json2Bean(paramsJson, new TypeToken<JsonObject>() {
                });
                // addProperty replaces any existing token value with the one that
                // checkTokenOutTime has just saved.
                js.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
                response = NetManager.getDataAgain(request.url().toString(), js);
            }
        }
        return response;
    }

    /**
     * Returns true only after the refresh succeeds and the new token is stored. The outer catch
     * turns any exception, including one from the refresh call, into false.
     */
    private boolean checkTokenOutTime(String method, String bodyString){
        try {
            if (!"POST".equalsIgnoreCase(method)) {
                return false;
            }
            //查看是否是登录 超时
            if(CheckUtil.isNotEmpty(bodyString)){
                BaseYunduoApi bapiResult = null;
                try {
                    bapiResult = JsonUtil.json2Bean(bodyString, new TypeToken<BaseYunduoApi>() {
                    });
                } catch (Exception e) {
                }
                if (CheckUtil.isEmpty(bapiResult)) {
                    return false;
                }else{
                    if(bapiResult.getFlag()==NetMessageUtil.FLAG_TOKEN_OUTTIME){
                        // The refresh request runs synchronously on the interceptor's thread
                        // before any decision is made.
                        Response rs = NetManager.getSyncUserToken();
                        String data = rs.body().string();
                        YunduoApiResult<String> apiResult =  JsonUtil.json2Bean(data, new TypeToken<YunduoApiResult<String>>(){});
                        // A flag of 0 in the refresh reply counts as success, and its data string
                        // becomes the stored token.
                        if (apiResult.getFlag()==0) {
                            Setting.getInstance(YunApplation.context).setToken(apiResult.getData());
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }
}
