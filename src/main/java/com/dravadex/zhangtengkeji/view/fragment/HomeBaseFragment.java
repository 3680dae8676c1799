package com.dravadex.zhangtengkeji.view.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.CourseLiveManager;
import com.dravadex.zhangtengkeji.database.bean.CourseList;
import com.dravadex.zhangtengkeji.database.bean.Subject;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.CheckLivePermissionBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.CourseItemListBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseModuleListBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.CycleBean;
import com.dravadex.zhangtengkeji.net.response.bean.MainPageBean;
import com.dravadex.zhangtengkeji.net.response.bean.MsgCountBean;
import com.dravadex.zhangtengkeji.net.response.bean.NewsListBean;
import com.dravadex.zhangtengkeji.net.response.bean.OpenCourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.QuestionsBean;
import com.dravadex.zhangtengkeji.net.response.bean.TikuListBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.NewsDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.QaDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;
import com.dravadex.zhangtengkeji.view.activity.VipAreaMoreActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;
import com.dravadex.zhangtengkeji.view.event.EventGoneDotEvent;
import com.dravadex.zhangtengkeji.view.event.EventShowDotEvent;
import com.dravadex.zhangtengkeji.view.event.HomeSchoolChangEvent;
import com.dravadex.zhangtengkeji.view.event.LoginOutEvent;
import com.dravadex.zhangtengkeji.view.event.RegisterLoginEvent;
import com.dravadex.zhangtengkeji.view.fragment.component.HomeComponent;
import com.dravadex.zhangtengkeji.view.fragment.module.HomeModule;
import com.dravadex.zhangtengkeji.view.fragment.presenter.HomePresenter;
import com.dravadex.zhangtengkeji.view.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class HomeBaseFragment extends BaseFragment {
    private Unbinder unBinder;
    private EventBus mEventBus;
    HomeComponent mHomeComponent;
    @Inject
    HomePresenter mHomePresenter;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    public static HomeBaseFragment newInstance(String content, ThemeModeEnum modeEnum) {
        Bundle args = new Bundle();
        args.putString("course", content);
        args.putBoolean("isWrap", modeEnum.isWrap());
        HomeBaseFragment fragment = null;
        switch (modeEnum) {
            case MODE_ONE:
                fragment = new HomeModeOneFragment();
                break;
            case MODE_TWO:
                fragment = new HomeModeTwoFragment();
                break;
            case MODE_THREE:
                fragment = new HomeModeThreeFragment();
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        unBinder = ButterKnife.bind(this, mContentView);
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        getMessageCount();
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        onUserInvisible();
    }

    @Override
    public void onUserInvisible() {
        refreshComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHomePresenter != null) {
            mHomePresenter.destroy();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        if (mEventBus != null) {
            mEventBus.unregister(this);
        }
    }

    public void refreshComplete() {

    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
        mHomeComponent = ((MainActivity) getActivity()).getComponent()
                .plus(new HomeModule(this));
        mHomeComponent.inject(this);
    }


    /**
     * 根据类型设置界面
     *
     * @param data
     */
    private void setFooterDatas(MainPageBean data) {
        if (!CheckUtil.isEmpty(data)) {
            List<SysConfigService> sysList = mDaoSession.getSysConfigServiceDao().loadAll();
            SysConfigService ss = null;
            if (CheckUtil.isNotEmpty(sysList)) {
                ss = sysList.get(0);
            }
            Map<String, String> sequences = data.getSequences();
            Map<String, String> alias = data.getAlias();
            for (Map.Entry<String, String> entry : sequences.entrySet()) {
                String value = entry.getValue();
                String key = entry.getKey();
                String name = "课程";
                if (alias != null && alias.get(value) != null) {
                    name = alias.get(value);
               }
                showViewBySort(key, value, name, data, ss);
            }
        }
    }

    public void showViewBySort(String key, String tag, String name, MainPageBean data,
                               SysConfigService ss) {
        if (tag.equals("RECOMM_COURSE")) {//推荐课程
            showTypeCourseView(name, data, ss, "recommod");
        } else if (tag.equals("TOP_NAV")) {//导航区
            showTable(ss);
        } else if (tag.equals("COURSE")) {//普通课程
            ArrayList<CourseModuleListBean> course = data.getCourseModuleList();
            if (CheckUtil.isNotEmpty(course)) {
                CourseModuleListBean moduleListBean = null;
                for (CourseModuleListBean bean : course) {
                    if (bean.getSequence() == Integer.parseInt(key)) {
                        moduleListBean = bean;
                        break;
                    }
                }
                if (CheckUtil.isNotEmpty(moduleListBean)) {
                    showTechnologyFrontierSection(moduleListBean.getModuleName(), moduleListBean);
                }
            } else {
                return;
            }
        } else if (tag.equals("NEWS")) {//新闻
            ArrayList<NewsListBean> newsList = data.getNewsList();
            showNewsSection(name, newsList);
        } else if (tag.equals("VIP_COURSE")) {//VIP课程
            showTypeCourseView(name, data, ss, "vipCourse");
        } else if (tag.equals("QUESTION_ANSWER")) { //问答
            ArrayList<QuestionsBean> questions = data.getQuestions();
            showQaSection(name, questions);
        } else if (tag.equals("QUESTION_BANK")) { //题库
            ArrayList<TikuListBean> tikuList = data.getTikuList();
            for (TikuListBean bean : tikuList) {
                ArrayList<Subject> subjects = bean.getSubject();
                if (CheckUtil.isNotEmpty(subjects)) {
                    for(Subject subject:subjects){
                        subject.setTikuId(bean.getId());
                    }
                    SqlUtil.insertSubjectData(mDaoSession, bean.getId(), subjects);
                }
            }
            showTiKuSection(name, tikuList);
        } else if (tag.equals("OPEN_CLASS")) { //公开课
            ArrayList<OpenCourseBean> openCourse = data.getOpenCourse();
            showOpenCourseSection(name, openCourse);
        } else if (tag.equals("CLASS_TYPE")) { //课程类型分类
            ArrayList<CourseItemListBean> itemList = data.getItemList();
            showSubjectSection(name, itemList);
        } else if (tag.equals("RECOMM_CLASSPACKAGE")) { //推荐课程包
            ArrayList<CoursePackageBean> recomClassPackage = data.getRecomClassPackage();
            showCoursePackageSection(name, recomClassPackage);
        }
    }

    /**
     * 跳转到课程包详情
     *
     * @param cs
     */
    protected void jumpToPkgDetail(CoursePackageBeanSection cs) {
        if (!cs.isHeader) {
            CoursePackageBean cpb = cs.t;
            Intent intent = new Intent(getActivity(), CoursePackageDetailActivity.class);
            intent.putExtra("classPackageId", cpb.getId());
            startActivity(intent);
        }
    }

    protected void jumpToSubject(CourseItemListBean bean) {
        CourseFragment.mCourseTypeBean = new CourseTypeBean(bean.getId(), bean.getItemName(), bean.getParentId());
        mHomePresenter.jumpCourseListPart();
    }

    protected void jumpToSubjectMore(CourseTypeBean bean) {
        CourseFragment.mCourseTypeBean = bean;
        mHomePresenter.jumpCourseListPart();
    }
    public CourseTypeBean genCourseTypeBean(int id) {
        CourseTypeBean bean = null;
        CourseList courseList = mDaoSession.getCourseListDao().load((long)id);
        if (courseList!=null) {
             bean = new CourseTypeBean(courseList.getId(), courseList.getItemName(), courseList.getParentId());
        }
        return bean;
    }

    /**
     * 跳转到所有题库
     */
    protected void jumpToTikuListMore() {
        boolean isRequireLogin = true;
        try {
            TikuTopicConfig tikuTopicConfig = mDaoSession.getTikuTopicConfigDao().loadAll().get(0);
            if (tikuTopicConfig.getFreeStuTry() == 1 && tikuTopicConfig.getNologinTopicFlag() == 0) {
                isRequireLogin = false;
            } else {
                isRequireLogin = true;
            }
        } catch (Exception e) {
        }
        if (isRequireLogin) {
            if (Setting.getInstance(context).getUserId() == -1) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                startActivity(new Intent(context, SubjectActivity.class));
            }
        } else {
            startActivity(new Intent(context, SubjectActivity.class));
        }
    }

    /**
     * 跳转到题库
     */
    protected void jumpToTikuList(TikuListBean tikuListBean) {
        boolean isRequireLogin = true;
        try {
            TikuTopicConfig tikuTopicConfig = mDaoSession.getTikuTopicConfigDao().loadAll().get(0);
            if (tikuTopicConfig.getFreeStuTry() == 1 && tikuTopicConfig.getNologinTopicFlag() == 0) {
                isRequireLogin = false;
            } else {
                isRequireLogin = true;
            }
        } catch (Exception e) {
        }
        if (isRequireLogin) {
            if (Setting.getInstance(context).getUserId() == -1) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                checkPermission(tikuListBean);
            }
        } else {
            checkPermission(tikuListBean);
        }
    }

    public void checkPermission(TikuListBean tikuBean) {
        if (tikuBean.getAllowUse() == 0) {
            ToastUtil.showStringToast(context, "您没有做题权限");
        } else {
            turnToTopic(tikuBean);
        }
    }

    private void turnToTopic(TikuListBean tikuBean) {
        Intent intent = new Intent(context, SubjectPaperTypeActivity.class);
        if (CheckUtil.isNotEmpty(tikuBean.getSubject())) {
            Subject subject = tikuBean.getSubject().get(0);
            if (CheckUtil.isNotEmpty(subject)) {
                intent.putExtra("subjectId", subject.getSubjectId());
                intent.putExtra("subjectName", subject.getSubjectName());
            }
        }
        intent.putExtra("tikuId", tikuBean.getId());
        intent.putExtra("isOpenSubject", false);
        startActivity(intent);
    }

    protected void jumpToQaDetail(int type, QuestionsBean bean) {
        boolean isUser;
        if (bean.getUserId() == Setting.getInstance(context).getUserId()) {
            isUser = true;
        } else {
            isUser = false;
        }
        Intent intent = new Intent(context, QaDetailActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("CanDel", isUser);
        intent.putExtra("ID", bean.getId());
        intent.putExtra("IsCorP", "");
        if (type == 3) {
            intent.putExtra("ReplyPrivilege", bean.getReplyPrivilege());
        } else {
            intent.putExtra("AnsAuth", String.valueOf(bean.getReplyPrivilege()));
        }
        startActivity(intent);
    }

    protected void jumpToNewsDetail(NewsListBean mClickitem) {
        if (mClickitem != null) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("newsId", mClickitem.getId());
            intent.putExtra("title", "新闻详情");
            startActivityForResult(intent, 2001);
        }
    }

    /**
     * 跳转到课程详情
     *
     * @param cs
     */
    protected void jumpToCourseDetail(CourseBeanSection cs) {
        if (!cs.isHeader) {
            CourseBean cb = cs.t;
            Intent intent = new Intent(getActivity(), MeetCourseDetailActivity.class);
            if (cs.isVip()) {
                intent.putExtra("COURSE_ID", cb.getId());
            } else {
                intent.putExtra("COURSE_ID", cb.getClassTypeId());
            }
            startActivity(intent);
        }
    }

    /**
     * 跳转到课程更多
     *
     * @param cs
     */
    protected void jumpToCourseMore(CourseBeanSection cs) {
        if (cs.header.contains("会员")) {
            Intent intent = new Intent(context, VipAreaMoreActivity.class);
            startActivity(intent);
        } else {
            CourseFragment.mCourseTypeBean=null;
            mHomePresenter.jumpCourseListPart();
        }
    }

    public void setData(MainPageBean data) {
        if (!CheckUtil.isEmpty(data)) {
            prepare();
            setTopDatas(data.getCycle());
            setFooterDatas(data);
        }
    }

    protected void prepare() {

    }

    protected abstract void refresh(boolean isRefresh);


    protected void setTopDatas(ArrayList<CycleBean> cycle) {

    }

    /**
     * EventBus 处理学校切换进入首页刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSchoolEvent(HomeSchoolChangEvent event) {
        if (event.getFlag() == Common.SCHOOL_CHANGED) {
            refresh(true);
        }
    }

    private void initJiGuang() {
        long userId = Setting.getInstance(getActivity()).getUserId();
        JPushInterface.init(getActivity());
        String alias = "ts" + userId;
        String SDKEnvironmentId = Setting.getInstance(getActivity()).getSchoolUrl();
        if (CheckUtil.isNotEmpty(SDKEnvironmentId)) {
            if (SDKEnvironmentId.contains(".cn")) {
                JPushInterface.setDebugMode(true);
                alias = "ts" + "_" + userId;
            } else if (SDKEnvironmentId.contains(".org")) {
                JPushInterface.setDebugMode(false);
                alias = "qs" + "_" + userId;
            } else if (SDKEnvironmentId.contains(".com")) {
                JPushInterface.setDebugMode(false);
                alias = "ps" + "_" + userId;
            }
        }
        if (userId > 0) {
            JPushInterface.setAlias(getActivity(), 0, alias);
        }
    }

    /**
     * EventBus 登录成功之后刷新首页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(RegisterLoginEvent event) {
        refresh(true);
        initJiGuang();
        getMessageCount();
    }

    /**
     * EventBus 退出成功之后刷新首页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        refresh(true);
        //注销登录删除别名
        JPushInterface.deleteAlias(context, 0);
    }

    /**
     * 获取消息条数数量
     */
    private void getMessageCount() {
        if (Setting.getInstance(context).getUserId() > 0) {
            JsonObject params = BasicBean.newInstance(context);
            params.addProperty("token", Setting.getInstance(context).getToken());
            params.addProperty("userId", Setting.getInstance(context).getUserId());
            mNetManager.getApiData("user/getStudentReadSum", params)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            YunduoApiResult<MsgCountBean> msgResponse = JsonUtil.json2Bean(stringResponse.body()
                                    , new TypeToken<YunduoApiResult<MsgCountBean>>() {
                                    });
                            if (msgResponse.getFlag() == 0) {
                                setMsgCount(msgResponse.getData());
                            } else {
                                noticeError(msgResponse.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * 设置消息条数
     *
     * @param msgResponse
     */
    private void setMsgCount(MsgCountBean msgResponse) {
        int mUnReadDataSize = msgResponse.getUnRead();
        if (mUnReadDataSize > 0) {
            EventBus.getDefault().post(new EventShowDotEvent(0, mUnReadDataSize));
        } else {
            EventBus.getDefault().post(new EventGoneDotEvent(0));
        }
    }

    /**
     * 跳转到公开课
     */
    public void jumpToOpenCourse(OpenCourseBean liveFace) {
        getIProgressDialog().show();
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("code", "OPENCLASS_SETTING_NEEDLOGIN");
        mNetManager.getApiDataFirstNet("company/getStatusByFunctionCode", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        JsonObject json = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                        });
                            if (json.get("flag").getAsInt() == 1) {//需要登录
                                if (Setting.getInstance(YunApplation.context).getUserId() == -1) {//未登录跳转登录
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else {
                                    toLiveOrReplay(liveFace);
                                }
                            } else {
                                toLiveOrReplay(liveFace);
                            }
                    }
                });
    }

    /**
     * 进入回放或直播
     */
    public void toLiveOrReplay(OpenCourseBean liveFace){
        boolean isPlayback=false;
        int status = liveFace.getStatus();
        if(status==-1){//待开课
            noticeError(getString(R.string.class_no_begin));
        }else {
            if(status==0){
                LiveCompanyTypeEnum companyTypeEnum = LiveCompanyTypeEnum.getTypeEnumByName(liveFace.getLiveServiceProvider());
                if (companyTypeEnum == LiveCompanyTypeEnum.Live_Company_TYPE_BJY
                        || companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS
                        || companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {
                    if (liveFace.isHasReplay() == 1) {
                        isPlayback = true;
                    }else {
                        noticeError(getString(R.string.no_playback));
                        return;
                    }
                } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT || companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {
                    isPlayback = true;
                }
            }
            if(liveFace!=null){
                liveCanPlay(liveFace,isPlayback);
            }
        }
    }

    private void liveCanPlay(OpenCourseBean live,boolean back) {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        if (live.getLiveCompanyType().equals("zs")) {
            params.addProperty("url", live.getLiveroomNo());
        } else if (live.getLiveCompanyType().equals("gh")) {
            params.addProperty("url", live.getLiveroomIdGh());
        } else if (live.getLiveCompanyType().equals("ht")) {
            params.addProperty("url", live.getLiveroomNo());
        } else if (live.getLiveCompanyType().equals("bjy")) {
            params.addProperty("url", live.getLiveroomNo());
        }
        params.addProperty("lessonId", live.getId());
        params.addProperty("status", live.getPlayStatus());
        long userId = Setting.getInstance(YunApplation.context).getUserId();
        if (userId != -1) {
            params.addProperty("userId", userId);
        }
        mNetManager.getApiData("course/checkOpenCoursePermission", params, CacheMode.NO_CACHE).
                subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<CheckLivePermissionBean> apiResult = JsonUtil.json2Bean(stringResponse.body()
                                , new TypeToken<YunduoApiResult<CheckLivePermissionBean>>() {
                                });
                        if (apiResult.getFlag() == 0) {
                            CheckLivePermissionBean cb = apiResult.getData();
                            if (cb.getFlag() == 0) {
                                CourseLiveManager.newInstance(getActivity(), mDaoSession).live(live,back,cb);
                            } else {
                                noticeError(cb.getReason());
                            }

                        } else {
                            noticeError(apiResult.getMsg());
                        }
                    }
                });
    }


    protected abstract void showOpenCourseSection(String name, ArrayList<OpenCourseBean> openCourse);


    protected abstract void showTiKuSection(String name, ArrayList<TikuListBean> tikuList);


    protected abstract void showSubjectSection(String name, ArrayList<CourseItemListBean> itemList);


    protected abstract void showNewsSection(String name, ArrayList<NewsListBean> newsList);


    protected abstract void showTable(SysConfigService ss);


    protected abstract void showQaSection(String name, ArrayList<QuestionsBean> questions);


    protected abstract void showCoursePackageSection(String name, ArrayList<CoursePackageBean> recomClassPackage);


    protected abstract void showTechnologyFrontierSection(String name, CourseModuleListBean moduleListBean);


    protected abstract void showTypeCourseView(String name, MainPageBean data, SysConfigService ss, String recommod);

    /**
     * 加载课程模块
     */
    protected void loadCourseMode(String name, int moduleId, BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> adapter) {
        JsonObject params = getNetParams(moduleId);
        mNetManager.getApiData("company/queryCourseItem", params, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiListResult<CourseBean> listResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {
                });
                if (listResult != null && listResult.getData() != null) {
                    if (listResult.getFlag() == 0) {
                        List<CourseBean> data = listResult.getData();
                        ArrayList<CourseBean> arrayList = new ArrayList<>();
                        arrayList.addAll(data);
                        MainPageBean mainPageBean = new MainPageBean();
                        mainPageBean.setCourse(arrayList);
                        List<CourseBeanSection> list = mHomePresenter.getSectionListByType(mainPageBean, null, "course", name);
                        adapter.setNewData(list);
                    } else {
                        ToastUtil.showStringToast(YunApplation.context, listResult.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private JsonObject getNetParams(int moduleId) {
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        params.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        params.addProperty("moduleId", moduleId);
        return params;
    }


}
