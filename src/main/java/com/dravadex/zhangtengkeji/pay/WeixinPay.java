package com.dravadex.zhangtengkeji.pay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.net.response.bean.PayWxBean;
import com.dravadex.zhangtengkeji.view.activity.PayActivity;

/**
 * Hands the server's signed pay parameters to the WeChat app. The result comes back to the
 * WeChat callback activity, which passes it to YunApplation.eventHandler: pay() sets that to the
 * given handler.
 */
public class WeixinPay {

    private final PayActivity activity;
    private final PayWxBean data;
    private final IWXAPIEventHandler eventHandler;

    public WeixinPay(PayActivity activity, PayWxBean data, IWXAPIEventHandler eventHandler) {
        this.activity = activity;
        this.data = data;
        this.eventHandler = eventHandler;
    }

    /** Hands the order to the WeChat app; its result comes back through YunApplation.eventHandler. */
    public void pay() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, data.getAppid());
        api.registerApp(data.getAppid());
        YunApplation.eventHandler = eventHandler;

        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        api.sendReq(req);
    }
}
