/*
 * Drives the home screen: it fetches home page data from the "company/indexNew" endpoint and
 * passes it to the fragment, turns menu bar entries into top tab items, and routes banner and tab
 * clicks to activities, bottom tabs or a browser. The fragment, the MainActivity and the context
 * are captured once in the constructor and shared by every method, and the DaoSession answers
 * local lookups of categories, courses and config. The islive flag, cleared by destroy(), stops
 * network callbacks from touching the fragment after teardown. Course jumps first set the static
 * CourseFragment.mCourseTypeBean and then call jumpCourseListPart, so the course screen finds the
 * chosen category.
 */
package com.dravadex.zhangtengkeji.view.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.data.HomePageManager;
import com.dravadex.zhangtengkeji.database.bean.Course;
import com.dravadex.zhangtengkeji.database.bean.CourseList;
import com.dravadex.zhangtengkeji.database.bean.MenuBarBean;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;
import com.dravadex.zhangtengkeji.database.dao.CourseDao;
import com.dravadex.zhangtengkeji.database.dao.CourseListDao;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.MainPageResponse;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.CycleBean;
import com.dravadex.zhangtengkeji.net.response.bean.MainPageBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.CourseActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MyTimeTableActivity;
import com.dravadex.zhangtengkeji.view.activity.NewsActivity;
import com.dravadex.zhangtengkeji.view.activity.OpenCourseListActivity;
import com.dravadex.zhangtengkeji.view.activity.QaListActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectActivity;
import com.dravadex.zhangtengkeji.view.activity.VipAreaActivity;
import com.dravadex.zhangtengkeji.view.activity.YunduoBrowerActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;
import com.dravadex.zhangtengkeji.view.bean.HomeTopTabBean;
import com.dravadex.zhangtengkeji.view.event.CourseListChangedEvent;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;
import com.dravadex.zhangtengkeji.view.fragment.HomeBaseFragment;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import static com.dravadex.zhangtengkeji.util.CheckUtil.isEmpty;
import static com.dravadex.zhangtengkeji.util.CheckUtil.isNotEmpty;

public class HomePresenter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Starts true; destroy() sets it false, and each network callback checks it before using the
     * fragment.
     */
    private boolean islive = true;
    private HomeBaseFragment mHomeFragment;
    private CourseManager mCourseManager;
    private DaoSession mDaoSession;
    private HomePageManager mHomePageManager;
    private MainActivity mainActivity;
    private Context context;

    @Inject
    public HomePresenter(HomeBaseFragment homeFragment, CourseManager courseManager, DaoSession daoSession, HomePageManager homePageManager) {
        this.mHomeFragment = homeFragment;
        this.mCourseManager = courseManager;
        this.mDaoSession = daoSession;
        this.mHomePageManager = homePageManager;
        // The fragment must already be attached to a MainActivity when the presenter is built:
        // getActivity() gives null when it is detached, and a different host activity makes this
        // cast throw ClassCastException.
        mainActivity = (MainActivity) mHomeFragment.getActivity();
        context = mHomeFragment.getContext();
    }

    public void getOnlineData() {
        // Request body is the shared basic parameters plus the stored token, userId and schoolId,
        // with templateType fixed to "index".
        JsonObject params = BasicBean.newInstanceIncludeMore(mHomeFragment.getContext());

        params.addProperty("token", Setting.getInstance(mHomeFragment.getContext()).getToken());
        params.addProperty("userId", Setting.getInstance(mHomeFragment.getContext()).getUserId());
        params.addProperty("schoolId", Setting.getInstance(mHomeFragment.getContext()).getSchoolId());
        params.addProperty("templateType", "index");

        // OkGo's REQUEST_FAILED_READ_CACHE tries the network first and falls back to the cached
        // response only when the request fails.
        mCourseManager.mNetManager.getApiData("company/indexNew", params, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mHomeFragment, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        MainPageResponse mainPageResponse = JsonUtil.json2Bean(response.body(), new TypeToken<MainPageResponse>() {
                        });
                        if (islive) {
                            // Flag 0 means success, and the data goes to the fragment; any other
                            // flag shows the server's msg text as a toast.
                            if (mainPageResponse.getFlag() == 0) {
                                mHomeFragment.setData(mainPageResponse.getData());
                            } else {
                                Toast.makeText(mHomeFragment.getContext(), mainPageResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        if (islive) {
                            // The error path ends the refresh state itself before showing the
                            // generic "data error" toast.
                            mHomeFragment.refreshComplete();
                            Toast.makeText(mHomeFragment.getContext(), "数据错误", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onHandleComplete() {
                        if (islive) {
                            mHomeFragment.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Call this when the fragment is torn down; a response that arrives later is dropped and never
     * touches the fragment.
     */
    public void destroy() {
        islive = false;
    }

    /**
     * Routes a banner tap by its cycleType string, "1" to "6"; a null, empty or unknown type does
     * nothing.
     */
    public void selectBannerJump(CycleBean cb) {
        if (isNotEmpty(cb.getCycleType())) {
            switch (cb.getCycleType()) {
                case "1":
                    // Type 1 treats the banner id as a parent category and jumps only when the
                    // local CourseList table has children under it. For id 12 with children, the
                    // selection becomes CourseTypeBean(-1, "全部", 12), which is "all" under parent
                    // 12.
                    List<CourseList> lists = mDaoSession.getCourseListDao().queryBuilder().where(CourseListDao.Properties.ParentId.eq(cb.getId())).list();
                    if (lists != null && lists.size() != 0) {
                        CourseFragment.mCourseTypeBean = new CourseTypeBean(-1, "全部", cb.getId());
                        jumpCourseListPart();
                    }
                    break;
                case "2":
                    // Type 2 treats the banner id as a category row; a missing row means no jump.
                    CourseList courseList = mDaoSession.getCourseListDao().load((long) cb.getId());
                    if (courseList != null) {
                        CourseFragment.mCourseTypeBean = new CourseTypeBean(courseList.getId(), courseList.getItemName(), courseList.getParentId());
                        jumpCourseListPart();
                    }
                    break;
                case "3":
                    Intent intent = new Intent(mHomeFragment.getActivity(), MeetCourseDetailActivity.class);
                    // The id is passed as a long under COURSE_ID here, while type 4 passes it
                    // unconverted as classPackageId.
                    intent.putExtra("COURSE_ID", (long) cb.getId());
                    context.startActivity(intent);
                    break;
                case "4":
                    intent = new Intent(context, CoursePackageDetailActivity.class);
                    intent.putExtra("classPackageId", cb.getId());
                    context.startActivity(intent);
                    break;
                case "5":
                    intent = new Intent(context, CoursePackageActivity.class);
                    intent.putExtra("categoryCode", cb.getCategoryCode());
                    context.startActivity(intent);
                    break;
                case "6":
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url;
                    if (cb.getClickUrl().contains("http://") || cb.getClickUrl().contains("https://")) {
                        content_url = Uri.parse(cb.getClickUrl());
                    } else {
                        content_url = Uri.parse("http://" + cb.getClickUrl());
                    }
                    intent.setData(content_url);
                    context.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Picks one of four course lists by the type string and returns a header section carrying
     * name, followed by each course numbered from 1. For type "hot" with two courses the result is
     * [header(name), (c1, 1), (c2, 2)]. An unknown type or an empty list gives an empty result.
     */
    public List<CourseBeanSection> getSectionListByType(MainPageBean data, SysConfigService ss, String type, String name) {
        ArrayList<CourseBean> recommod = data.getRecomCourse();
        ArrayList<CourseBean> hot = data.getHotCourse();
        ArrayList<CourseBean> vipCourse = data.getVipCourse();
        ArrayList<CourseBean> course = data.getCourse();

        // When the config has serviceMember 0, the VIP list is emptied and the VIP section is left
        // out. A null config or a null serviceMember keeps it.
        if (isNotEmpty(ss) && ss.getServiceMember() != null && ss.getServiceMember() == 0) {
            vipCourse = new ArrayList<>();
        }

        List<CourseBeanSection> list = new ArrayList<>();

        if (type.equals("recommod")) {
            if (!isEmpty(recommod)) {
                list.add(new CourseBeanSection(true, name));
                int i = 1;
                for (CourseBean cb : recommod) {
                    list.add(new CourseBeanSection(cb, i));
                    i++;
                }
            }
        } else if (type.equals("hot")) {
            if (!isEmpty(hot)) {
                list.add(new CourseBeanSection(true, name));
                int i = 1;
                for (CourseBean cb : hot) {
                    list.add(new CourseBeanSection(cb, i));
                    i++;
                }
            }
        } else if (type.equals("vipCourse")) {
            if (!isEmpty(vipCourse)) {
                list.add(new CourseBeanSection(true, name));
                int i = 1;
                for (CourseBean cb : vipCourse) {
                    // Only VIP entries use the three-argument constructor, with true as the extra
                    // argument.
                    list.add(new CourseBeanSection(cb, i, true));
                    i++;
                }
            }
        } else if (type.equals("course")) {
            if (!isEmpty(course)) {
                list.add(new CourseBeanSection(true, name));
                int i = 1;
                for (CourseBean cb : course) {
                    list.add(new CourseBeanSection(cb, i));
                    i++;
                }
            }
        }
        return list;
    }

    /*
        @param: id:typeId
     */
    private CourseBean hasCourse(int id) {
        // Returns the first local Course whose ClassTypeId equals id, or null when none match. The
        // list is cast through a raw List to List<CourseBean>.
        QueryBuilder<Course> qb = mDaoSession.getCourseDao().queryBuilder();
        qb.where(CourseDao.Properties.ClassTypeId.eq(id));
        List<CourseBean> list = (List<CourseBean>) (List) qb.list();
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    /**
     * Builds one tab per menu entry. Only navBarType 1 gets its icon and target from setLocalRes;
     * any entry whose imgResId ends up -1 is dropped. Null or empty data gives an empty list.
     */
    public List<HomeTopTabBean> convertTabList(List<MenuBarBean> data, SysConfigService ss, ThemeModeEnum mode) {
        List<HomeTopTabBean> result = new ArrayList<>();
        if (isNotEmpty(data)) {
            for (MenuBarBean bean : data) {
                int navBarType = bean.getNavBarType();
                HomeTopTabBean homeTopTabBean = HomeTopTabBean.newInstance(bean);
                //本地固定
                if (navBarType == 1) {
                    setLocalRes(homeTopTabBean, ss, mode);
                }
                // -1 is the hide marker set by setItem and setLocalRes.
                if (homeTopTabBean.getImgResId() != -1) {
                    result.add(homeTopTabBean);
                }
            }
        }
        return result;
    }

    /**
     * A baseName of "-1" hides the tab. Otherwise the icon is looked up by name for the theme
     * mode, and when the lookup finds nothing (0) the tab falls back to the my_home icon.
     */
    private void setItem(HomeTopTabBean bean, String baseName, ThemeModeEnum currentMode) {
        if (baseName.equals("-1")) {
            bean.setImgResId(-1);
        } else if (CommonUtil.getResId(mHomeFragment.context, baseName, currentMode) == 0) {
            bean.setImgResId(R.mipmap.my_home);
        } else {
            bean.setImgResId(CommonUtil.getResId(mHomeFragment.context, baseName, currentMode));
        }
    }

    /*
        @param:   本地固定导航值
     */
    private void setLocalRes(HomeTopTabBean bean, SysConfigService ss, ThemeModeEnum mode) {
        // Without a service config every locally fixed tab is hidden.
        if (isEmpty(ss)) {
            bean.setImgResId(-1);
        } else {
            int pageCode = bean.getPageCode();
            boolean isShow;
            switch (pageCode) {
                //首页
                case 1:
                    bean.setImgResId(R.mipmap.my_home);
                    // Tabs that map to a bottom tab store its position, and a click selects it;
                    // this applies to home and mine.
                    bean.setTabPosition(mainActivity.getTabPosition(R.string.indexPage));
                    break;
                //课程
                case 2:
                    setItem(bean, "home_nav_course", mode);
                    bean.setTabPosition(mainActivity.getTabPosition(R.string.course));
                    // This tag sends clicks through jumpCourseListPart instead of a direct tab
                    // switch.
                    bean.setTag(R.string.course);
                    break;
                //职位
                case 10:
                    setItem(bean, "home_nav_jobs", mode);
                    // Tag -1 makes a click show the "not open" toast.
                    bean.setTag(-1);
                    break;
                //我的
                case 4:
                    setItem(bean, "home_nav_mine", mode);
                    bean.setTabPosition(mainActivity.getTabPosition(R.string.my));
                    break;
                //课程包
                case 7:
                    // Each optional service is shown only when its config flag is exactly 1; a
                    // null flag counts as off. The class set below is still stored when the tab is
                    // hidden, but a hidden tab is dropped by convertTabList.
                    isShow = ss.getServiceClassPackage() != null && ss.getServiceClassPackage() == 1;
                    setItem(bean, isShow ? "home_nav_pkg" : "-1", mode);
                    bean.setClazz(CoursePackageActivity.class);
                    break;
                //我的课表
                case 12:
                    setItem(bean, "home_nav_syllabus", mode);
                    bean.setTag(R.string.my_timetable);
                    break;
                //题库
                case 3:
                    isShow = ss.getServiceTiKu() != null && ss.getServiceTiKu() == 1;
                    setItem(bean, isShow ? "home_nav_lib" : "-1", mode);
                    bean.setClazz(SubjectActivity.class);
                    // Login is required by default. The requirement is lifted only when the first
                    // TikuTopicConfig row has freeStuTry 1 and nologinTopicFlag 0. An empty table
                    // makes get(0) throw, the exception is swallowed, and login stays required.
                    boolean isRequireLogin = true;
                    try{
                        List<TikuTopicConfig> all = mDaoSession.getTikuTopicConfigDao().loadAll();
                        TikuTopicConfig tikuTopicConfig = all.get(0);
                        if (tikuTopicConfig.getFreeStuTry() == 1 && tikuTopicConfig.getNologinTopicFlag()==0) {
                            isRequireLogin = false;
                        } else {
                            isRequireLogin = true;
                        }
                    } catch (Exception e) {

                    }

                    bean.setRequireLogin(isRequireLogin);
                    break;
                //问答
                case 5:
                    isShow = ss.getServiceQA() != null && ss.getServiceQA() == 1;
                    setItem(bean, isShow ? "home_nav_qa" : "-1", mode);
                    bean.setClazz(QaListActivity.class);
                    break;
                //新闻
                case 11:
                    setItem(bean, "home_nav_news", mode);
                    bean.setClazz(NewsActivity.class);
                    break;
                //VIP
                case 9:
                    // VIP needs both the member service and the member page flags set to 1.
                    isShow = (ss.getServiceMember() != null && ss.getServiceMember() == 1) &&
                            (ss.getServiceMemberPage() != null && ss.getServiceMemberPage() == 1);
                    setItem(bean, isShow ? "home_nav_vip" : "-1", mode);
                    bean.setClazz(VipAreaActivity.class);
                    break;
                //公开课
                case 6:
                    isShow = ss.getServiceOpenClass() != null && ss.getServiceOpenClass() == 1;
                    setItem(bean, isShow ? "home_nav_open" : "-1", mode);
                    bean.setClazz(OpenCourseListActivity.class);
                    break;
                //不认识的
                default:
                    // Page codes not handled above are hidden.
                    bean.setImgResId(-1);
                    break;
            }
        }
    }

    /*
        @param : 根据id 获取对应的课程类别
     */
    public CourseTypeBean genCourseTypeBean(int parentId, int id) {
        // Returns null when parentId is 0. An id of 0 selects "all" under the parent, so (5, 0)
        // gives (-1, "全部", 5). Any other id loads that CourseList row and uses its own id, name
        // and parentId, ignoring the argument. A missing row returns null.
        CourseTypeBean bean = null;
        if (parentId != 0) {
            if (id == 0) {
                bean = new CourseTypeBean((long) -1, "全部", parentId);
            } else {
                CourseList courseList = mDaoSession.getCourseListDao().load((long) id);
                if (courseList != null) {
                    bean = new CourseTypeBean(courseList.getId(), courseList.getItemName(), courseList.getParentId());
                }
            }
        }
        return bean;
    }

    /*
        @param : 首页导航项点击处理
     */
    public void checkTabItemClick(HomeTopTabBean homeTopTabBean) {
        // Handles a top tab click by navBarType. For type 1 the checks run in a fixed order: the
        // zhiwei icon, then the target class, then the course tag, then the timetable tag, then
        // tag -1, and finally the bottom tab. A tab with a class therefore never reaches the tag
        // checks.
        int navBarType = homeTopTabBean.getNavBarType();
        switch (navBarType) {
            case 1:
                if (R.mipmap.zhiwei_home == homeTopTabBean.getImgResId()) {
                    ToastUtil.showToast(context, R.string.bar_no_open);
                    return;
                }

                if (isNotEmpty(homeTopTabBean.getClazz())) {
                    // A userId of -1 is treated as logged out, so a tab that needs login opens
                    // LoginActivity instead of its target.
                    if(homeTopTabBean.isRequireLogin() &&  Setting.getInstance(context).getUserId() == -1){
                        context.startActivity(new Intent(mHomeFragment.context,LoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(context, homeTopTabBean.getClazz());
                    if (homeTopTabBean.getClazz() == QaListActivity.class) {
                        //flag为3 则是从首页进入
                        intent.putExtra("TYPE", 3);
                    }
                    intent.putExtra("homeTabTitle", homeTopTabBean.getName());
                    context.startActivity(intent);
                    return;
                }

                if (homeTopTabBean.getTag() == R.string.course) {
                    CourseFragment.mCourseTypeBean = null;
                    jumpCourseListPart();
                    return;
                }

                if (homeTopTabBean.getTag() == R.string.my_timetable) {
                    //我的课表有特殊逻辑
                    jumpCourseTimePart();
                    return;
                }
                if (homeTopTabBean.getTag() == -1) {
                    ToastUtil.showToast(context, R.string.bar_no_open);
                    return;
                }
                // Reached only by tabs with no class and no special tag, such as home and mine,
                // which switch to their stored bottom tab position.
                mainActivity.selectTab(homeTopTabBean.getTabPosition());
                break;
            case 2:
                int oneId = homeTopTabBean.getItemOneId();
                int secondId = homeTopTabBean.getItemSecondId();
                // Type 2 carries a category pair. A oneId of 0 yields null, so the course list
                // opens with no preset category.
                CourseFragment.mCourseTypeBean = genCourseTypeBean(oneId, secondId);
                jumpCourseListPart();
                break;
            case 3:
                Intent intent = new Intent(context, CoursePackageActivity.class);
                intent.putExtra("categoryCode", homeTopTabBean.getCategoryCode());
                context.startActivity(intent);
                break;
            case 4:
                String url = homeTopTabBean.getUrl();
                if (isNotEmpty(url)) {
                    if (!url.contains("http")) {
                        url = "http://" + url;
                    }
                    intent = new Intent(context, YunduoBrowerActivity.class);
                    intent.putExtra("web_load_url", url);
                    intent.putExtra("is_show_title", false);
                    context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /*
        @param : 是否有底部导航的课程栏/我的课表栏
     */
    public boolean hasBottomTab(int key) {
        // The key is a string resource id, such as R.string.course, looked up in MainActivity's
        // tab map.
        Map<Integer, Integer> map = mainActivity.getTabMap();
        return map.containsKey(key);
    }


    /**
     * When a course bottom tab exists, it posts CourseListChangedEvent and then selects that tab.
     * Otherwise it starts CourseActivity titled with the course string.
     */
    public void jumpCourseListPart() {
        if (hasBottomTab(R.string.course)) {
            EventBus.getDefault().post(new CourseListChangedEvent());
            mainActivity.selectTab(mainActivity.getTabPosition(R.string.course));
        } else {
            Intent intent = new Intent(mainActivity, CourseActivity.class);
            intent.putExtra("homeTabTitle", mainActivity.getResources().getString(R.string.course));
            mainActivity.startActivity(intent);
        }
    }

    /**
     * Selects the timetable bottom tab when one exists, and otherwise opens MyTimeTableActivity.
     */
    public void jumpCourseTimePart() {
        if (hasBottomTab(R.string.my_timetable)) {
            mainActivity.selectTab(mainActivity.getTabPosition(R.string.my_timetable));
        } else {
            mainActivity.startActivity(new Intent(mainActivity, MyTimeTableActivity.class));
        }
    }

    /**
     * True only when the first stored SysConfigService row has serviceSchoolIndependence 1. An
     * empty table or a null value gives false.
     */
    private boolean isLoginBranchSchool() {
        boolean result = false;
        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        if (isNotEmpty(syslist)) {
            Integer independence = syslist.get(0).getServiceSchoolIndependence();
            if (independence != null && independence == 1) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }
}
