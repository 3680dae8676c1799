/*
 * Holds an OkHttp interceptor that forwards each request unchanged. It also holds a private
 * routine that asks the server for a new user token. That routine posts through the activity's
 * NetManager, stores the token in Setting when the flag is success, then opens LoginActivity. On
 * any other flag it shows the server's message on the activity instead.
 */
package com.dravadex.zhangtengkeji.net;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    public static final String TAG = "TokenInterceptor.java";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request.body();
        // The request goes on unaltered and the response is returned as is; no header or token is
        // added here.
        Response response = chain.proceed(request);
        return response;
    }

    /**
     * The request path is the same literal used by NetManager.getSyncUserToken; the two must
     * change together.
     */
    private void getUserToken(final MainActivity activity) {
        String requestUrl = "company/getUserToken";
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("companyId", Setting.getInstance(activity).getCompanyId());
        // -1 is the "no user" value, so anonymous requests omit userId rather than sending -1.
        if (Setting.getInstance(activity).getUserId() != -1) {
            params.addProperty("userId", Setting.getInstance(activity).getUserId());
        }
        // getApiDataFirstNet falls back to a cached body on network failure, and that cache key
        // leaves the token out, so a stale token answer can come back here.
        activity.getMNetManager().getApiDataFirstNet(requestUrl, params).subscribe(new BaseSubscriber<com.lzy.okgo.model.Response<String>>() {
            @Override
            protected void onHandleSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                YunduoApiResult<String> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<String>>() {
                });
                // Only flag 0 counts as success; any other value, including 100 or -2, goes to the
                // error branch with the server message.
                if (result.getFlag() == NetMessageUtil.FLAG_SUCCEE) {
                    Setting.getInstance(activity).setToken(result.getData());
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    activity.noticeError(result.getMsg());
                }
            }
        });

    }
}
