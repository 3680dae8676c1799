/*
 * Drives the course list screen by fetching paged courses from "course/queryCourseNew" and subject
 * settings from "system/queryConfigItem", parsing each JSON body with Gson type tokens and passing
 * the results to the fragment's adapter and swipe layout. refresh and loadMore share
 * mNextRequestPage. getNetParams writes that page into the externally set mParams before each
 * request, and setData advances it after each successful page, so mParams must be set before
 * paging starts. A nonzero flag shows the server message as a toast. A null parse result is
 * ignored.
 */
package com.dravadex.zhangtengkeji.view.fragment.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.database.bean.CourseList;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.bean.CourseNewBean;
import com.dravadex.zhangtengkeji.net.response.bean.SubjectResponse;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoursePresenter {
    /**
     * Request body reused for every course page; getNetParams adds page and pageSize to this same
     * object and returns it, rather than building a new one.
     */
    public JsonObject mParams;
    /**
     * Sent as pageSize; in setData a page shorter than this is treated as the last one.
     */
    private static final int  PAGE_SIZE=20;
    private CourseFragment mCourseFragment;
    public CourseManager mCourseManager;
    public DaoSession mDaoSession;
    /**
     * 1-based page number for the next request; refresh resets it and setData advances it.
     */
    private int mNextRequestPage=1;
    @Inject
    public CoursePresenter(CourseFragment courseFragment, CourseManager courseManager, DaoSession daoSession) {
        this.mCourseFragment=courseFragment;
        this.mCourseManager=courseManager;
        this.mDaoSession=daoSession;
    }
    /**
     * 刷新
     */
    public void refresh(){
        // Restart paging so the request asks for page 1 and the response replaces the list instead
        // of appending to it.
        this.mNextRequestPage=1;
        JsonObject params=this.getNetParams();
        mCourseManager.mNetManager
                .getApiData("course/queryCourseNew",params, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    public void onHandleSuccess(Response<String> stringResponse) {
                        // Stop the refresh animation before parsing, so it also ends when the flag
                        // is nonzero or parsing yields null.
                        mCourseFragment.swipeToLoadLayout.finishRefresh();
                        YunduoApiListResult<CourseNewBean> result= JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<CourseNewBean>>(){});
                        if (result!=null){
                            if (result.getFlag()==0){
                                List<CourseNewBean> newBeans=result.getData();
                                // An empty first page swaps in the hint view, but setData still
                                // runs so the adapter gets the empty data and load-more is
                                // switched off.
                                if (CheckUtil.isEmpty(newBeans)){
                                    mCourseFragment.showEmptyHintView();
                                }else {
                                    mCourseFragment.showCourseView();
                                }
                                setData(true,newBeans);
                            }else {
                                ToastUtil.showStringToast(YunApplation.context,result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Only refresh dismisses the fragment's progress dialog, once the stream
                        // completes.
                        mCourseFragment.getIProgressDialog().dismiss();
                    }
                });
    }
    public void loadMore(){
        JsonObject params=this.getNetParams();
        mCourseManager.mNetManager
                .getApiData("course/queryCourseNew",params, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        mCourseFragment.swipeToLoadLayout.finishLoadMore();
                        YunduoApiListResult<CourseNewBean> result=JsonUtil.json2Bean(stringResponse.body(),new TypeToken<YunduoApiListResult<CourseNewBean>>(){});
                        if (result!=null){
                            if (result.getFlag()==0){
                                List<CourseNewBean> courseList=result.getData();
                                // Unlike refresh, no empty-view switch is made here; setData
                                // appends the page and may switch off load-more.
                                setData(false,courseList);
                            }else {
                                ToastUtil.showStringToast(YunApplation.context,result.getMsg());
                            }
                        }
                    }
                });

    }
    /**
     * Advances the page counter on every call, even for empty data, then replaces the adapter data
     * on refresh or appends it when loading more (only if non-empty). Load-more stays on only
     * after a full page: with PAGE_SIZE 20, a page of 20 keeps it on, while 13 items or a null
     * list (size 0) turn it off. Example: refresh sends page 1, setData makes it 2, and the next
     * loadMore sends page 2.
     */
    public void setData(boolean isRefresh, List data){
        this.mNextRequestPage+=1;
        int size=data==null?0:data.size();
        if (isRefresh){
            this.mCourseFragment.mCourseListAdapter.setNewData(data);
        }else {
            if (size>0){
                this.mCourseFragment.mCourseListAdapter.addData(data);
            }
        }
        if (size<PAGE_SIZE){
            mCourseFragment.swipeToLoadLayout.setEnableLoadMore(false);
        }else {
            mCourseFragment.swipeToLoadLayout.setEnableLoadMore(true);
        }
    }
    /**
     * Writes the current page and PAGE_SIZE into mParams when CheckUtil.isNotEmpty accepts it,
     * then returns that same object; otherwise mParams is returned untouched, and it is null if it
     * was never set.
     */
    private JsonObject getNetParams(){
       if (CheckUtil.isNotEmpty(this.mParams)){
           this.mParams.addProperty("page",this.mNextRequestPage);
           this.mParams.addProperty("pageSize", PAGE_SIZE);
       }
       return mParams;
    }
    /**
     * Builds a new request body from the basic fields plus the stored token and school id, and
     * uses NO_CACHE, unlike the course list calls, which read the cache when the request fails.
     * Only a parsed response with flag 0 reaches setTypeDatas.
     */
    public void getCourseTypeData(){
        JsonObject  jsonObject= BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        mCourseManager.mNetManager.getApiData("system/queryConfigItem",jsonObject,CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mCourseFragment) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        SubjectResponse subjectResponse=JsonUtil.json2Bean(stringResponse.body(),new TypeToken<SubjectResponse>(){});
                        if (subjectResponse!=null&&subjectResponse.getFlag()==0){
                            ArrayList<CourseList> list=subjectResponse.getData();
                            mCourseFragment.setTypeDatas(list);
                        }
                    }
                });
    }
}
