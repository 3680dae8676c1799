/*
 * Declares the application-wide Dagger graph, built from AppModule under singleton scope. It hands
 * out six feature subcomponents, each created from its own module. It also fills the @Inject
 * members of the application object, one service, a dialog and many screens. Callers build this
 * component once, then call the inject overload that matches an object's concrete type right after
 * creating it and before it reads any injected field. The subcomponent factories let a screen add
 * its own module while still drawing on the bindings of AppModule.
 */
package com.dravadex.zhangtengkeji;

import com.dravadex.zhangtengkeji.service.SubjectService;
import com.dravadex.zhangtengkeji.view.activity.AnswerCardActivity;
import com.dravadex.zhangtengkeji.view.activity.CacheManageActivity;
import com.dravadex.zhangtengkeji.view.activity.CaptureActivity;
import com.dravadex.zhangtengkeji.view.activity.CourseClassifyActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageCategoryActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageSearchActivity;
import com.dravadex.zhangtengkeji.view.activity.CourseSearchActivity;
import com.dravadex.zhangtengkeji.view.activity.FavoriteActivity;
import com.dravadex.zhangtengkeji.view.activity.FileDisplayActivity;
import com.dravadex.zhangtengkeji.view.activity.LoginSchoolActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetMainActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetMainTeacherTimeActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetMainTimeTeacherActivity;
import com.dravadex.zhangtengkeji.view.activity.ModifyUserInfoActivity;
import com.dravadex.zhangtengkeji.view.activity.MsgDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MyCourseActivity;
import com.dravadex.zhangtengkeji.view.activity.MyCoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.MyDownloadActivity;
import com.dravadex.zhangtengkeji.view.activity.MyMsgActivity;
import com.dravadex.zhangtengkeji.view.activity.MyOrderActivity;
import com.dravadex.zhangtengkeji.view.activity.MyQaActivity;
import com.dravadex.zhangtengkeji.view.activity.MyTimeTableActivity;
import com.dravadex.zhangtengkeji.view.activity.MyVipActivity;
import com.dravadex.zhangtengkeji.view.activity.NewsActivity;
import com.dravadex.zhangtengkeji.view.activity.NewsDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.OpenCourseListActivity;
import com.dravadex.zhangtengkeji.view.activity.OrderDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.QaAnswerDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.QaDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.QaListActivity;
import com.dravadex.zhangtengkeji.view.activity.QaReplyActivity;
import com.dravadex.zhangtengkeji.view.activity.QaTagActivity;
import com.dravadex.zhangtengkeji.view.activity.SettingActivity;
import com.dravadex.zhangtengkeji.view.activity.ShowActivity;
import com.dravadex.zhangtengkeji.view.activity.SplashActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectHistoryActivity;
import com.dravadex.zhangtengkeji.view.activity.TeacherListActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicOptionConfigActivity;
import com.dravadex.zhangtengkeji.view.activity.VipAreaActivity;
import com.dravadex.zhangtengkeji.view.activity.VipAreaMoreActivity;
import com.dravadex.zhangtengkeji.view.activity.component.CourseActivityComponent;
import com.dravadex.zhangtengkeji.view.activity.component.MainActivityComponent;
import com.dravadex.zhangtengkeji.view.activity.component.PayActivityComponent;
import com.dravadex.zhangtengkeji.view.activity.component.ProtocolComponent;
import com.dravadex.zhangtengkeji.view.activity.component.SubjectPagerComponent;
import com.dravadex.zhangtengkeji.view.activity.component.SubjectTestComponent;
import com.dravadex.zhangtengkeji.view.activity.login.ControlActivity;
import com.dravadex.zhangtengkeji.view.activity.modify.ModifyPWdActivity;
import com.dravadex.zhangtengkeji.view.activity.module.CourseActivityModule;
import com.dravadex.zhangtengkeji.view.activity.module.MainActivityModule;
import com.dravadex.zhangtengkeji.view.activity.module.PayActivityModule;
import com.dravadex.zhangtengkeji.view.activity.module.ProtocolModule;
import com.dravadex.zhangtengkeji.view.activity.module.SubjectPagerModule;
import com.dravadex.zhangtengkeji.view.activity.module.SubjectTestModule;
import com.dravadex.zhangtengkeji.view.dialog.ChoseSchoolDialog;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(YunApplation application);

    void inject(SubjectService subjectService);

    /**
     * Each plus call builds a new child graph around the given module; the child can use every
     * binding of this component as well as the module's own, so callers keep the returned child
     * for as long as they need its objects.
     */
    @Singleton
    SubjectTestComponent plus(SubjectTestModule subjectTestModule);
    @Singleton
    SubjectPagerComponent plus(SubjectPagerModule module);
    @Singleton
    PayActivityComponent plus(PayActivityModule module);
    @Singleton
    CourseActivityComponent plus(CourseActivityModule module);
    @Singleton
    MainActivityComponent plus(MainActivityModule module);
    @Singleton
    ProtocolComponent plus(ProtocolModule module);

    void inject(CaptureActivity activity);

    void inject(QaAnswerDetailActivity activity);

    void inject(QaDetailActivity activity);

    void inject(FavoriteActivity activity);

    void inject(QaTagActivity activity);

    void inject(ModifyUserInfoActivity activity);


    void inject(OrderDetailActivity activity);

    void inject(MyCoursePackageActivity activity);


    void inject(LoginSchoolActivity activity);

    void inject(MyOrderActivity activity);


    void inject(CourseClassifyActivity activity);

    void inject(CourseSearchActivity activity);


    void inject(SplashActivity activity);

    void inject(MyVipActivity activity);

    void inject(QaReplyActivity activity);

    void inject(TopicOptionConfigActivity activity);

    void inject(CoursePackageDetailActivity activity);

    void inject(TeacherListActivity activity);

    void inject(MeetMainActivity activity);

    void inject(MeetMainTimeTeacherActivity activity);

    void inject(MeetMainTeacherTimeActivity activity);


    void inject(ShowActivity showActivity);

    void inject(SubjectActivity subjectActivity);

    void inject(CoursePackageActivity coursePackageActivity);

    void inject(CoursePackageSearchActivity coursePackageSearchActivity);

    void inject(CoursePackageCategoryActivity coursePackageCategoryActivity);

    void inject(MyTimeTableActivity myTimeTableActivity);

    void inject(ControlActivity controlActivity);

    void inject(ModifyPWdActivity modifyPWdActivity);


    void inject(MeetCourseDetailActivity meetCourseDetailActivity);

    void inject(QaListActivity qaListActivity);

    void inject(MyQaActivity myQaActivity);


    void inject(MyDownloadActivity myDownloadActivity);

    void inject(CacheManageActivity cacheManageActivity);

    void inject(SettingActivity settingActivity);

    void inject(MyMsgActivity myMsgActivity);


    void inject(MsgDetailActivity msgDetailActivity);

    void inject(AnswerCardActivity answerCardActivity);

    void inject(SubjectHistoryActivity subjectHistoryActivity);

    void inject(NewsActivity activity);

    void inject(NewsDetailActivity newsDetailActivity);

    void inject(FileDisplayActivity fileDisplayActicity);

    void inject(MyCourseActivity myCourseActivity);

    void inject(OpenCourseListActivity openCourseListActivity);

    void inject(TopicActivity topicActivity);


    /**
     * The dialog is not built by the graph, so its owner must call this after constructing it and
     * before it reads injected fields.
     */
    void inject(ChoseSchoolDialog choseSchoolDialog);

    void inject(VipAreaActivity vipAreaActivity);

    void inject(VipAreaMoreActivity vipAreaMoreActivity);
}
