/*
 * Shows two stacked web pages: a lower WebView, and over it a container that holds a drag handle
 * and an upper WebView, which the user can slide up and down. onFinishInflate finds the children
 * by position: child 0 is the lower WebView, and child 1 is the container, whose child 0 is the
 * handle and whose child 1 is the upper WebView. A URL set before inflation is kept in a field and
 * loaded there; after inflation it loads at once. A drag starts only on a press inside the handle;
 * ViewDragHelper then moves the container vertically between 0 and the slide height.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class DragView extends FrameLayout {
    /**
     * Sets both the container's starting top margin, applied once in onFinishInflate, and the
     * lowest top the drag may reach. Calling setUnderHeight after inflation changes only the drag
     * limit, not the margin.
     */
    private int mDefaultslideHeight = 400;
    private View mContentView;
    private boolean mIsDoubleView = false;
    private String mUpUrl;
    private WebView mUpView;
    private WebView mUnderView;
    private String mUnderUrl;
    private ResultListener mResultListener;

    public void setListener(ResultListener resultListener) {
        mResultListener = resultListener;

    }

    public void setUnderHeight(int height) {
        mDefaultslideHeight = height;


    }

    //是否是双拍组件
    public void setDoubleView() {
        // The flag is read again in onFinishInflate, so calling this before inflation still shows
        // the container.
        mIsDoubleView = true;
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }

    }

    public void getResult() {

        if (mIsDoubleView) {
            mUpView.loadUrl("");
        } else {
            mUnderView.loadUrl("");
        }
    }

    //是否是单拍组件
    public void setSingleView() {
        mIsDoubleView = false;
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ResultListener {
        void onResult(String result);
    }

    //加载底层嘞嘞嘞
    public void loadUnderUrl(String url) {
        // Keeping the URL lets onFinishInflate load it when this is called before the WebView
        // exists.
        this.mUnderUrl = url;
        if (mUnderView != null) {
            mUnderView.loadUrl(url);
        }

    }

    //加载顶层嘞嘞嘞
    public void loadUpUrl(String url) {
        this.mUpUrl = url;
        if (mUpView != null) {
            mUpView.loadUrl(url);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // getChildAt returns null when the layout has fewer than two children, which the check
        // below reports.
        mContentView = getChildAt(1);//顶层View
        mUnderView = (WebView) getChildAt(0);//底层嘞嘞嘞View

        mUnderView.getSettings().setJavaScriptEnabled(true);
        mUnderView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mUnderView.getSettings().setSupportZoom(true);
        mUnderView.getSettings().setUseWideViewPort(true);

        mUnderView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mUnderView.getSettings().setLoadWithOverviewMode(true);

        //加载认为url
        if (!TextUtils.isEmpty(mUnderUrl)) {
            mUnderView.loadUrl(mUnderUrl);
        }

        if (mContentView == null) {
            throw new NullPointerException("contentview is null");
        } else {
            //调整带动上面界面的高度嘞嘞嘞
            ((LayoutParams) mContentView.getLayoutParams()).setMargins(0, mDefaultslideHeight, 0, 0);
            mContentView.setVisibility(mIsDoubleView ? View.VISIBLE : View.GONE);
            mUpView = (WebView) ((ViewGroup) mContentView).getChildAt(1);

            mUpView.getSettings().setJavaScriptEnabled(true);
            mUpView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mUpView.getSettings().setSupportZoom(true);
            mUpView.getSettings().setUseWideViewPort(true);

            mUpView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mUpView.getSettings().setLoadWithOverviewMode(true);
            //加载任务url
            if (!TextUtils.isEmpty(mUpUrl)) {
                mUpView.loadUrl(mUpUrl);
            }

            mUpView.setWebViewClient(mWebViewClient);
            mUnderView.setWebViewClient(mWebViewClient);


        }
    }

    /**
     * Both WebViews share this client, set at the end of onFinishInflate.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return false;

        }
    };

    private ViewDragHelper.Callback mCallback = new DrawerCallbak();

    /**
     * Field initializers run in written order, so mCallback must be declared above this line or
     * the helper would receive null.
     */
    private ViewDragHelper mDragger = ViewDragHelper.create(this, 1.0f, mCallback);


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting only a press on the handle lets every other touch reach the WebViews
        // unchanged.
        return isIn(ev);
    }

    private boolean isIn(MotionEvent ev) {
        ViewGroup childAt = ((ViewGroup) mContentView);
        View view = childAt.getChildAt(0);
        int[] location = new int[2];
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            view.getLocationOnScreen(location);
            // The test uses raw screen coordinates against the handle's on-screen rectangle, and
            // its edges are excluded. For example, with the handle at (0, 400) and sized 1080 by
            // 60, a press at rawY 430 returns true and one at rawY 460 returns false.
            if (ev.getRawX() > location[0] && ev.getRawX() < location[0] + view.getWidth() && ev.getRawY() > location[1] && ev.getRawY() < location[1] + view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // After an intercepted press, the following moves arrive here, and returning true keeps
        // them coming so the helper can track the drag.
        mDragger.processTouchEvent(event);
        return true;
    }


    private class DrawerCallbak extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the container can be captured; a press that lands on the lower WebView never
            // starts a drag.
            return child == mContentView;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returning 0 pins the container to the left edge.
            return 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return super.getViewVerticalDragRange(child);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return super.getViewVerticalDragRange(child);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps top within [0, slide height]. With a height of 400, a top of -30 becomes 0 and
            // a top of 500 becomes 400.
            return Math.max(Math.min(mDefaultslideHeight, top), 0);
        }


    }


}
