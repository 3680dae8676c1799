/*
 * Builds and holds the application's object graph. A Builder that must be given an AppModule
 * creates the component, whose initialize step turns the module's provider methods into Provider
 * fields, caching most of them with DoubleCheck, and then builds one members injector per
 * injectable class from those providers. Each inject method forwards its argument to the matching
 * injector. Each plus method creates a fresh inner subcomponent that reuses the parent's providers
 * and caches its own presenters or adapters; the MainActivity subcomponent opens the course, home
 * and user subcomponents, and the CourseActivity one opens the course subcomponent.
 */
package com.dravadex.zhangtengkeji;

import android.app.IntentService;
import android.content.Context;
import android.support.multidex.MultiDexApplication;
import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.data.HomePageManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.NetManager_Factory;
import com.dravadex.zhangtengkeji.service.SubjectService;
import com.dravadex.zhangtengkeji.service.SubjectService_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.AnswerCardActivity;
import com.dravadex.zhangtengkeji.view.activity.BaseActivity;
import com.dravadex.zhangtengkeji.view.activity.CacheManageActivity;
import com.dravadex.zhangtengkeji.view.activity.CacheManageActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.CaptureActivity;
import com.dravadex.zhangtengkeji.view.activity.CaptureActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.CourseActivity;
import com.dravadex.zhangtengkeji.view.activity.CourseClassifyActivity;
import com.dravadex.zhangtengkeji.view.activity.CourseClassifyActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageCategoryActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageCategoryActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageDetailActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageSearchActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageSearchActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.CourseSearchActivity;
import com.dravadex.zhangtengkeji.view.activity.CourseSearchActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.FavoriteActivity;
import com.dravadex.zhangtengkeji.view.activity.FavoriteActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.FileDisplayActivity;
import com.dravadex.zhangtengkeji.view.activity.FileDisplayActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.LoginSchoolActivity;
import com.dravadex.zhangtengkeji.view.activity.LoginSchoolActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MeetMainActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetMainActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MeetMainTeacherTimeActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetMainTeacherTimeActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MeetMainTimeTeacherActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetMainTimeTeacherActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.ModifyUserInfoActivity;
import com.dravadex.zhangtengkeji.view.activity.ModifyUserInfoActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MsgDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MyCourseActivity;
import com.dravadex.zhangtengkeji.view.activity.MyCourseActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MyCoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.MyCoursePackageActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MyDownloadActivity;
import com.dravadex.zhangtengkeji.view.activity.MyDownloadActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MyMsgActivity;
import com.dravadex.zhangtengkeji.view.activity.MyMsgActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MyOrderActivity;
import com.dravadex.zhangtengkeji.view.activity.MyOrderActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MyQaActivity;
import com.dravadex.zhangtengkeji.view.activity.MyQaActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MyTimeTableActivity;
import com.dravadex.zhangtengkeji.view.activity.MyTimeTableActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.MyVipActivity;
import com.dravadex.zhangtengkeji.view.activity.MyVipActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.NewsActivity;
import com.dravadex.zhangtengkeji.view.activity.NewsActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.NewsDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.NewsDetailActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.OpenCourseListActivity;
import com.dravadex.zhangtengkeji.view.activity.OpenCourseListActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.OrderDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.OrderDetailActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.PayActivity;
import com.dravadex.zhangtengkeji.view.activity.PayActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.ProtocolActivity;
import com.dravadex.zhangtengkeji.view.activity.ProtocolActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.QaAnswerDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.QaAnswerDetailActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.QaDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.QaDetailActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.QaListActivity;
import com.dravadex.zhangtengkeji.view.activity.QaListActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.QaReplyActivity;
import com.dravadex.zhangtengkeji.view.activity.QaReplyActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.QaTagActivity;
import com.dravadex.zhangtengkeji.view.activity.QaTagActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.SettingActivity;
import com.dravadex.zhangtengkeji.view.activity.SettingActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.ShowActivity;
import com.dravadex.zhangtengkeji.view.activity.ShowActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.SplashActivity;
import com.dravadex.zhangtengkeji.view.activity.SplashActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.SubjectActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.SubjectBaseActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectHistoryActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectHistoryActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.SubjectTestActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectTestActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.TeacherListActivity;
import com.dravadex.zhangtengkeji.view.activity.TeacherListActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.TopicOptionConfigActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicOptionConfigActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.VipAreaActivity;
import com.dravadex.zhangtengkeji.view.activity.VipAreaActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.VipAreaMoreActivity;
import com.dravadex.zhangtengkeji.view.activity.VipAreaMoreActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.component.CourseActivityComponent;
import com.dravadex.zhangtengkeji.view.activity.component.MainActivityComponent;
import com.dravadex.zhangtengkeji.view.activity.component.PayActivityComponent;
import com.dravadex.zhangtengkeji.view.activity.component.ProtocolComponent;
import com.dravadex.zhangtengkeji.view.activity.component.SubjectPagerComponent;
import com.dravadex.zhangtengkeji.view.activity.component.SubjectTestComponent;
import com.dravadex.zhangtengkeji.view.activity.login.ControlActivity;
import com.dravadex.zhangtengkeji.view.activity.login.ControlActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.modify.ModifyPWdActivity;
import com.dravadex.zhangtengkeji.view.activity.modify.ModifyPWdActivity_MembersInjector;
import com.dravadex.zhangtengkeji.view.activity.module.CourseActivityModule;
import com.dravadex.zhangtengkeji.view.activity.module.MainActivityModule;
import com.dravadex.zhangtengkeji.view.activity.module.PayActivityModule;
import com.dravadex.zhangtengkeji.view.activity.module.PayActivityModule_PresenterPayPresenterFactory;
import com.dravadex.zhangtengkeji.view.activity.module.PayActivityModule_PrividePayContractViewFactory;
import com.dravadex.zhangtengkeji.view.activity.module.ProtocolModule;
import com.dravadex.zhangtengkeji.view.activity.module.ProtocolModule_PresenterProtocolPresenterFactory;
import com.dravadex.zhangtengkeji.view.activity.module.ProtocolModule_PrividePayContractViewFactory;
import com.dravadex.zhangtengkeji.view.activity.module.SubjectPagerModule;
import com.dravadex.zhangtengkeji.view.activity.module.SubjectPagerModule_ProvidePresenterFactory;
import com.dravadex.zhangtengkeji.view.activity.module.SubjectTestModule;
import com.dravadex.zhangtengkeji.view.activity.module.SubjectTestModule_ProvidePresenterFactory;
import com.dravadex.zhangtengkeji.view.activity.presenter.BaseSearchActivity;
import com.dravadex.zhangtengkeji.view.activity.presenter.PayPresenter;
import com.dravadex.zhangtengkeji.view.activity.presenter.ProtocolPresenter;
import com.dravadex.zhangtengkeji.view.activity.presenter.SubjectPagerPresenter;
import com.dravadex.zhangtengkeji.view.activity.presenter.SubjectTestPresenter;
import com.dravadex.zhangtengkeji.view.adapter.CourseSortAdapter;
import com.dravadex.zhangtengkeji.view.adapter.UserGridAdapter;
import com.dravadex.zhangtengkeji.view.adapter.UserGridAdapter_Factory;
import com.dravadex.zhangtengkeji.view.dialog.BasicDialog;
import com.dravadex.zhangtengkeji.view.dialog.ChoseSchoolDialog;
import com.dravadex.zhangtengkeji.view.dialog.ChoseSchoolDialog_MembersInjector;
import com.dravadex.zhangtengkeji.view.fragment.BaseFragment;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment_MembersInjector;
import com.dravadex.zhangtengkeji.view.fragment.HomeBaseFragment;
import com.dravadex.zhangtengkeji.view.fragment.HomeBaseFragment_MembersInjector;
import com.dravadex.zhangtengkeji.view.fragment.component.CourseComponent;
import com.dravadex.zhangtengkeji.view.fragment.component.HomeComponent;
import com.dravadex.zhangtengkeji.view.fragment.component.UserComponent;
import com.dravadex.zhangtengkeji.view.fragment.module.CourseModule;
import com.dravadex.zhangtengkeji.view.fragment.module.CourseModule_ProvideCourseAdapterFactory;
import com.dravadex.zhangtengkeji.view.fragment.module.CourseModule_ProvidePresenterFactory;
import com.dravadex.zhangtengkeji.view.fragment.module.CourseModule_ProvideSortAdapterFactory;
import com.dravadex.zhangtengkeji.view.fragment.module.HomeModule;
import com.dravadex.zhangtengkeji.view.fragment.module.HomeModule_ProvidePresenterFactory;
import com.dravadex.zhangtengkeji.view.fragment.module.UserModule;
import com.dravadex.zhangtengkeji.view.fragment.module.UserModule_ProvideFragmentFactory;
import com.dravadex.zhangtengkeji.view.fragment.module.UserModule_ProvidePresenterFactory;
import com.dravadex.zhangtengkeji.view.fragment.presenter.CoursePresenter;
import com.dravadex.zhangtengkeji.view.fragment.presenter.HomePresenter;
import com.dravadex.zhangtengkeji.view.fragment.presenter.UserPresenter;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment_MembersInjector;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import javax.inject.Named;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The application's Dagger component, written in the form of Dagger 2's generated output: it wires the
 * committed factories and members injectors of AppComponent and its subcomponents.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application-level providers, each assigned exactly once in initialize. Every one except
   * netManagerProvider is a DoubleCheck wrapper, so its first get() builds the object and every
   * later get() returns that same instance. The subcomponents read these fields directly through
   * DaggerAppComponent.this.
   */
  private Provider<Context> provideContextProvider;
  private Provider<DaoSession> provideDaoSessionProvider;
  /**
   * Unlike its neighbours, this is the bare NetManager_Factory, so the component itself caches no
   * NetManager; any reuse of one instance is up to that factory.
   */
  private Provider<NetManager> netManagerProvider;
  private Provider<DisplayImageOptions> provideDisplayImageOptionsProvider;
  private Provider<ImageLoaderConfiguration> provideShowImageLoaderConfigurationProvider;
  private Provider<ImageLoader> provideImageLoaderProvider;
  /**
   * Both managers are cached app-wide, so every subcomponent that builds a presenter on them works
   * with the same CourseManager or HomePageManager.
   */
  private Provider<CourseManager> provideCourseManagerProvider;
  private Provider<HomePageManager> provideHomeManagerProvider;
  /**
   * One injector per class listed in AppComponent. Each is built once in initialize and reused for
   * every object of that class passed to inject, for example every SettingActivity.
   */
  private MembersInjector<YunApplation> yunApplationMembersInjector;
  private MembersInjector<SubjectService> subjectServiceMembersInjector;
  private MembersInjector<CaptureActivity> captureActivityMembersInjector;
  private MembersInjector<QaAnswerDetailActivity> qaAnswerDetailActivityMembersInjector;
  private MembersInjector<QaDetailActivity> qaDetailActivityMembersInjector;
  private MembersInjector<FavoriteActivity> favoriteActivityMembersInjector;
  private MembersInjector<QaTagActivity> qaTagActivityMembersInjector;
  private MembersInjector<ModifyUserInfoActivity> modifyUserInfoActivityMembersInjector;
  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;
  private MembersInjector<MyCoursePackageActivity> myCoursePackageActivityMembersInjector;
  private MembersInjector<LoginSchoolActivity> loginSchoolActivityMembersInjector;
  private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;
  private MembersInjector<CourseClassifyActivity> courseClassifyActivityMembersInjector;
  private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  private MembersInjector<MyVipActivity> myVipActivityMembersInjector;
  private MembersInjector<QaReplyActivity> qaReplyActivityMembersInjector;
  private MembersInjector<TopicOptionConfigActivity> topicOptionConfigActivityMembersInjector;
  private MembersInjector<CoursePackageDetailActivity> coursePackageDetailActivityMembersInjector;
  private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;
  private MembersInjector<MeetMainActivity> meetMainActivityMembersInjector;
  private MembersInjector<MeetMainTimeTeacherActivity> meetMainTimeTeacherActivityMembersInjector;
  private MembersInjector<MeetMainTeacherTimeActivity> meetMainTeacherTimeActivityMembersInjector;
  private MembersInjector<ShowActivity> showActivityMembersInjector;
  private MembersInjector<SubjectActivity> subjectActivityMembersInjector;
  private MembersInjector<CoursePackageActivity> coursePackageActivityMembersInjector;
  private MembersInjector<CoursePackageSearchActivity> coursePackageSearchActivityMembersInjector;
  private MembersInjector<CoursePackageCategoryActivity> coursePackageCategoryActivityMembersInjector;
  private MembersInjector<MyTimeTableActivity> myTimeTableActivityMembersInjector;
  private MembersInjector<ControlActivity> controlActivityMembersInjector;
  private MembersInjector<ModifyPWdActivity> modifyPWdActivityMembersInjector;
  private MembersInjector<MeetCourseDetailActivity> meetCourseDetailActivityMembersInjector;
  private MembersInjector<QaListActivity> qaListActivityMembersInjector;
  private MembersInjector<MyQaActivity> myQaActivityMembersInjector;
  private MembersInjector<MyDownloadActivity> myDownloadActivityMembersInjector;
  private MembersInjector<CacheManageActivity> cacheManageActivityMembersInjector;
  private MembersInjector<SettingActivity> settingActivityMembersInjector;
  private MembersInjector<MyMsgActivity> myMsgActivityMembersInjector;
  private MembersInjector<MsgDetailActivity> msgDetailActivityMembersInjector;
  private MembersInjector<AnswerCardActivity> answerCardActivityMembersInjector;
  private MembersInjector<SubjectHistoryActivity> subjectHistoryActivityMembersInjector;
  private MembersInjector<NewsActivity> newsActivityMembersInjector;
  private MembersInjector<NewsDetailActivity> newsDetailActivityMembersInjector;
  private MembersInjector<FileDisplayActivity> fileDisplayActivityMembersInjector;
  private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;
  private MembersInjector<OpenCourseListActivity> openCourseListActivityMembersInjector;
  private MembersInjector<TopicActivity> topicActivityMembersInjector;
  /**
   * ChoseSchoolDialog's injector sits among the activity injectors; like them it is built once and
   * reused for every dialog passed in.
   */
  private MembersInjector<ChoseSchoolDialog> choseSchoolDialogMembersInjector;
  private MembersInjector<VipAreaActivity> vipAreaActivityMembersInjector;
  private MembersInjector<VipAreaMoreActivity> vipAreaMoreActivityMembersInjector;

  /**
   * Private, so the component can only be built through Builder.build, which has already checked
   * that an AppModule is present; the assert runs only when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder; appModule must be called on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills every provider and injector field. Order matters: each create call receives provider
   * objects, not values, and keeps the reference it was given, so a provider field has to be
   * assigned before any statement that passes it on. Moving the DaoSession provider's assignment
   * below the injectors that take it would hand them null instead of a provider. The application
   * providers therefore come first, in dependency order, and the members injectors follow.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The Context provider comes first because the DaoSession, NetManager, loader configuration
    // and both manager providers all take it; DoubleCheck keeps the application instance after the
    // first get().
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // Cached so the whole app shares one DaoSession; the bare AppModule_ProvideDaoSessionFactory
    // would open a new helper and session on every get(). Nothing is opened here: the first get()
    // from any consumer opens the database.
    this.provideDaoSessionProvider = DoubleCheck.provider(AppModule_ProvideDaoSessionFactory.create(builder.appModule, provideContextProvider));
    // Left unwrapped, so the component keeps no NetManager of its own; the cached CourseManager
    // and HomePageManager each hold the one they received when they were first built.
    this.netManagerProvider = NetManager_Factory.create(provideContextProvider);
    // The image chain runs options, then configuration, then loader, each cached; the
    // configuration provider takes the options provider and the loader provider takes the
    // configuration provider, so these three assignments must stay in this order.
    this.provideDisplayImageOptionsProvider = DoubleCheck.provider(AppModule_ProvideDisplayImageOptionsFactory.create(builder.appModule));
    this.provideShowImageLoaderConfigurationProvider = DoubleCheck.provider(AppModule_ProvideShowImageLoaderConfigurationFactory.create(builder.appModule, provideContextProvider, provideDisplayImageOptionsProvider));
    // Seven injectors below receive this cached loader: those of FavoriteActivity,
    // ModifyUserInfoActivity, MyOrderActivity, MyDownloadActivity, CacheManageActivity,
    // SettingActivity and MyMsgActivity.
    this.provideImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideImageLoaderFactory.create(builder.appModule, provideShowImageLoaderConfigurationProvider));
    // The CourseManager is cached and built from the Context, NetManager and DaoSession providers,
    // which must all be assigned above. CourseClassifyActivity and the course and home presenters
    // in the subcomponents receive this provider, so every get() they make returns the same
    // manager.
    this.provideCourseManagerProvider = DoubleCheck.provider(AppModule_ProvideCourseManagerFactory.create(builder.appModule, provideContextProvider, netManagerProvider, provideDaoSessionProvider));
    // HomePageManager needs only the Context and NetManager; its one consumer in this component is
    // the home presenter inside HomeComponentImpl.
    this.provideHomeManagerProvider = DoubleCheck.provider(AppModule_ProvideHomeManagerFactory.create(builder.appModule, provideContextProvider, netManagerProvider));
    // Each injector gets a no-op injector for its superclass (here MultiDexApplication), so
    // nothing is injected into inherited fields; the remaining arguments are the providers for the
    // class's own fields. YunApplation receives only the DaoSession.
    this.yunApplationMembersInjector = YunApplation_MembersInjector.create(MembersInjectors.<MultiDexApplication>noOp(), provideDaoSessionProvider);
    // SubjectService, an IntentService, takes the DaoSession and NetManager providers; every
    // injector below is handed these same provider objects, so all of them see the one cached
    // DaoSession.
    this.subjectServiceMembersInjector = SubjectService_MembersInjector.create(MembersInjectors.<IntentService>noOp(), provideDaoSessionProvider, netManagerProvider);
    // Argument order varies from class to class and follows each injector's create signature. Here
    // NetManager comes before DaoSession.
    this.captureActivityMembersInjector = CaptureActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), netManagerProvider, provideDaoSessionProvider);
    this.qaAnswerDetailActivityMembersInjector = QaAnswerDetailActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.qaDetailActivityMembersInjector = QaDetailActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.favoriteActivityMembersInjector = FavoriteActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideImageLoaderProvider, provideDaoSessionProvider, netManagerProvider);
    this.qaTagActivityMembersInjector = QaTagActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    // ModifyUserInfoActivity and SettingActivity are the only injectors also given the
    // DisplayImageOptions provider, so they get the same cached options object the loader
    // configuration was built with.
    this.modifyUserInfoActivityMembersInjector = ModifyUserInfoActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider, provideImageLoaderProvider, provideDisplayImageOptionsProvider);
    // OrderDetailActivity, SplashActivity and SubjectHistoryActivity receive only the DaoSession
    // provider; NewsDetailActivity and FileDisplayActivity receive only the NetManager one.
    this.orderDetailActivityMembersInjector = OrderDetailActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider);
    this.myCoursePackageActivityMembersInjector = MyCoursePackageActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.loginSchoolActivityMembersInjector = LoginSchoolActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), netManagerProvider, provideDaoSessionProvider);
    this.myOrderActivityMembersInjector = MyOrderActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideImageLoaderProvider, provideDaoSessionProvider, netManagerProvider);
    // CourseClassifyActivity is the only injector in this component handed the CourseManager
    // provider; because that provider is cached, the activity and the course and home presenters
    // work against one manager.
    this.courseClassifyActivityMembersInjector = CourseClassifyActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideCourseManagerProvider, netManagerProvider, provideDaoSessionProvider);
    // CourseSearchActivity and CoursePackageSearchActivity take a BaseSearchActivity no-op, while
    // TopicOptionConfigActivity, SubjectHistoryActivity, TopicActivity and the subject test and
    // paper activities take a SubjectBaseActivity one; the no-op type matches the superclass each
    // one's injector expects.
    this.courseSearchActivityMembersInjector = CourseSearchActivity_MembersInjector.create(MembersInjectors.<BaseSearchActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider);
    this.myVipActivityMembersInjector = MyVipActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.qaReplyActivityMembersInjector = QaReplyActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.topicOptionConfigActivityMembersInjector = TopicOptionConfigActivity_MembersInjector.create(MembersInjectors.<SubjectBaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.coursePackageDetailActivityMembersInjector = CoursePackageDetailActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.teacherListActivityMembersInjector = TeacherListActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.meetMainActivityMembersInjector = MeetMainActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.meetMainTimeTeacherActivityMembersInjector = MeetMainTimeTeacherActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.meetMainTeacherTimeActivityMembersInjector = MeetMainTeacherTimeActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    // ShowActivity, like CaptureActivity, LoginSchoolActivity and TopicActivity, takes NetManager
    // before DaoSession because its injector's create lists them in that order.
    this.showActivityMembersInjector = ShowActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), netManagerProvider, provideDaoSessionProvider);
    this.subjectActivityMembersInjector = SubjectActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.coursePackageActivityMembersInjector = CoursePackageActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.coursePackageSearchActivityMembersInjector = CoursePackageSearchActivity_MembersInjector.create(MembersInjectors.<BaseSearchActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.coursePackageCategoryActivityMembersInjector = CoursePackageCategoryActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.myTimeTableActivityMembersInjector = MyTimeTableActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.controlActivityMembersInjector = ControlActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.modifyPWdActivityMembersInjector = ModifyPWdActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.meetCourseDetailActivityMembersInjector = MeetCourseDetailActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.qaListActivityMembersInjector = QaListActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.myQaActivityMembersInjector = MyQaActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.myDownloadActivityMembersInjector = MyDownloadActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideImageLoaderProvider, provideDaoSessionProvider, netManagerProvider);
    this.cacheManageActivityMembersInjector = CacheManageActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideImageLoaderProvider, provideDaoSessionProvider, netManagerProvider);
    // Like ModifyUserInfoActivity, SettingActivity takes all four application providers it could
    // need here: DaoSession, ImageLoader, DisplayImageOptions and NetManager.
    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, provideImageLoaderProvider, provideDisplayImageOptionsProvider, netManagerProvider);
    this.myMsgActivityMembersInjector = MyMsgActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideImageLoaderProvider, provideDaoSessionProvider, netManagerProvider);
    // MsgDetailActivity and AnswerCardActivity get plain no-op injectors with no providers at all,
    // so their inject methods leave the object untouched.
    this.msgDetailActivityMembersInjector = MembersInjectors.<MsgDetailActivity>noOp();
    this.answerCardActivityMembersInjector = MembersInjectors.<AnswerCardActivity>noOp();
    this.subjectHistoryActivityMembersInjector = SubjectHistoryActivity_MembersInjector.create(MembersInjectors.<SubjectBaseActivity>noOp(), provideDaoSessionProvider);
    this.newsActivityMembersInjector = NewsActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.newsDetailActivityMembersInjector = NewsDetailActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), netManagerProvider);
    this.fileDisplayActivityMembersInjector = FileDisplayActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), netManagerProvider);
    this.myCourseActivityMembersInjector = MyCourseActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.openCourseListActivityMembersInjector = OpenCourseListActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.topicActivityMembersInjector = TopicActivity_MembersInjector.create(MembersInjectors.<SubjectBaseActivity>noOp(), netManagerProvider, provideDaoSessionProvider);
    // ChoseSchoolDialog is one of only three injected non-activity classes, along with
    // YunApplation and SubjectService; its BasicDialog superclass gets a no-op and the dialog
    // itself gets just the DaoSession.
    this.choseSchoolDialogMembersInjector = ChoseSchoolDialog_MembersInjector.create(MembersInjectors.<BasicDialog>noOp(), provideDaoSessionProvider);
    // The VIP injectors are the last assignments and nothing later in initialize reads these
    // fields, so a new injector can be appended here as long as the providers it uses are assigned
    // above.
    this.vipAreaActivityMembersInjector = VipAreaActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
    this.vipAreaMoreActivityMembersInjector = VipAreaMoreActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), provideDaoSessionProvider, netManagerProvider);
  }

  /**
   * Each inject method below only forwards its argument to the injector built for that exact
   * class. Java picks the overload by the argument's static type, so an object passed under a
   * parent type is injected with that parent's injector.
   */
  @Override
  public void inject(YunApplation yunApplation) {
    yunApplationMembersInjector.injectMembers(yunApplation);
  }

  @Override
  public void inject(SubjectService subjectService) {
    subjectServiceMembersInjector.injectMembers(subjectService);
  }

  @Override
  public void inject(CaptureActivity captureActivity) {
    captureActivityMembersInjector.injectMembers(captureActivity);
  }

  @Override
  public void inject(QaAnswerDetailActivity qaAnswerDetailActivity) {
    qaAnswerDetailActivityMembersInjector.injectMembers(qaAnswerDetailActivity);
  }

  @Override
  public void inject(QaDetailActivity qaDetailActivity) {
    qaDetailActivityMembersInjector.injectMembers(qaDetailActivity);
  }

  @Override
  public void inject(FavoriteActivity favoriteActivity) {
    favoriteActivityMembersInjector.injectMembers(favoriteActivity);
  }

  @Override
  public void inject(QaTagActivity qaTagActivity) {
    qaTagActivityMembersInjector.injectMembers(qaTagActivity);
  }

  @Override
  public void inject(ModifyUserInfoActivity modifyUserInfoActivity) {
    modifyUserInfoActivityMembersInjector.injectMembers(modifyUserInfoActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    orderDetailActivityMembersInjector.injectMembers(orderDetailActivity);
  }

  @Override
  public void inject(MyCoursePackageActivity myCoursePackageActivity) {
    myCoursePackageActivityMembersInjector.injectMembers(myCoursePackageActivity);
  }

  @Override
  public void inject(LoginSchoolActivity loginSchoolActivity) {
    loginSchoolActivityMembersInjector.injectMembers(loginSchoolActivity);
  }

  @Override
  public void inject(MyOrderActivity myOrderActivity) {
    myOrderActivityMembersInjector.injectMembers(myOrderActivity);
  }

  @Override
  public void inject(CourseClassifyActivity courseClassifyActivity) {
    courseClassifyActivityMembersInjector.injectMembers(courseClassifyActivity);
  }

  @Override
  public void inject(CourseSearchActivity courseSearchActivity) {
    courseSearchActivityMembersInjector.injectMembers(courseSearchActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(MyVipActivity myVipActivity) {
    myVipActivityMembersInjector.injectMembers(myVipActivity);
  }

  @Override
  public void inject(QaReplyActivity qaReplyActivity) {
    qaReplyActivityMembersInjector.injectMembers(qaReplyActivity);
  }

  @Override
  public void inject(TopicOptionConfigActivity topicOptionConfigActivity) {
    topicOptionConfigActivityMembersInjector.injectMembers(topicOptionConfigActivity);
  }

  @Override
  public void inject(CoursePackageDetailActivity coursePackageDetailActivity) {
    coursePackageDetailActivityMembersInjector.injectMembers(coursePackageDetailActivity);
  }

  @Override
  public void inject(TeacherListActivity teacherListActivity) {
    teacherListActivityMembersInjector.injectMembers(teacherListActivity);
  }

  @Override
  public void inject(MeetMainActivity meetMainActivity) {
    meetMainActivityMembersInjector.injectMembers(meetMainActivity);
  }

  @Override
  public void inject(MeetMainTimeTeacherActivity meetMainTimeTeacherActivity) {
    meetMainTimeTeacherActivityMembersInjector.injectMembers(meetMainTimeTeacherActivity);
  }

  @Override
  public void inject(MeetMainTeacherTimeActivity meetMainTeacherTimeActivity) {
    meetMainTeacherTimeActivityMembersInjector.injectMembers(meetMainTeacherTimeActivity);
  }

  @Override
  public void inject(ShowActivity showActivity) {
    showActivityMembersInjector.injectMembers(showActivity);
  }

  @Override
  public void inject(SubjectActivity subjectActivity) {
    subjectActivityMembersInjector.injectMembers(subjectActivity);
  }

  @Override
  public void inject(CoursePackageActivity coursePackageActivity) {
    coursePackageActivityMembersInjector.injectMembers(coursePackageActivity);
  }

  @Override
  public void inject(CoursePackageSearchActivity coursePackageSearchActivity) {
    coursePackageSearchActivityMembersInjector.injectMembers(coursePackageSearchActivity);
  }

  @Override
  public void inject(CoursePackageCategoryActivity coursePackageCategoryActivity) {
    coursePackageCategoryActivityMembersInjector.injectMembers(coursePackageCategoryActivity);
  }

  @Override
  public void inject(MyTimeTableActivity myTimeTableActivity) {
    myTimeTableActivityMembersInjector.injectMembers(myTimeTableActivity);
  }

  @Override
  public void inject(ControlActivity controlActivity) {
    controlActivityMembersInjector.injectMembers(controlActivity);
  }

  @Override
  public void inject(ModifyPWdActivity modifyPWdActivity) {
    modifyPWdActivityMembersInjector.injectMembers(modifyPWdActivity);
  }

  @Override
  public void inject(MeetCourseDetailActivity meetCourseDetailActivity) {
    meetCourseDetailActivityMembersInjector.injectMembers(meetCourseDetailActivity);
  }

  @Override
  public void inject(QaListActivity qaListActivity) {
    qaListActivityMembersInjector.injectMembers(qaListActivity);
  }

  @Override
  public void inject(MyQaActivity myQaActivity) {
    myQaActivityMembersInjector.injectMembers(myQaActivity);
  }

  @Override
  public void inject(MyDownloadActivity myDownloadActivity) {
    myDownloadActivityMembersInjector.injectMembers(myDownloadActivity);
  }

  @Override
  public void inject(CacheManageActivity cacheManageActivity) {
    cacheManageActivityMembersInjector.injectMembers(cacheManageActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(MyMsgActivity myMsgActivity) {
    myMsgActivityMembersInjector.injectMembers(myMsgActivity);
  }

  @Override
  public void inject(MsgDetailActivity msgDetailActivity) {
    // The injector is a no-op, so this call has no effect on the activity.
    msgDetailActivityMembersInjector.injectMembers(msgDetailActivity);
  }

  @Override
  public void inject(AnswerCardActivity answerCardActivity) {
    // Also a no-op injector; the activity is returned to the caller unchanged.
    answerCardActivityMembersInjector.injectMembers(answerCardActivity);
  }

  @Override
  public void inject(SubjectHistoryActivity subjectHistoryActivity) {
    subjectHistoryActivityMembersInjector.injectMembers(subjectHistoryActivity);
  }

  @Override
  public void inject(NewsActivity newsActivity) {
    newsActivityMembersInjector.injectMembers(newsActivity);
  }

  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    newsDetailActivityMembersInjector.injectMembers(newsDetailActivity);
  }

  @Override
  public void inject(FileDisplayActivity fileDisplayActivity) {
    fileDisplayActivityMembersInjector.injectMembers(fileDisplayActivity);
  }

  @Override
  public void inject(MyCourseActivity myCourseActivity) {
    myCourseActivityMembersInjector.injectMembers(myCourseActivity);
  }

  @Override
  public void inject(OpenCourseListActivity openCourseListActivity) {
    openCourseListActivityMembersInjector.injectMembers(openCourseListActivity);
  }

  @Override
  public void inject(TopicActivity topicActivity) {
    topicActivityMembersInjector.injectMembers(topicActivity);
  }

  @Override
  public void inject(ChoseSchoolDialog choseSchoolDialog) {
    choseSchoolDialogMembersInjector.injectMembers(choseSchoolDialog);
  }

  @Override
  public void inject(VipAreaActivity vipAreaActivity) {
    vipAreaActivityMembersInjector.injectMembers(vipAreaActivity);
  }

  @Override
  public void inject(VipAreaMoreActivity vipAreaMoreActivity) {
    vipAreaMoreActivityMembersInjector.injectMembers(vipAreaMoreActivity);
  }

  /**
   * Each plus call builds a new subcomponent object, so presenters and adapters it caches live
   * only as long as the caller keeps that object, and two calls yield two independent sets. Each
   * subcomponent constructor rejects a null module.
   */
  @Override
  public SubjectTestComponent plus(SubjectTestModule subjectTestModule) {
    return new SubjectTestComponentImpl(subjectTestModule);
  }

  @Override
  public SubjectPagerComponent plus(SubjectPagerModule subjectPagerModule) {
    return new SubjectPagerComponentImpl(subjectPagerModule);
  }

  @Override
  public PayActivityComponent plus(PayActivityModule payActivityModule) {
    return new PayActivityComponentImpl(payActivityModule);
  }

  @Override
  public CourseActivityComponent plus(CourseActivityModule courseActivityModule) {
    return new CourseActivityComponentImpl(courseActivityModule);
  }

  @Override
  public MainActivityComponent plus(MainActivityModule mainActivityModule) {
    return new MainActivityComponentImpl(mainActivityModule);
  }

  @Override
  public ProtocolComponent plus(ProtocolModule protocolModule) {
    return new ProtocolComponentImpl(protocolModule);
  }

  /**
   * Collects the single required module; build fails at once if it was never supplied, instead of
   * letting the factories receive a null module.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // Without an AppModule every factory would hold null; the exception names the missing module
      // class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null immediately with a NullPointerException, so null never reaches build; calling
      // it again replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * An inner, non-static class so it can read the parent's provider fields through
   * DaggerAppComponent.this; it injects SubjectTestActivity with a presenter from its own module
   * plus the shared NetManager and DaoSession.
   */
  private final class SubjectTestComponentImpl implements SubjectTestComponent {
    private final SubjectTestModule subjectTestModule;

    private Provider<SubjectTestPresenter> providePresenterProvider;
    private MembersInjector<SubjectTestActivity> subjectTestActivityMembersInjector;

    /**
     * The module is checked before initialize runs, so every factory built there receives a
     * non-null module; each subcomponent constructor below follows the same two steps.
     */
    private SubjectTestComponentImpl(SubjectTestModule subjectTestModule) {
      this.subjectTestModule = Preconditions.checkNotNull(subjectTestModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The presenter provider is not wrapped in DoubleCheck, so this subcomponent keeps no
      // presenter of its own; its factory gets the module together with the shared DaoSession and
      // NetManager providers.
      this.providePresenterProvider = SubjectTestModule_ProvidePresenterFactory.create(subjectTestModule, DaggerAppComponent.this.provideDaoSessionProvider, DaggerAppComponent.this.netManagerProvider);
      // Built after the presenter provider it captures; this injector takes the presenter before
      // NetManager and DaoSession.
      this.subjectTestActivityMembersInjector = SubjectTestActivity_MembersInjector.create(MembersInjectors.<SubjectBaseActivity>noOp(), providePresenterProvider, DaggerAppComponent.this.netManagerProvider, DaggerAppComponent.this.provideDaoSessionProvider);
    }

    @Override
    public void inject(SubjectTestActivity subjectTestActivity) {
      // AppComponent has no inject overload for SubjectTestActivity, so it can only be injected
      // through a SubjectTestComponent.
      subjectTestActivityMembersInjector.injectMembers(subjectTestActivity);
    }
  }

  /**
   * Same shape as the test subcomponent, for SubjectPaperTypeActivity: an uncached presenter from
   * SubjectPagerModule built on the shared DaoSession and NetManager.
   */
  private final class SubjectPagerComponentImpl implements SubjectPagerComponent {
    private final SubjectPagerModule subjectPagerModule;

    private Provider<SubjectPagerPresenter> providePresenterProvider;
    private MembersInjector<SubjectPaperTypeActivity> subjectPaperTypeActivityMembersInjector;

    private SubjectPagerComponentImpl(SubjectPagerModule subjectPagerModule) {
      this.subjectPagerModule = Preconditions.checkNotNull(subjectPagerModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.providePresenterProvider = SubjectPagerModule_ProvidePresenterFactory.create(subjectPagerModule, DaggerAppComponent.this.provideDaoSessionProvider, DaggerAppComponent.this.netManagerProvider);
      // Here the presenter provider sits between the DaoSession and NetManager providers,
      // following this injector's create signature.
      this.subjectPaperTypeActivityMembersInjector = SubjectPaperTypeActivity_MembersInjector.create(MembersInjectors.<SubjectBaseActivity>noOp(), DaggerAppComponent.this.provideDaoSessionProvider, providePresenterProvider, DaggerAppComponent.this.netManagerProvider);
    }

    @Override
    public void inject(SubjectPaperTypeActivity subjectPaperTypeActivity) {
      subjectPaperTypeActivityMembersInjector.injectMembers(subjectPaperTypeActivity);
    }
  }

  /**
   * Wires PayActivity through its module: the module supplies a PayActivity as the contract view,
   * the presenter is built from that view and the NetManager, and the injector hands the presenter
   * to the activity.
   */
  private final class PayActivityComponentImpl implements PayActivityComponent {
    private final PayActivityModule payActivityModule;

    /**
     * None of these providers is wrapped in DoubleCheck, so this subcomponent holds wiring only
     * and no built objects.
     */
    private Provider<PayActivity> prividePayContractViewProvider;
    private Provider<PayPresenter> presenterPayPresenterProvider;
    private MembersInjector<PayActivity> payActivityMembersInjector;

    private PayActivityComponentImpl(PayActivityModule payActivityModule) {
      this.payActivityModule = Preconditions.checkNotNull(payActivityModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The view provider must exist before the presenter provider that takes it; neither is
      // cached, so every get() on the presenter provider goes back to the module's factory.
      this.prividePayContractViewProvider = PayActivityModule_PrividePayContractViewFactory.create(payActivityModule);
      this.presenterPayPresenterProvider = PayActivityModule_PresenterPayPresenterFactory.create(payActivityModule, prividePayContractViewProvider, DaggerAppComponent.this.netManagerProvider);
      // PayActivity receives the NetManager and presenter providers but, unlike most activities
      // here, no DaoSession.
      this.payActivityMembersInjector = PayActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), DaggerAppComponent.this.netManagerProvider, presenterPayPresenterProvider);
    }

    @Override
    public void inject(PayActivity payActivity) {
      // AppComponent has no inject overload for PayActivity, so this is its only injection path.
      payActivityMembersInjector.injectMembers(payActivity);
    }
  }

  /**
   * Its inject is a no-op; its plus creates a CourseComponentImpl, which draws only on the
   * parent's providers and not on this subcomponent's module.
   */
  private final class CourseActivityComponentImpl implements CourseActivityComponent {
    private final CourseActivityModule courseActivityModule;

    private MembersInjector<CourseActivity> courseActivityMembersInjector;

    private CourseActivityComponentImpl(CourseActivityModule courseActivityModule) {
      this.courseActivityModule = Preconditions.checkNotNull(courseActivityModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.courseActivityMembersInjector = MembersInjectors.<CourseActivity>noOp();
    }

    @Override
    public void inject(CourseActivity courseActivity) {
      courseActivityMembersInjector.injectMembers(courseActivity);
    }

    /**
     * Returns a new CourseComponentImpl on every call, so course presenters and adapters are not
     * shared between separate plus calls; MainActivityComponentImpl creates the same class.
     */
    @Override
    public CourseComponent plus(CourseModule courseModule) {
      return new CourseComponentImpl(courseModule);
    }
  }

  /**
   * Per-instance cache for the course screen: a presenter built on the shared CourseManager and
   * DaoSession and two sort adapters, all wrapped in DoubleCheck, so repeated calls on one
   * instance reuse them.
   */
  private final class CourseComponentImpl implements CourseComponent {
    private final CourseModule courseModule;

    /**
     * The two adapter providers share the type CourseSortAdapter and are told apart only by the
     * accessor that reads each one.
     */
    private Provider<CoursePresenter> providePresenterProvider;
    private Provider<CourseSortAdapter> provideSortAdapterProvider;
    private Provider<CourseSortAdapter> provideCourseAdapterProvider;
    private MembersInjector<CourseFragment> courseFragmentMembersInjector;

    private CourseComponentImpl(CourseModule courseModule) {
      this.courseModule = Preconditions.checkNotNull(courseModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached per subcomponent: every get() through one instance returns the same presenter,
      // while a new plus(CourseModule) builds a new one.
      this.providePresenterProvider = DoubleCheck.provider(CourseModule_ProvidePresenterFactory.create(courseModule, DaggerAppComponent.this.provideCourseManagerProvider, DaggerAppComponent.this.provideDaoSessionProvider));
      // Each adapter provider is cached on its own, so the two accessors return whatever the
      // module's two methods built, each fixed after its first call.
      this.provideSortAdapterProvider = DoubleCheck.provider(CourseModule_ProvideSortAdapterFactory.create(courseModule));
      this.provideCourseAdapterProvider = DoubleCheck.provider(CourseModule_ProvideCourseAdapterFactory.create(courseModule));
      // CourseFragment receives only the presenter provider; its BaseFragment superclass gets a
      // no-op.
      this.courseFragmentMembersInjector = CourseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), providePresenterProvider);
    }

    /**
     * Returns the object cached by provideCourseAdapterProvider; the first call builds it through
     * the module.
     */
    @Override
    public CourseSortAdapter provideCourseAdapter() {
      return provideCourseAdapterProvider.get();
    }

    @Override
    public CourseSortAdapter provideSortAdapter() {
      return provideSortAdapterProvider.get();
    }

    @Override
    public void inject(CourseFragment courseFragment) {
      // CourseFragment is injected only through this subcomponent, so its presenter comes from the
      // cache of whichever instance is used.
      courseFragmentMembersInjector.injectMembers(courseFragment);
    }
  }

  /**
   * MainActivity's subcomponent injects the activity with the shared DaoSession and NetManager and
   * opens the course, home and user subcomponents.
   */
  private final class MainActivityComponentImpl implements MainActivityComponent {
    private final MainActivityModule mainActivityModule;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivityComponentImpl(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.mainActivityMembersInjector = MainActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), DaggerAppComponent.this.provideDaoSessionProvider, DaggerAppComponent.this.netManagerProvider);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      // AppComponent has no inject overload for MainActivity, so it must go through this
      // subcomponent.
      mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public CourseComponent plus(CourseModule courseModule) {
      // Creates the same CourseComponentImpl as the course-activity path; it uses application
      // providers only, so the result does not depend on which parent opened it.
      return new CourseComponentImpl(courseModule);
    }

    @Override
    public HomeComponent plus(HomeModule homeModule) {
      // Each call builds a new HomeComponentImpl and with it a new cached home presenter.
      return new HomeComponentImpl(homeModule);
    }

    @Override
    public UserComponent plus(UserModule userModule) {
      // Each call builds a new UserComponentImpl, so the fragment, adapter and presenter it caches
      // start fresh.
      return new UserComponentImpl(userModule);
    }
  }

  /**
   * Home screen subcomponent: a cached presenter built from CourseManager, DaoSession and
   * HomePageManager, which HomeBaseFragment receives together with the DaoSession and NetManager.
   */
  private final class HomeComponentImpl implements HomeComponent {
    private final HomeModule homeModule;

    private Provider<HomePresenter> providePresenterProvider;
    private MembersInjector<HomeBaseFragment> homeBaseFragmentMembersInjector;

    private HomeComponentImpl(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The presenter shares the application-wide CourseManager with CourseClassifyActivity and
      // the course presenter, and is the only consumer of HomePageManager; DoubleCheck keeps it
      // for the life of this subcomponent.
      this.providePresenterProvider = DoubleCheck.provider(HomeModule_ProvidePresenterFactory.create(homeModule, DaggerAppComponent.this.provideCourseManagerProvider, DaggerAppComponent.this.provideDaoSessionProvider, DaggerAppComponent.this.provideHomeManagerProvider));
      this.homeBaseFragmentMembersInjector = HomeBaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), providePresenterProvider, DaggerAppComponent.this.provideDaoSessionProvider, DaggerAppComponent.this.netManagerProvider);
    }

    @Override
    public void inject(HomeBaseFragment homeBaseFragment) {
      // HomeBaseFragment is injected only here, with the presenter cached in this instance.
      homeBaseFragmentMembersInjector.injectMembers(homeBaseFragment);
    }
  }

  /**
   * User screen subcomponent: a cached presenter on the shared DaoSession, a cached
   * UserBaseFragment from the module, and a cached UserGridAdapter built on that fragment, plus
   * the injector for UserBaseFragment.
   */
  private final class UserComponentImpl implements UserComponent {
    private final UserModule userModule;

    private Provider<UserPresenter> providePresenterProvider;
    private Provider<UserBaseFragment> provideFragmentProvider;
    private Provider<UserGridAdapter> userGridAdapterProvider;
    private MembersInjector<UserBaseFragment> userBaseFragmentMembersInjector;

    private UserComponentImpl(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.providePresenterProvider = DoubleCheck.provider(UserModule_ProvidePresenterFactory.create(userModule, DaggerAppComponent.this.provideDaoSessionProvider));
      // The fragment provider must be assigned before the adapter provider that takes it; both are
      // cached, so the adapter is built on the single fragment this subcomponent holds.
      this.provideFragmentProvider = DoubleCheck.provider(UserModule_ProvideFragmentFactory.create(userModule));
      // The adapter's factory gets a no-op members injector, so no fields of the adapter are
      // injected after it is constructed.
      this.userGridAdapterProvider = DoubleCheck.provider(UserGridAdapter_Factory.create(MembersInjectors.<UserGridAdapter>noOp(), provideFragmentProvider));
      this.userBaseFragmentMembersInjector = UserBaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), DaggerAppComponent.this.provideDaoSessionProvider, providePresenterProvider, DaggerAppComponent.this.netManagerProvider);
    }

    /**
     * Returns the cached adapter; repeated calls on one subcomponent yield the same
     * UserGridAdapter.
     */
    @Override
    public UserGridAdapter provideAdapter() {
      return userGridAdapterProvider.get();
    }

    @Override
    public void inject(UserBaseFragment userBaseFragment) {
      // UserBaseFragment gets the DaoSession, the cached presenter and NetManager; the fragment
      // this subcomponent caches for the adapter comes from UserModule, independently of the
      // fragment passed here.
      userBaseFragmentMembersInjector.injectMembers(userBaseFragment);
    }
  }

  /**
   * Protocol screen subcomponent with the same view-then-presenter chain as the payment one: the
   * module supplies a ProtocolActivity, the presenter is built from it and the NetManager, and the
   * activity also receives the DaoSession.
   */
  private final class ProtocolComponentImpl implements ProtocolComponent {
    private final ProtocolModule protocolModule;

    private Provider<ProtocolActivity> prividePayContractViewProvider;
    private Provider<ProtocolPresenter> presenterProtocolPresenterProvider;
    private MembersInjector<ProtocolActivity> protocolActivityMembersInjector;

    private ProtocolComponentImpl(ProtocolModule protocolModule) {
      this.protocolModule = Preconditions.checkNotNull(protocolModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The view provider comes first because the presenter provider captures it; neither is
      // cached by this subcomponent.
      this.prividePayContractViewProvider = ProtocolModule_PrividePayContractViewFactory.create(protocolModule);
      this.presenterProtocolPresenterProvider = ProtocolModule_PresenterProtocolPresenterFactory.create(protocolModule, prividePayContractViewProvider, DaggerAppComponent.this.netManagerProvider);
      // ProtocolActivity's injector takes the DaoSession and NetManager before the presenter
      // provider, following its create signature.
      this.protocolActivityMembersInjector = ProtocolActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), DaggerAppComponent.this.provideDaoSessionProvider, DaggerAppComponent.this.netManagerProvider, presenterProtocolPresenterProvider);
    }

    @Override
    public void inject(ProtocolActivity protocolActivity) {
      // ProtocolActivity has no inject overload on AppComponent, so it is injected only through
      // this subcomponent.
      protocolActivityMembersInjector.injectMembers(protocolActivity);
    }
  }
}
