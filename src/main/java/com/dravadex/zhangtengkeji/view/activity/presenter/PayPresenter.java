/*
 * Runs the payment screen's server calls and hands each result back to PayActivity. appPayConfig
 * is the entry point: it decides whether in-app payment is open, using a server config when
 * Common.IS_PRIVATE is set and skipping that config otherwise. checkAndGenPayType then either
 * loads or creates an order, which the activity shows through showOrderInfo, or returns a
 * parameter map for the activity's web payment. From a shown order the activity can call
 * appZeroOrder, getWXPayInfo or getAliPayUrl. getWXPayInfo leads to toWXPay and the WeChat SDK
 * callback in iwxapiEventHandler. The zero-order and WeChat outcomes end by opening
 * PayResultActivity and finishing this activity.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.UrlList;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.AppCreateOrderBean;
import com.dravadex.zhangtengkeji.net.response.bean.AppPayConfigBean;
import com.dravadex.zhangtengkeji.net.response.bean.CheckHasProtocalBean;
import com.dravadex.zhangtengkeji.net.response.bean.OrderBean;
import com.dravadex.zhangtengkeji.net.response.bean.PayWxBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.pay.WeixinPay;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.PayActivity;
import com.dravadex.zhangtengkeji.view.activity.PayResultActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PayPresenter {
    /**
     * Set by the constructor and also writable by PayPresenter_MembersInjector, which assigns it
     * directly and so needs it to stay non-private.
     */
    @Inject
    NetManager mNetManager;
    private PayActivity activity;
    /**
     * Passed to every WeixinPay created in toWXPay, so it receives the WeChat SDK's payment
     * response for this screen.
     */
    IWXAPIEventHandler iwxapiEventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {

        }

        @Override
        public void onResp(BaseResp baseResp) {
            int rCode;
            // Responses of any type other than pay-by-WeChat are dropped, so other SDK callbacks
            // never open the result screen.
            if (CheckUtil.isEmpty(baseResp) || baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return;
            }
            rCode = baseResp.errCode;
            Logger.d("weixin BaseResper rCode" + baseResp.errCode);
            switch (rCode) {
                // Only ERR_OK counts as paid. Every other errCode, such as a user cancel, takes
                // the default branch and is reported as failure.
                case BaseResp.ErrCode.ERR_OK:
                    Intent sucessIntent = new Intent(activity, PayResultActivity.class);
                    // The order id and number are read from the activity's current order bean at
                    // the moment the response arrives, not when payment started.
                    sucessIntent.putExtra(PayResultActivity.KEY_ORDER_ID, activity.getmOrderBean().getId());
                    sucessIntent.putExtra(PayResultActivity.KEY_ORDERNUM, activity.getmOrderBean().getOrderNum());
                    sucessIntent.putExtra(PayResultActivity.KEY_RESULT, true);
                    activity.startActivity(sucessIntent);
                    // Finishing removes the payment screen from the back stack, so Back from the
                    // result screen does not return to it.
                    activity.finish();
                    break;
                default:
                    Intent failIntent = new Intent(activity, PayResultActivity.class);
                    failIntent.putExtra(PayResultActivity.KEY_ORDER_ID, activity.getmOrderBean().getId());
                    failIntent.putExtra(PayResultActivity.KEY_ORDERNUM, activity.getmOrderBean().getOrderNum());
                    failIntent.putExtra(PayResultActivity.KEY_RESULT, false);
                    activity.startActivity(failIntent);
                    activity.finish();
                    break;
            }

        }
    };


    /**
     * Assigning NetManager here lets the presenter work whether or not member injection is also
     * run.
     */
    public PayPresenter(PayActivity act, NetManager mNetManager) {
        this.activity = act;
        this.mNetManager = mNetManager;
    }

    /**
     * Asks the server whether the order has an agreement to handle. Flag 0 passes the data on. Any
     * other flag shows the message and closes the screen. A network error calls
     * hasProtocalToNext(null), so the activity must treat null as "check failed".
     */
    public void payOrdercheckHasProtocal(int orderId) {
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("id", orderId);
        YunduoProgressSubscriber<Response<String>> subscriberCallback = new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<CheckHasProtocalBean> apiResult =
                        JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<CheckHasProtocalBean>>() {
                        });
                if (apiResult.getFlag() == 0) {
                    activity.hasProtocalToNext(apiResult.getData());
                } else {
                    ToastUtil.showStringToast(activity, apiResult.getMsg());
                    activity.finish();
                }

            }

            @Override
            protected void onHandleError(Throwable err) {
                activity.hasProtocalToNext(null);
            }
        };

        mNetManager.getApiDataFirstNet("payOrder/checkHasProtocal", params)
                .subscribe(subscriberCallback);
    }

    public void appPayConfig(final Bundle bundle) {
        if (Common.IS_PRIVATE) {
            JsonObject params = BasicBean.newInstance(activity.getContext());
            params.addProperty("token", Setting.getInstance(activity.getContext()).getToken());
            YunduoProgressSubscriber<Response<String>> subscriberCallback = new YunduoProgressSubscriber<Response<String>>(activity) {
                @Override
                protected void onHandleSuccess(Response<String> response) {
                    YunduoApiResult<AppPayConfigBean> YunduoApiResult =
                            JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<AppPayConfigBean>>() {
                            });
                    // When payment is open, checkAndGenPayType starts its own order request and
                    // its returned map is ignored. When payment is closed, the map is handed to
                    // webPay.
                    if (isPayOpen(YunduoApiResult)) {
                        checkAndGenPayType(bundle, true);
                    } else {
                        Map<String, String> params = checkAndGenPayType(bundle, false);
                        activity.webPay(params);
                    }
                }
            };
            // Only the success callback is overridden here, so a request error gets no handling in
            // this presenter.
            mNetManager.getApiDataFirstNet("payOrder/appPayConfig", params)
                    .subscribe(subscriberCallback);
        } else {
            // Without IS_PRIVATE, no config request is made and payment always goes through the
            // web flow.
            Map<String, String> params = checkAndGenPayType(bundle, false);
            activity.webPay(params);
        }
    }

    /**
     * Returns true only when the flag is 0, the bean is present, status is 1 and at least one of
     * aliPayOpen or wxPayOpen equals 1. For example, status 1 with ali 0 and wx 1 gives true.
     * Status 0 gives false even with both set to 1.
     */
    private boolean isPayOpen(YunduoApiResult<AppPayConfigBean> data) {
        boolean openType = false;

        if (CheckUtil.isNotEmpty(data) && data.getFlag() == 0) {
            AppPayConfigBean appPayConfigBean = data.getData();
            // Runs before the status test, so the static open flags can be set even when the
            // result is false.
            setOpenningType(appPayConfigBean);
            openType = (CheckUtil.isNotEmpty(appPayConfigBean) && appPayConfigBean.getStatus() == 1 && (appPayConfigBean.getAliPayOpen() == 1 || appPayConfigBean.getWxPayOpen() == 1L));
        }

        return openType;
    }

    /**
     * Only ever sets the static PayActivity flags to true. Nothing in this class clears them, so
     * they carry over to later instances.
     */
    private void setOpenningType(AppPayConfigBean appPayConfigBean) {
        if (appPayConfigBean.getAliPayOpen() == 1)
            PayActivity.isAliPayOpen = true;
        if (appPayConfigBean.getWxPayOpen() == 1L)
            PayActivity.isWxPayOpen = true;
    }

    /**
     * Missing bundle values default to -1 or empty. The checks run in a fixed order: order id,
     * then member, then commodity. In open mode the first match sends a request and returns. In
     * web mode every matching group adds its keys to one map. For example, orderId 12 in open mode
     * calls orderedPay(12) and returns a map holding only token and userId.
     */
    private Map<String, String> checkAndGenPayType(Bundle bundle, boolean isPayOpen) {
        int orderId = BundleUtil.getIntFormBundle(bundle, "orderId", -1);
        String comId = BundleUtil.getStringFormBundle(bundle, "comId");
        int packageId = BundleUtil.getIntFormBundle(bundle, com.dravadex.zhangtengkeji.Common.PAY_KEY_PACKAGEID, -1);
        int stageId = BundleUtil.getIntFormBundle(bundle, com.dravadex.zhangtengkeji.Common.PAY_KEY_STAGEID, -1);
        String buy_membertype = BundleUtil.getStringFormBundle(bundle, Common.PAY_KEY_MEMBERTYPE);
        int memberid = BundleUtil.getIntFormBundle(bundle, com.dravadex.zhangtengkeji.Common.PAY_KEY_MEMBERID, -1);

        Map<String, String> params = new HashMap<>();
        String token = Setting.getInstance(activity).getToken();
        params.put("token", token);
        params.put("userId", "" + Setting.getInstance(activity).getUserId());
        // A value of -1 means the bundle had no orderId.
        if (orderId != -1) {
            if (isPayOpen) {
                orderedPay(orderId);
                return params;
            } else {
                params.put("orderId", "" + orderId);
            }
        }
        // Both the member type and the member id are needed. For example, type "VIP" with id 3 in
        // open mode sends commodityId "3" and commodityType MEMBER.
        if (CheckUtil.isNotEmpty(buy_membertype) && memberid != -1) {
            if (isPayOpen) {
                params.put("commodityId", "" + memberid);
                params.put("commodityType", "MEMBER");
                params.put("memberType", buy_membertype);
                createAppOrder(params);
                // The early return keeps a member purchase from also creating a commodity order
                // below.
                return params;
            } else {
                params.put("memberId", "" + memberid);
                params.put("type", buy_membertype);
            }
        }
        if (CheckUtil.isNotEmpty(comId)) {
            if (isPayOpen) {
                params.put("commodityId", comId);
                // In open mode packageId only chooses the commodity type and is not sent; the
                // commodity id is comId. stageId is sent only for a package.
                if (packageId != -1) {
                    params.put("commodityType", "COMMODITY_PACKAGE");
                    if (stageId != -1) {
                        params.put("stageId", "" + stageId);
                    }
                } else {
                    params.put("commodityType", "COMMODITY_CLASS");
                }
                createAppOrder(params);
            } else {
                // Web mode uses different key names (comId, packageId, memberId, type) from the
                // app-order keys above.
                params.put("comId", comId);
                if (packageId != -1) {
                    params.put("packageId", "" + packageId);
                    if (stageId != -1) {
                        params.put("stageId", "" + stageId);
                    }
                }
            }
        }

        return params;
    }

    /**
     * Loads an existing order by id with a no-cache post and shows it. A nonzero flag goes to
     * noticeError.
     */
    private void orderedPay(int orderId) {
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("orderId", orderId);

        YunduoProgressSubscriber<Response<String>> subscriberCallback = new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<OrderBean> apiResult =
                        JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<OrderBean>>() {
                        });
                if (apiResult.getFlag() == 0) {
                    // A flag of 0 with empty data leaves the screen unchanged.
                    if (CheckUtil.isNotEmpty(apiResult.getData())) {
                        OrderBean data = apiResult.getData();
                        activity.showOrderInfo(data);
                    }
                } else {
                    activity.noticeError(apiResult.getMsg());
                }
            }
        };

        mNetManager.postApiDataNoCache("payOrder/orderInfo", params)
                .subscribe(subscriberCallback);
    }

    /**
     * Posts the commodity map to create a new order. The reply wraps the order, and only that
     * inner order is shown.
     */
    private void createAppOrder(Map<String, String> params) {
        YunduoProgressSubscriber<Response<String>> subscriberCallback = new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<AppCreateOrderBean> apiResult =
                        JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<AppCreateOrderBean>>() {
                        });
                if (apiResult.getFlag() == 0) {
                    AppCreateOrderBean ab = apiResult.getData();
                    if (CheckUtil.isNotEmpty(ab)) {
                        activity.showOrderInfo(ab.getOrder());
                    }
                } else {
                    activity.noticeError(apiResult.getMsg());
                }
            }
        };

        mNetManager.postApiData("payOrder/createAppOrder", params).subscribe(subscriberCallback);
    }

    /**
     * Settles an order through payOrder/appZeroOrder without any payment SDK, then always moves to
     * the result screen.
     */
    public void appZeroOrder(final OrderBean data) {
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("orderId", data.getId());

        YunduoProgressSubscriber<Response<String>> subscriberCallback = new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult apiResult =
                        JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult>() {
                        });
                Intent payResultIntent = new Intent(activity, PayResultActivity.class);
                payResultIntent.putExtra(PayResultActivity.KEY_ORDER_ID, data.getId());
                payResultIntent.putExtra(PayResultActivity.KEY_ORDERNUM, data.getOrderNum());
                // Both outcomes open PayResultActivity. Failure also shows the server message
                // first.
                if (apiResult.getFlag() == 0) {
                    payResultIntent.putExtra(PayResultActivity.KEY_RESULT, true);
                } else {
                    payResultIntent.putExtra(PayResultActivity.KEY_RESULT, false);
                    activity.noticeError(apiResult.getMsg());
                }

                activity.startActivity(payResultIntent);
                activity.finish();
            }
        };

        mNetManager.postApiDataNoCache("payOrder/appZeroOrder", params)
                .subscribe(subscriberCallback);
    }

    /**
     * Requests WeChat SDK parameters from payOrder/sdkpay with paytype WX. Flag 0 starts the SDK
     * through toWXPay; any other flag shows the server message.
     */
    public void getWXPayInfo(final OrderBean orderBean) {
        Map<String, String> params = new HashMap<>();
        String token = Setting.getInstance(activity).getToken();
        params.put("token", token);
        params.put("orderId", "" + orderBean.getId());
        params.put("paytype", "WX");
        YunduoProgressSubscriber<Response<String>> subscriberCallback = new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> response) {

                YunduoApiResult<PayWxBean> YunduoApiResult =
                        JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<PayWxBean>>() {
                        });

                if (YunduoApiResult.getFlag() == 0) {
                    toWXPay(YunduoApiResult.getData());
                } else {
                    activity.noticeError(YunduoApiResult.getMsg());
                }

            }
        };

        mNetManager.postApiData("payOrder/sdkpay", params).subscribe(subscriberCallback);
    }

    public void toWXPay(PayWxBean data) {
        // A new WeixinPay is built on each call, but all of them report back to the same handler.
        WeixinPay weixinPay = new WeixinPay(activity, data, iwxapiEventHandler);
        weixinPay.pay();
    }

    /**
     * Builds the Alipay URL locally without making a request. It uses the same sdkpay endpoint
     * with paytype ZFB.
     */
    @NonNull
    public String getAliPayUrl(OrderBean data) {
        Map<String, String> params = new HashMap<>();
        String token = Setting.getInstance(activity).getToken();
        try {
            // Only the token is URL-encoded because it goes into the query string. UTF-8 is a
            // charset every Java platform must support, so the catch is not expected to run; if it
            // did, the raw token would be used.
            token = URLEncoder.encode(token, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("orderId", "" + data.getId());
        params.put("paytype", "ZFB");
        params.put("token", token);
        return UrlList.ROOT_URL + "payOrder/sdkpay?" + CommonUtil.getUrlParamsByStrMap(params);
    }
}
