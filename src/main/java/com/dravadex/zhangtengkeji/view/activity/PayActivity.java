/*
 * Drives checkout for a course or class package. On start it takes the protocol and product either
 * from the intent extras or, when an orderId extra is present, from PayPresenter's protocol check,
 * then shows the agreement row and asks the presenter for the pay configuration. Two public entry
 * points handle the outcome: showOrderInfo fills the native order summary and arms the pay-type
 * popup, while webPay runs the whole flow in the embedded WebView and routes app-scheme links to
 * other screens. An Alipay choice loads in the same WebView through the Alipay SDK interceptor,
 * and its result code ends the screen in PayResultActivity.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.orhanobut.logger.Logger;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.UrlList;
import com.dravadex.zhangtengkeji.net.response.bean.CheckHasProtocalBean;
import com.dravadex.zhangtengkeji.net.response.bean.OrderBean;
import com.dravadex.zhangtengkeji.net.response.bean.ProtocalBean;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.module.PayActivityModule;
import com.dravadex.zhangtengkeji.view.activity.presenter.PayPresenter;
import com.dravadex.zhangtengkeji.view.event.CourseStateChangeEvent;
import com.dravadex.zhangtengkeji.view.popup.PayTypePopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseActivity {

    public static boolean isWxPayOpen = false;
    public static boolean isAliPayOpen = false;

    @Inject
    NetManager          mNetManager;
    @BindView(R.id.pay_webView)
    public WebView      payWeb;

    @OnClick(R.id.toolbar_back)
    void back() {finish();}

    int orderId;

    int memberid;

    long productId;

    String productType;

    long protocolId;
    String protocolTitle;

    /**
     * Toggled by the agreement checkbox. Payment goes ahead only when this is true or the protocol
     * row is hidden.
     */
    private boolean isAgree;

    Map<String, Object> requestParams = new HashMap<>();

    @BindView(R.id.li_order_info)
    LinearLayout li_order_info;
    @BindView(R.id.li_protocol)
    View         li_protocol;
    @BindView(R.id.order_order_num)
    TextView     orderOrderNum;
    @BindView(R.id.order_order_info)
    TextView     orderOrderInfo;
    @BindView(R.id.order_order_money)
    TextView     orderOrderMoney;
    @BindView(R.id.order_pay_time)
    TextView     orderPayTime;
    @BindView(R.id.order_img_pay_selector)
    ImageView    mSelector;
    @BindView(R.id.order_text_pay_protocal)
    TextView     order_text_pay_protocal;

    @BindView(R.id.title)
    TextView  title;
    @Inject
    public PayPresenter mPresenter;
    /**
     * Created in initView. Its item listener is installed only when showOrderInfo supplies an
     * order.
     */
    PayTypePopup        mPayTypePopup;
    /**
     * The order being paid. It is set by showOrderInfo and read by the pay button and by
     * aliPayResult.
     */
    private OrderBean mOrderBean;

    /**
     * Each tap flips the agreement flag and mirrors it in the checkbox's selected state.
     */
    @OnClick(R.id.order_img_pay_selector)
    void agreeProtocol() {
        isAgree = !isAgree;
        mSelector.setSelected(isAgree);
    }

    /**
     * Opens the protocol text for the current protocol and product, using the same extra keys that
     * initPayOrdercheckHasProtocal reads.
     */
    @OnClick(R.id.order_text_pay_protocal)
    void toProtocol() {
        Intent intent = new Intent(mCtx, ProtocolActivity.class);
        intent.putExtra("key_protocolId", protocolId);
        intent.putExtra("key_productid", productId);
        intent.putExtra("key_producttype", productType);
        startActivity(intent);
    }

    public OrderBean getmOrderBean(){
        return mOrderBean;
    }

    /**
     * Injects mNetManager and mPresenter through a subcomponent built with a PayActivityModule
     * bound to this activity.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().plus(new PayActivityModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Views must be bound before initView, which uses them.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        title.setText("支付");

        // Built before the protocol check starts, so it already exists when an order arrives.
        mPayTypePopup = new PayTypePopup(this);

        // Until an order summary arrives, the web view is shown and the order block is hidden;
        // showOrderInfo reverses this.
        payWeb.setVisibility(View.VISIBLE);
        li_order_info.setVisibility(View.GONE);

        initPayOrdercheckHasProtocal();
    }


    /**
     * Without an orderId extra (which defaults to -1), the protocol and product come straight from
     * the extras and the flow continues at once. With an orderId, the presenter is asked whether
     * that order has a protocol.
     */
    private void initPayOrdercheckHasProtocal(){
        Bundle bd = getIntent().getExtras();
        int orderId = BundleUtil.getIntFormBundle(bd, "orderId",-1);
        if(orderId==-1){
            protocolId = BundleUtil.getLongFormBundle(bd, "key_protocolId");
            productId = BundleUtil.getLongFormBundle(bd, "key_productid");
            productType = BundleUtil.getStringFormBundle(bd, "key_producttype");
            protocolTitle=BundleUtil.getStringFormBundle(bd, "key_protocol_title");

            initProtocolViewAndNext();

        }else{
            mPresenter.payOrdercheckHasProtocal(orderId);
        }

    }
    /**
     * Takes the protocol and product only when hasProtocal is 1; otherwise the fields keep what
     * they held. The flow continues to initProtocolViewAndNext in every case, including an empty
     * bean.
     */
    public void hasProtocalToNext(CheckHasProtocalBean cb) {
        if(CheckUtil.isNotEmpty(cb)){
            int temphasnot = cb.getHasProtocal();
            if(temphasnot==1){
                ProtocalBean pb = cb.getProtocol();
                if(CheckUtil.isNotEmpty(pb)){
                    protocolId=pb.getId();
                    protocolTitle=pb.getTitle();
                }
                productId=cb.getProductId();
                // Product type 0 maps to "course" and 1 to "classPackage"; any other value leaves
                // productType unchanged.
                switch (cb.getProductType()) {
                    case 0:
                        productType="course";
                        break;
                    case 1:
                        productType="classPackage";
                        break;
                }

            }
        }

        initProtocolViewAndNext();
    }

    private void initProtocolViewAndNext(){
        // A product id above 0 shows the agreement row. With productId 0 the row is hidden, and
        // onViewClicked then skips the agreement check.
        boolean haveprotocal = productId>0;
        li_protocol.setVisibility(haveprotocal?View.VISIBLE:View.GONE);
        SimplifySpanBuild simplifySpanBuild=new SimplifySpanBuild();
        // Builds the agreement sentence with the protocol title in blue between << and >>.
        simplifySpanBuild.append(new SpecialTextUnit("购买代表已接受")).append(new SpecialTextUnit("<<"+protocolTitle+">>").setTextColor(getResources().getColor(R.color.blue)));
        order_text_pay_protocal.setText(simplifySpanBuild.build());

        // The pay configuration request receives the activity's original extras, not the fields
        // derived above.
        mPresenter.appPayConfig(getIntent().getExtras());
    }

    /**
     * The pay button does nothing until an order is loaded. Once the agreement condition is met, a
     * pay price above 0 opens the pay-type popup, and a price of 0 or less is sent to the
     * presenter as a zero order with no popup.
     */
    @OnClick(R.id.login_enter_btn)
    public void onViewClicked() {
        if (mPayTypePopup != null && CheckUtil.isNotEmpty(mOrderBean)) {
            if (isAgree||li_protocol.getVisibility() != View.VISIBLE ) {
                if (mOrderBean.getPayPrice() > 0) {
                    mPayTypePopup.setData(mOrderBean);
                    mPayTypePopup.showPopupWindow();
                } else {
                    mPresenter.appZeroOrder(mOrderBean);
                }
            } else {
                // Reached only when the protocol row is visible and the user has not yet agreed.
                ToastUtil.showStringToast(mCtx, "请先同意协议");
            }
        }
    }

    /**
     * Takes the order for native payment: it stores the order, binds the popup's handler to it and
     * swaps the web view for the order block. The block stays hidden when the bean is empty.
     */
    public void showOrderInfo(OrderBean bean) {
        mOrderBean = bean;
        initPopData(bean);
        payWeb.setVisibility(View.GONE);
        if (CheckUtil.isEmpty(bean)) {
            li_order_info.setVisibility(View.GONE);
        } else {
            li_order_info.setVisibility(View.VISIBLE);
            orderOrderNum.setText(mCtx.getString(R.string.order_order_num, bean.getOrderNum()));
            orderOrderInfo.setText(mCtx.getString(R.string.order_order_info, bean.getCommodityName()));
            // Amounts are formatted from doubleValue by CommonUtil.covertYuanToString, and the
            // yuan unit is appended after the formatted resource string.
            orderOrderMoney.setText(mCtx.getString(R.string.order_order_money, CommonUtil.covertYuanToString(bean.getRealPrice().doubleValue()))+"元");
            orderPayTime.setText(mCtx.getString(R.string.order_order_pay_money, CommonUtil.covertYuanToString(bean.getPayPrice().doubleValue()))+"元");
        }
    }

    /**
     * The listener captures this bean, so a later showOrderInfo call replaces it with one for the
     * newer order.
     */
    private void initPopData(final OrderBean bean) {
        if (mPayTypePopup != null) {
            mPayTypePopup.setItmeClickListener(new PayTypePopup.ItemClickListener() {
                @Override
                public void onItemClick(PayTypePopup.PayTypeBean payTypeBean) {
                    // Options are told apart by their image resource. WeChat goes through the
                    // presenter, Alipay loads in the web view, and any other option leaves the
                    // popup open.
                    switch (payTypeBean.getImgResId()) {
                        case R.mipmap.pay_wechat_pay:
                            mPresenter.getWXPayInfo(bean);
                            mPayTypePopup.dismiss();
                            break;
                        case R.mipmap.pay_ali_pay:
                            toZfbPay(bean);
                            mPayTypePopup.dismiss();
                            break;

                    }
                }
            });
        }
    }

    /**
     * Loads the presenter's Alipay URL in the page web view with MyWebViewClient attached, so the
     * SDK can take over the payment pages.
     */
    public void toZfbPay(OrderBean data) {
        // The dialog is dismissed when the pay callback arrives, or when the SDK does not take the
        // URL.
        getIProgressDialog().show();
        String url = mPresenter.getAliPayUrl(data);
        WebView mWebView = payWeb;
        WebSettings settings = mWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Reads the current minimum before adding 8, so each call to toZfbPay raises it by another
        // 8.
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
        settings.setAllowFileAccess(false);

        settings.setTextSize(WebSettings.TextSize.NORMAL);// 设置文字的大小
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(url);
    }

    private class MyWebViewClient extends WebViewClient {

        // Lets the Alipay SDK intercept http(s) pages; anything it does not handle is loaded here
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Only http and https navigations are handled. For any other scheme nothing is loaded,
            // because the method always returns true.
            if (url.startsWith("http") || url.startsWith("https")) {
                PayTask task = new PayTask(PayActivity.this);
                // When the SDK takes the URL, the result comes to this callback. A non-empty
                // return URL is loaded in the web view, and a non-empty result code finishes the
                // flow through aliPayResult.
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        final String url = result.getReturnUrl();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getIProgressDialog().dismiss();
                            }
                        });
                        if (!TextUtils.isEmpty(url)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.loadUrl(url);
                                }
                            });
                        }

                        if (!TextUtils.isEmpty(result.getResultCode())) {
                            // Posted to the UI thread, since the callback may arrive off it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    aliPayResult(result.getResultCode());
                                }
                            });
                        }
                    }
                });
                // URLs the SDK declines are loaded explicitly, because returning true stops the
                // WebView from navigating on its own.
                if (!isIntercepted) {
                    getIProgressDialog().dismiss();
                    view.loadUrl(url);
                }
            }
            return true;
        }
    }

    /**
     * Reports the outcome to PayResultActivity with the current order's id and number, then
     * finishes so that back does not return here. Only result code 9000 counts as success; any
     * other code shows a failure toast and passes false.
     */
    private void aliPayResult(String resultCode) {
        // Called on the UI thread, so toasts and startActivity can be used here.
        Intent intent = new Intent(mCtx, PayResultActivity.class);
        intent.putExtra(PayResultActivity.KEY_ORDER_ID,mOrderBean.getId());
        intent.putExtra(PayResultActivity.KEY_ORDERNUM,mOrderBean.getOrderNum());

        if (TextUtils.equals(resultCode, "9000")) {
            ToastUtil.showStringToast(mCtx, "支付成功");
            intent.putExtra(PayResultActivity.KEY_RESULT,true);
        } else {
            ToastUtil.showStringToast(mCtx,"支付失败");
            intent.putExtra(PayResultActivity.KEY_RESULT,false);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Query keys that getPotocolInfo looks for in protocol-detail URLs.
     */
    final String potocolId = "potocolId";
    final String courseId = "courseId";
    final String classPackageId = "classPackageId";

    /**
     * Switches to the web layout and sets the page to fit the screen width in a single column,
     * with caching off.
     */
    private void initH5Web(){
        payWeb.setVisibility(View.VISIBLE);
        li_order_info.setVisibility(View.GONE);

        payWeb.setOverScrollMode(View.OVER_SCROLL_NEVER); //no overScrollMode
        payWeb.getSettings().setJavaScriptEnabled(true);
        payWeb.getSettings().setSupportZoom(true);
        payWeb.getSettings().setUseWideViewPort(true);
        payWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //禁止双列显示
        payWeb.getSettings().setLoadWithOverviewMode(true);
        payWeb.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Runs payment as a server page. The client below turns app-scheme links into screen changes
     * and hands external schemes to the system.
     */
    public void webPay(Map<String, String> params) {
        initH5Web();
        String orderId = params.get("orderId");
        String memberid = params.get("memberId");

        payWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from loading the URL itself. The routed cases
                // below return false after finishing or after loading the page explicitly.
                boolean result = true;
                Logger.t(TAG).d("url:"+url);
                // Protocol-detail links open ProtocolActivity, and result stays true so the page
                // does not change.
                if (url.contains("/coursePotocol/initPotocolDetail?")) {
                    toProtocolPage(url);
                } else if (url.equals("yunduoketang://queryMyOrder")) {
                    startActivity(new Intent(PayActivity.this, MyOrderActivity.class));
                    finish();
                    result = false;

                } else if(url.startsWith("yunduoketang://closeWebView")){
                    // A close link may carry an encoded message after msg=, so msg=paid%20ok is
                    // shown as "paid ok" through noticeError. A link ending in msg= splits into
                    // one part, and the resulting index error is swallowed.
                    String key="msg=";
                    if(url.contains(key)){
                        try {
                            String[] tempsplit = url.split(key+"");
                            String msg = tempsplit[1];
                            msg=  Uri.decode(msg);
                            noticeError(msg);
                        } catch (Exception e) {

                        }
                    }


                    // Whether or not a message was present, listeners are told that course state
                    // may have changed before the page closes.
                    EventBus.getDefault().post(new CourseStateChangeEvent());
                    finish();
                    result = false;
                } else if(url.startsWith("yunduoketang://queryMember")){
                    // The id after memberId= opens VipAreaMoreActivity. A missing or non-numeric
                    // id is ignored, and the screen finishes either way.
                    String key="memberId=";
                    if(url.contains(key)){
                        try {
                            String[] tempsplit = url.split(key+"");
                            String memberid = tempsplit[1];
                            int tempmeberId=Integer.parseInt(memberid);
                            Intent intent=new Intent(PayActivity.this, VipAreaMoreActivity.class);
                            intent.putExtra(VipAreaMoreActivity.KEY_MEMBERID,tempmeberId);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                        }
                    }
                    finish();
                    result = false;
                }
                else{
                    // Any other URL is either handed to the system as an external scheme or loaded
                    // in this web view.
                    result = false;
                    try {
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto://") //邮件
                            || url.startsWith("tel://"))  {//电话r打开应用程序
							 // Returns true once the system has taken the external link. If
							 // starting the activity throws, false is returned and nothing is
							 // loaded.
							 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							 startActivity(intent);
							return true;
						}

                    } catch (Exception e) {
                        return false;
                    }
                    payWeb.loadUrl(url);
                }
                return result;
            }
        });

        String url;
        // Without orderId or memberId the URL is makeOrderCode; with only memberId it is
        // makeMemberOrderCode; with an orderId it is goAlipayMobilePay. Each carries all params as
        // its query string.
        if(orderId==null){
            if(memberid==null){
                 url = UrlList.ROOT_URL + "payOrder/makeOrderCode/?" + CommonUtil.getUrlParamsByStrMap(params);
            }else{
                url = UrlList.ROOT_URL + "payOrder/makeMemberOrderCode/?" + CommonUtil.getUrlParamsByStrMap(params);
            }

        }else{
            url = UrlList.ROOT_URL + "payOrder/goAlipayMobilePay/?" + CommonUtil.getUrlParamsByStrMap(params);
        }

        payWeb.loadUrl(url);


    }

    /**
     * Reads the protocol and product ids from a protocol-detail URL, and a course id takes
     * precedence over a class package id. For example, potocolId=7&courseId=5&classPackageId=3
     * gives product 5 of type "course"; when neither is above 0, the product is 0 and the type is
     * empty.
     */
    private void toProtocolPage(String url) {
        // A missing key is taken as 0.
        Map<String, Long> keyMap = getPotocolInfo(url);
        long tempPotocolId = valueOrZero(keyMap.get(potocolId));
        long tempCourseId = valueOrZero(keyMap.get(courseId));
        long tempClassPackageId = valueOrZero(keyMap.get(classPackageId));
        String protocoltype = "";
        long tempProductid = 0L;
        if (tempCourseId > 0) {
            tempProductid = tempCourseId;
            protocoltype = "course";
        } else if (tempClassPackageId > 0) {
            tempProductid = tempClassPackageId;
            protocoltype = "classPackage";
        }

        toProtocolPage(tempPotocolId, protocoltype, tempProductid);
    }


    private static long valueOrZero(Long value) {
        return value == null ? 0L : value;
    }

    private void toProtocolPage(long tempPotocolId, String protocoltype, long tempProductid) {
        Intent nextIntent = new Intent(mCtx, ProtocolActivity.class);
        nextIntent.putExtra("key_protocolId", tempPotocolId);
        nextIntent.putExtra("key_productid", tempProductid);
        nextIntent.putExtra("key_producttype", protocoltype);
        mCtx.startActivity(nextIntent);
    }



    /**
     * Parses the text after the first '?' into a map of the three known keys; with no '?', indexOf
     * gives -1 and the whole string is scanned. Each item is matched by prefix against the keys in
     * list order, and the key's length plus one '=' is skipped, so courseId=5 maps courseId to 5.
     * An empty value such as courseId= becomes 0, and a repeated key keeps its last value.
     */
    private Map<String, Long> getPotocolInfo(String neturl) {
        Map<String, Long> map = new HashMap<>();

        if(!CheckUtil.isEmpty(neturl)){
            int index = neturl.indexOf("?");
            String[] items = neturl.substring(index + 1).split("&");
            List<String> keys = new ArrayList<>(Arrays.asList(potocolId, courseId, classPackageId));
            for(int i=0;i<items.length;i++){
                String temp = items[i];
                for(int j=0;j<keys.size();j++){
                    String tempKey = keys.get(j);
                    if(temp.startsWith(tempKey)){
                        String temp2 = temp.substring(tempKey.length() + 1);
                        temp2 = CheckUtil.isEmpty(temp2) ? "0" : temp2;
                        long templ = Long.parseLong(temp2);
                        map.put(tempKey, templ);
                        break;
                    }
                }
            }
        }



        return map;
    }

}
