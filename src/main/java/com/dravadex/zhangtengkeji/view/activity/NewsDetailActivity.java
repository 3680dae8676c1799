/*
 * Shows one news article: onCreate sets up the toolbar and the web view, then reads the article id
 * and title from the launching intent. When an id is present, getOnlineData asks the server for
 * the article. A successful reply goes to setData, which URL-decodes the body and escapes the
 * title and the date-and-views line. It then wraps them in a page from getHtml and hands that page
 * to the web view. The progress dialog shown in onCreate stays up until that hand-off, an error
 * reply, or it is found that no id was given.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.bean.NewsDetailBean;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

public class NewsDetailActivity extends BaseActivity {

    public static final String NEWS_ID = "newsId";
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    X5WebView webView;

    @Inject
    NetManager mNetManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        ButterKnife.bind(this);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // the icon's minimum size first; without them the back icon would have zero size and not
        // show.
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        Intent intent = getIntent();
        // The dialog is dismissed in setData after content has been handed to the web view, or
        // as soon as it is known that there is nothing to load.
        getIProgressDialog().show();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);//设置WebView是否显示缩放控件
        webView.getSettings().setUseWideViewPort(true);//支持viewport meta标签
        webView.getSettings().
                setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        webView.getSettings().setJavaScriptEnabled(true); //支持js
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Links tapped inside the article load in this same view; returning true tells the view
        // the URL has been handled, so no external browser is opened.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // -1 is the default when the launching intent carries no id, and it is the value checked
        // below to skip the request.
        int newsId = intent.getIntExtra(NEWS_ID, -1);
        String titleTx = intent.getStringExtra("title");

        title.setText(titleTx);

        if (newsId != -1) {
            getOnlineData(newsId);
        } else {
            getIProgressDialog().dismiss();
        }
    }

    /**
     * Sends the token and article id to the news detail endpoint. A reply with flag 0 goes to
     * setData; any other flag closes the dialog and shows the server's message.
     */
    private void getOnlineData(int newsId) {
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        Setting setting = Setting.getInstance(YunApplation.context);
        params.addProperty("token", setting.getToken());
        params.addProperty("newsId", newsId);
        mNetManager.getApiDataFirstNet("news/queryNewsDetail ",
                params)
                .subscribe(new BaseSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        TypeToken<YunduoApiResult<NewsDetailBean>> typeToken = new TypeToken<YunduoApiResult<NewsDetailBean>>() {
                        };
                        YunduoApiResult<NewsDetailBean> result = JsonUtil.json2Bean(stringResponse.body(), typeToken);
                        int flag = result.getFlag();
                        if (flag == 0) {
                            NewsDetailBean data = result.getData();
                            setData(data);
                        } else {
                            getIProgressDialog().dismiss();
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    private void setData(NewsDetailBean data) {
        if (!CheckUtil.isEmpty(data)) {
            String newsTitle = data.getNewsTitle();
            int clickCount = data.getClickCount();
            // The shown count includes the current visit, so a stored count of 41 is displayed as
            // 41 + 1 = 42.
            clickCount = (clickCount + 1);
            String newsContent = data.getNewsContent();
            String time = data.getPublishTimeStr() + " \u2022 浏览 " + clickCount;
            try {
                // The body arrives percent-encoded; decoding as UTF-8 turns sequences such as
                // %3Cp%3E back into markup before it is wrapped.
                newsContent = URLDecoder.decode(newsContent, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            // Title and time are HTML-escaped because they are plain text placed into markup,
            // while the body is left as is since it is itself HTML. String.valueOf turns a null
            // title into the text null rather than failing.
            newsContent = getHtml(newsContent, TextUtils.htmlEncode(String.valueOf(newsTitle)),
                    TextUtils.htmlEncode(time));
            Logger.d(newsContent);

            // Relative links and images in the body resolve against the given base URL, and the
            // page is declared as UTF-8 HTML.
            webView.loadDataWithBaseURL("www.baidu.com", newsContent, "text/html", "utf-8", null);
            getIProgressDialog().dismiss();
        }
    }

    /**
     * Fills the injected fields, mNetManager among them, from the application's component.
     */
    @Override
    protected void createComponent() {
        YunApplation app = (YunApplation) getApplication();
        app.getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds the full page. It adds a viewport meta tag for device width and a script that, on
     * load, stretches every img to 100% width with auto height so pictures fit the screen. Then
     * come the bold title, the grey time line, the body passed in as url, and a centred END
     * footer. The caller must escape title and time first.
     */
    private String getHtml(String url, String title, String time) {
        String result = "<html><head><meta name=\"viewport\" " +
                "http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; " +
                "initial-scale=1.0; width=device-width;\" /><script type='text/javascript'>" +
                "window.onload = function() {\nvar tImg = document.getElementsByTagName('img');\n" +
                "for(var p in tImg) {\n tImg[p].style.width = '100%';\n " +
                "tImg[p].style.height ='auto'; }\n}</script></head><body>" +
                "<p style=\"font-size: 20pt;color: #2A2A2A;font-weight: bold\">" + title + "</p>" +
                "<font style=\"font-size: 10pt;color: #B5B9BC\">\n" + time +
                " <br/>  <br/>  <br/></font></p>" + url +
                "<p style=\"font-size: 14pt;color: #DADEE0;text-align: center\">\n" +
                "<br/>— END —</p><br/><br/><br/></body></html>";
        return result;
    }
}
