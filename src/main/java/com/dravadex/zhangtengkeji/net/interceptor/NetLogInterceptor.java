/*
 * Watches every reply coming back through the OkHttp chain and, when the parsed body carries the
 * token-invalid flag, asks the main activity to show its exit dialog. intercept forwards the
 * request first, skips hosts for which isGreenUrl returns true, and passes the body text to
 * checkTokenValided. That method parses the text into BaseYunduoApi and compares its flag. The
 * same response object is returned whether or not the dialog is triggered.
 */
package com.dravadex.zhangtengkeji.net.interceptor;

import com.google.gson.reflect.TypeToken;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.net.NetMessageUtil;
import com.dravadex.zhangtengkeji.net.response.bean.BaseYunduoApi;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//拦截器 检查返回结果是否登录失效，失效时弹出退出对话框
public class NetLogInterceptor extends BaseInterceptor {
    public static final String TAG = "NetLogInterceptor.java" ;

    ConfirmDialog exitDialog;
    MainActivity mainActivity;
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        //其实就是处理完上个阶段拦截器的request，通过下一个阶段的拦截器来发起请求
        Response response = chain.proceed(request);
        boolean isFir = isGreenUrl(request.url().host());
        if (!isFir) {
            String bodyString = getResponseData(response);
            checkTokenValided(bodyString);
        }
        return response ;
    }

    private void checkTokenValided(String bodyString) {
        if(CheckUtil.isNotEmpty(bodyString)){
            //查看是否是登录 超时
            BaseYunduoApi apiResult = null;
            // Parse failures are swallowed and leave apiResult null, so a body that is not JSON
            // ends the check quietly.
            try {
                apiResult = JsonUtil.json2Bean(bodyString, new TypeToken<BaseYunduoApi>() {
                });
            } catch (Exception e) {
            }
            if (CheckUtil.isEmpty(apiResult)) {
                return;
            }else{
                if(apiResult.getFlag()==NetMessageUtil.FLAG_TOKEN_INVALID){
                    // The activity is fetched on each call and stored in the field that the
                    // Runnable below reads.
                    mainActivity = YunApplation.getMaiActivity();
                    if(CheckUtil.isNotEmpty(mainActivity)){
                        // intercept may run off the main thread, so showing the dialog is posted
                        // through runOnUiThread.
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mainActivity.showExitDialog();
                            }
                        });
                    }
                }
            }
        }
    }
}
