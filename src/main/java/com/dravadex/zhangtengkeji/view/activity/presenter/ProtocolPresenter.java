/*
 * Loads and accepts an agreement for ProtocolActivity. getProtocol and insertProtocol send
 * identical parameters: the token, school id and user id from Setting, plus the protocol id,
 * product id and product type from the activity. The getProtocol result fills the activity. A
 * successful insert posts CourseStateChangeEvent on the default EventBus, shows a success toast
 * and closes the screen. A nonzero flag from either call goes to noticeError.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.GetProtocalBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.ProtocolActivity;
import com.dravadex.zhangtengkeji.view.event.CourseStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class ProtocolPresenter {

    private ProtocolActivity activity;
    /**
     * Has no injection annotation; it is set only through the constructor.
     */
    NetManager mNetManager;

    public ProtocolPresenter(ProtocolActivity activity, NetManager netManager) {
        this.activity = activity;
        this.mNetManager = netManager;
    }

    public void getProtocol() {
        // The ids are read from the activity at call time, so the activity must have them ready
        // before calling.
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("schoolId", Setting.getInstance(activity).getSchoolId());
        params.addProperty("userId", Setting.getInstance(activity).getUserId());
        params.addProperty("protocolId", activity.getProtocolId());
        params.addProperty("productId", activity.getProductId());
        params.addProperty("productType", activity.getProductType());
        YunduoProgressSubscriber<Response<String>> subscriberCallback = new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<GetProtocalBean> result =
                        JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<GetProtocalBean>>() {
                        });
                // Flag 0 means success, and the data is passed to fillData as returned.
                if (result.getFlag() == 0) {
                    GetProtocalBean pb = result.getData();
                    activity.fillData(pb);
                } else {
                    activity.noticeError(result.getMsg());
                }
            }
        };

        mNetManager.getApiDataFirstNet("course/getProtocol", params).subscribe(subscriberCallback);
    }

    public void insertProtocol() {
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("schoolId", Setting.getInstance(activity).getSchoolId());
        params.addProperty("userId", Setting.getInstance(activity).getUserId());
        params.addProperty("protocolId", activity.getProtocolId());
        params.addProperty("productId", activity.getProductId());
        params.addProperty("productType", activity.getProductType());
        YunduoProgressSubscriber<Response<String>> subscriberCallback = new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // The raw result type is used because only the flag and the message are read.
                YunduoApiResult result =
                        JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult>() {
                        });
                if (result.getFlag() == 0) {
                    // The event is posted before the activity finishes, so subscribers elsewhere
                    // learn that the course state changed.
                    EventBus.getDefault().post(new CourseStateChangeEvent());
                    ToastUtil.showToast(activity, R.string.operate_success);
                    activity.finish();
                } else {
                    activity.noticeError(result.getMsg());
                }
            }
        };

        // The insert goes through the same getApiDataFirstNet call as the read, not through a post
        // method.
        mNetManager.getApiDataFirstNet("course/insertProtocol", params).subscribe(subscriberCallback);
    }
}
