/*
 * Shows a product's agreement text in an X5WebView and lets the user accept it. createComponent
 * injects the presenter, NetManager and DaoSession. onCreate binds the views, then initView reads
 * the protocol id, product id and product type from the Intent extras, chooses a title by product
 * type, configures the web view and asks the presenter for the protocol. fillData renders a
 * GetProtocalBean's title and HTML content and decides whether the agree button shows. The agree
 * button calls presenter.insertProtocol.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.response.bean.GetProtocalBean;
import com.dravadex.zhangtengkeji.net.response.bean.ProtocalBean;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.activity.module.ProtocolModule;
import com.dravadex.zhangtengkeji.view.activity.presenter.ProtocolPresenter;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;

import javax.inject.Inject;

public class ProtocolActivity extends BaseActivity {

    public static final String KEY_PROTOCOL_TITLE = "key_protocol_title";
    public static final String KEY_PROTOCOLID = "key_protocolId";
    public static final String KEY_PRODUCTTYPE = "key_producttype";
    /**
     * Compared with the productType extra, ignoring case, to pick the title string.
     */
    public static final String KEY_PRODUCTTYPE_COURSE = "course";
    public static final String KEY_PRODUCTTYPE_CLASSPACKAGE = "classPackage";
    public static final String KEY_PRODUCTID = "key_productid";

    /**
     * Filled from the extras in initView and exposed through the getters and setters below.
     */
    long protocolId;
    long productId;
    String productType;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.course_detail_describe)
    X5WebView mDescribe;
    @BindView(R.id.bt_agree) Button bt_agree;
    @BindView(R.id.toolbar_left) Button mBack;
    @BindView(R.id.title) TextView mTitle;

    @Inject ProtocolPresenter presenter;
    @Inject NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    public long getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(long protocolId) {
        this.protocolId = protocolId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        // The subcomponent built from ProtocolModule, which receives this activity, injects the
        // three @Inject fields.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent()
                .plus(new ProtocolModule(this)).inject(this);
    }

    private void initView() {
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so the icon
        // is given bounds of its minimum size.
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        Bundle bd = getIntent().getExtras();
        protocolId = BundleUtil.getLongFormBundle(bd, KEY_PROTOCOLID);
        productId = BundleUtil.getLongFormBundle(bd, KEY_PRODUCTID);
        productType = BundleUtil.getStringFormBundle(bd, KEY_PRODUCTTYPE);
        // A null productType throws NullPointerException here. A type other than the two constants
        // leaves the layout's title text unchanged.
        if(productType.equalsIgnoreCase(KEY_PRODUCTTYPE_COURSE)){
            mTitle.setText(R.string.course_protocol);
        }
        else if(productType.equalsIgnoreCase(KEY_PRODUCTTYPE_CLASSPACKAGE)){
            mTitle.setText(R.string.classpackage_protocol);
        }
        // Overriding the URL handler and loading the URL in this same view keeps link taps inside
        // this screen.
        mDescribe.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
        mDescribe.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mDescribe.getSettings().setSupportZoom(true); //支持缩放
        mDescribe.getSettings().setDisplayZoomControls(false);

        // A wide viewport plus overview mode fits the page to the screen width, and SINGLE_COLUMN
        // reflows the text to that width.
        mDescribe.getSettings().setUseWideViewPort(true);
        mDescribe.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mDescribe.getSettings().setLoadWithOverviewMode(true);
        mDescribe.getSettings().setDefaultFontSize(25);
        mDescribe.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        // Called last, so content that arrives later lands in a web view that is already
        // configured.
        presenter.getProtocol();
    }

    @OnClick({R.id.toolbar_left,R.id.bt_agree})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.bt_agree:
                presenter.insertProtocol();
                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    public void fillData(GetProtocalBean pb){
        // pb itself must not be null, because this call sits outside the try.
        ProtocalBean protocal =pb.getProtocal();
        // A null protocol field throws NullPointerException, which is swallowed. The views are
        // left as they were from that step on.
        try{
            TextViewUtils.setText(tv_title,protocal.getTitle());
            // The button shows only when agree is not 1 and useTime is nonzero. For example, agree
            // 0 with useTime 5 shows it, while agree 1 hides it whatever useTime is.
            int visable = (pb.getAgree()!=1 && protocal.getUseTime()!=0)?View.VISIBLE:View.GONE;
            bt_agree.setVisibility(visable);
            // The content is an HTML string loaded as UTF-8 text, not fetched from a URL.
            mDescribe.loadDataWithBaseURL("www.baidu.com", protocal.getContent(), "text/html", "utf-8",null);
        } catch (NullPointerException e){ }
    }
}
