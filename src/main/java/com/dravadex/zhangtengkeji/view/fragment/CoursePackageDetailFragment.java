/*
 * Shows a course package: its name as text, an HTML description in an X5WebView, and a teacher
 * list. newInstance stores the activity used to build the teacher adapter, and initView binds the
 * views and configures the web view. initData writes into those bound views, so it must come after
 * initView. The binder is released in onDestroyView.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.CoursePackageTeacherAdapter;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;

public class CoursePackageDetailFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.course_detail_describe)
    X5WebView mDescribe;
    @BindView(R.id.li_desc)
    LinearLayout liDesc;
    @BindView(R.id.li_teacher)
    LinearLayout liTeacher;
    /**
     * Set in initView and used in onDestroyView, which therefore depends on initView having run.
     */
    Unbinder unbinder;


    CoursePackageBean cb;
    CoursePackageDetailActivity activity;
    CoursePackageTeacherAdapter teacherAdapter;

    /**
     * The activity is set only here; it is not kept in the fragment's arguments.
     */
    public static CoursePackageDetailFragment newInstance(CoursePackageDetailActivity activity) {
        CoursePackageDetailFragment fragment = new CoursePackageDetailFragment();
        fragment.activity = activity;
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package_detail);
        unbinder = ButterKnife.bind(this, mContentView);
        // Links followed in the description open in the same web view; returning true tells the
        // web view the load was handled here.
        mDescribe.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
        mDescribe.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mDescribe.getSettings().setSupportZoom(false);
        mDescribe.getSettings().setDisplayZoomControls(false);
        // The wide viewport, overview mode and single-column layout together fit the HTML to the
        // view's width, with zoom turned off.
        mDescribe.getSettings().setUseWideViewPort(true);
        mDescribe.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mDescribe.getSettings().setLoadWithOverviewMode(true);
    }

    public void initData(CoursePackageBean cb) {
        // A null package returns early and leaves the views unchanged.
        if (CheckUtil.isEmpty(cb)) {
            return;
        }
        this.cb = cb;
        String name = cb.getDescription();
        // The name line shows the description, or a fixed placeholder when the description is
        // empty.
        if (TextUtils.isEmpty(name)) {
            TextViewUtils.setText(tvName, "暂无课程包详情");
        } else {
            TextViewUtils.setText(tvName, name);
        }
        // The introduce text is preferred, with the description as the fallback. For example, an
        // empty introduce with description "abc" gives des "abc", the same text as the name line;
        // when both are empty, the section is hidden.
        String des = "";
        if (CheckUtil.isNotEmpty(cb.getIntroduce())) {
            des = cb.getIntroduce();
        }
        if (CheckUtil.isEmpty(des)) {
            if (CheckUtil.isNotEmpty(cb.getDescription())) {
                des = cb.getDescription();
            }
        }
        if (CheckUtil.isEmpty(des)) {
            liDesc.setVisibility(View.GONE);
        } else {
            liDesc.setVisibility(View.VISIBLE);
            // A NullPointerException while setting the font or loading is only logged, so the
            // section stays visible but empty.
            try {
                mDescribe.getSettings().setDefaultFontSize(25);
                mDescribe.loadDataWithBaseURL("www.baidu.com",des, "text/html", "utf-8", null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
        // With no teachers, the whole teacher section is hidden and the list is not set up.
        if (CheckUtil.isEmpty(cb.getTeachers())) {
            liTeacher.setVisibility(View.GONE);
        } else {
            liTeacher.setVisibility(View.VISIBLE);
            // Each call with teachers creates a new adapter and adds one more divider decoration
            // to the same RecyclerView.
            teacherAdapter = new CoursePackageTeacherAdapter(activity, R.layout.item_course_package_teacher);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .color(context.getResources().getColor(R.color.gray_five))
                    .size(1)
                    .build());
            recyclerview.setAdapter(teacherAdapter);
            teacherAdapter.setNewData(cb.getTeachers());
        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        getActivity();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings when the view goes away, while the fragment itself may live
        // on.
        unbinder.unbind();
    }
}
