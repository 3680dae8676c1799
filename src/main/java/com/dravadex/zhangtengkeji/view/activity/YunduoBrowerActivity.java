/*
 * Binds views with Butter Knife right after setContentView, because every later step in onCreate
 * uses the bound fields. The back icon is sized, JavaScript is enabled and a WebViewClient is
 * installed before the first load, so the first page already goes through them. onDestroy releases
 * the web view before the activity's own teardown.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * In-app browser for the home grid's link entries: loads "web_load_url", and shows its own title
 * bar only when "is_show_title" is true. Links open in the same view; Back goes back in its history.
 */
public class YunduoBrowerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    View mToolbar;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.web_view)
    X5WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunduo_brower);
        ButterKnife.bind(this);
        // Defaults to true, so the title bar shows when the extra is absent.
        boolean showTitle = getIntent().getBooleanExtra("is_show_title", true);
        mToolbar.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // setCompoundDrawables draws a drawable at its bounds, so they are set to its minimum size
        // first; without them the icon would have zero size.
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Shows the page's own title once it finishes loading.
                mTitle.setText(view.getTitle());
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("web_load_url"));
    }

    /**
     * Finishes immediately, without stepping back through page history.
     */
    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
