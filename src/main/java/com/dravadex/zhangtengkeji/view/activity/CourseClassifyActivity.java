/*
 * Shows a list of course types. On creation it posts a no-cache request carrying the school id and
 * token. On a success flag of 0 it stores the response in the injected CourseManager, turns the
 * response data into CourseTypeBean rows through that manager, and attaches them to the
 * RecyclerView. Network errors and non-zero flags go to noticeError with a message. The toolbar
 * back button finishes the screen.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.bean.SubjectResponse;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.Utils;
import com.dravadex.zhangtengkeji.view.adapter.CourseTypeActAdapter;
import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

/**
* 课程类型
* 已经废弃
*/
@Deprecated
public class CourseClassifyActivity extends BaseActivity {

    /**
     * Bound as optional views, so each field stays null when the layout lacks its id.
     */
    @Nullable
    @BindView(R.id.filter_bar)
    FrameLayout filterbar;
    @Nullable
    @BindView(R.id.course_type_layout)
    FrameLayout mTypeLayout;
    @Nullable
    @BindView(R.id.course_type_list)
    RecyclerView mCourseTypeList;
    @Nullable
    @BindView(R.id.title)
    TextView title;

    private Intent mIntent;

    @Inject
    CourseManager mCourseManager;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    /**
     * Created in onCreate before the request starts, so it already exists when a response is
     * handled.
     */
    CourseTypeActAdapter mCourseTypeAdapter;

    public DaoSession getMDaoSession() {
        return mDaoSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_classify);
        // Views must be bound before title is used on the next lines; the injected fields are
        // filled by createComponent, not here.
        ButterKnife.bind(this);

        title.setText(R.string.course_type);

        mIntent = getIntent();

        mCourseTypeAdapter = new CourseTypeActAdapter(this);

        loadCourseSubject();
    }

    @Override
    protected void createComponent() {
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_back)
    void finishAct() {
        finish();
    }

    /**
     * 请求课程分类列表
     */
    public void loadCourseSubject(){
        JsonObject jsonObject = BasicBean.newInstance(mCtx);
        jsonObject.addProperty("schoolId", Setting.getInstance(mCtx).getSchoolId());
        jsonObject.addProperty("token", Setting.getInstance(mCtx).getToken());

        // CacheMode.NO_CACHE skips the OkGo cache, so each call goes to the server.
        mNetManager.getApiData("system/queryConfigItem", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        SubjectResponse subjectResponse = JsonUtil.json2Bean(response.body(), new TypeToken<SubjectResponse>() {
                        });
                        // Flag 0 marks success; the response is first written to CourseManager and
                        // then shown, and any other flag shows the server message instead.
                        if (subjectResponse.getFlag() == 0) {
                            mCourseManager.writeData(subjectResponse);
                            noticeDataSuccess(subjectResponse);
                        } else {
                            noticeError(subjectResponse.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        noticeError("网络错误");
                        // On failure the dialog is closed here; on success it is closed at the end
                        // of showDatas.
                        getIProgressDialog().dismiss();
                    }
                });
    }

    private void noticeDataSuccess(SubjectResponse subjectResponse) {
        // An empty response leaves the list as it was.
        if(!CheckUtil.isEmpty(subjectResponse)){
            ArrayList<CourseTypeBean> data = mCourseManager.getTypeData(subjectResponse.getData());
            mCourseTypeAdapter.setData(data);
            showDatas(mCourseTypeAdapter);
        }
    }

    /**
     * 加载进列表
     * @param mCourseTypeAdapter
     */
    public void showDatas(CourseTypeActAdapter mCourseTypeAdapter) {
        mCourseTypeList.setAdapter(mCourseTypeAdapter);
        mCourseTypeList.setLayoutManager(new LinearLayoutManager(this));
        mCourseTypeList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // The adapter also acts as paint, visibility and margin provider, so it decides how each
        // divider is drawn.
        mCourseTypeList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                                .paintProvider(mCourseTypeAdapter)
                                .visibilityProvider(mCourseTypeAdapter)
                                .marginProvider(mCourseTypeAdapter)
                                .build());

        // Passes the shared selection kept in Utils.mCourseTypeBean to the adapter once the new
        // data is in place.
        mCourseTypeAdapter.clearCheck(Utils.mCourseTypeBean);

        getIProgressDialog().dismiss();
    }


    /**
     * Reads the chosen type's id and parent id as longs; a null bean is skipped, and a null id or
     * parent id throws on longValue.
     */
    public void finishClassify(CourseTypeBean courseTypeBean) {
        if(courseTypeBean != null){
            long cateId = courseTypeBean.getId().longValue();
            long cateParentId = courseTypeBean.getParentId().longValue();
        }
    }

}
