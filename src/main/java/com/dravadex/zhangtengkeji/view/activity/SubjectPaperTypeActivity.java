/*
 * Shows one subject's exercise screen as three tabbed fragments whose data a presenter loads, plus
 * a panel for resuming the user's last exercise. On the first resume, refreshData compares the
 * subject's local TikuDBVersion record with the server's timestamp from "tiku/checkTikuVersion".
 * If they match, fillData loads the fragments and the user's counts. If not, an ExamDialog offers
 * a zip download, which is unzipped in an UnZipTask, recorded in TikuDBVersion, and then reloaded
 * through the main-looper handler. One shared progress dialog stays up until both completion flags
 * are set, and login or logout events force a reload.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.database.bean.Subject;
import com.dravadex.zhangtengkeji.database.bean.TikuDBVersion;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.TikuDBVersionDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.CheckTikuVersionBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.util.Zip;
import com.dravadex.zhangtengkeji.util.download.AsyncTask;
import com.dravadex.zhangtengkeji.util.download.DownloadManager;
import com.dravadex.zhangtengkeji.view.activity.module.SubjectPagerModule;
import com.dravadex.zhangtengkeji.view.activity.presenter.SubjectPagerPresenter;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.bean.DisciplineBean;
import com.dravadex.zhangtengkeji.view.dialog.ExamDialog;
import com.dravadex.zhangtengkeji.view.dialog.SubjectListDialog;
import com.dravadex.zhangtengkeji.view.dialog.SubjectOptionDialog;
import com.dravadex.zhangtengkeji.view.event.LoginOutEvent;
import com.dravadex.zhangtengkeji.view.event.RegisterLoginEvent;
import com.dravadex.zhangtengkeji.view.fragment.SubjectChapterFragment;
import com.dravadex.zhangtengkeji.view.fragment.SubjectQuickFragment;
import com.dravadex.zhangtengkeji.view.fragment.SubjectSimulationFragment;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import com.dravadex.zhangtengkeji.view.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectPaperTypeActivity extends SubjectBaseActivity {

    /**
     * Tab labels are matched to pages by index, so this order must stay the same as the fragment
     * order built in initViewPager: chapter, quick, then simulation.
     */
    public static String[] mTabs = {ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getDesc(), ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc(), ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getDesc()};

    private SubjectOptionDialog mSubjectOptionDialog;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.paper_type_vp)
    ViewPager mPaperViewPager;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    @Inject
    NetManager mNetManager;

    @OnClick(R.id.toolbar_right)
    void option() {
        getSubjectOptionDialog().show();
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * The dialog is created lazily and reused; initSimulateLast pushes fresh counts into it after
     * each load.
     */
    public SubjectOptionDialog getSubjectOptionDialog() {
        if (mSubjectOptionDialog == null) {
            mSubjectOptionDialog = new SubjectOptionDialog(this);
        }
        return mSubjectOptionDialog;
    }

    /**
     * The list dialog is created once, with -1 passed to its constructor. Its dismiss listener
     * swaps the title arrow back to the down drawable, undoing the up arrow that clickTitle sets.
     */
    private SubjectListDialog getSubjectListDialog() {
        if (CheckUtil.isEmpty(subjectListDialog)) {
            subjectListDialog = new SubjectListDialog(this, -1);
            subjectListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mTitle.setCompoundDrawables(null, null, mDown, null);
                }
            });
        }
        return subjectListDialog;
    }

    @OnClick(R.id.title)
    void clickTitle() {
        getSubjectListDialog().showWithSubjectId(mSubjectId);
        mTitle.setCompoundDrawables(null, null, mUp, null);
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Set from the launching intent; when true, initView opens the subject list as soon as the
     * screen is built.
     */
    private boolean isOpenSubject = false;

    private ArrayList<Subject> mData = new ArrayList<>();

    SubjectListDialog subjectListDialog;

    /**
     * This is one of two completion flags that fillData clears. Whichever setter runs second
     * closes the shared progress dialog.
     */
    public void setIsGetDialogDataFinished(boolean isFinished) {
        isGetDialogDataFinished = isFinished;
        hideGetDataDialog();
    }

    public void setInitFragmentDataFinished(boolean isFinished) {
        isInitFragmentDataFinished = isFinished;
        hideGetDataDialog();
    }

    /**
     * Both flags must be true before the dialog is dismissed. Otherwise, fast fragment loading
     * could close it while the counts are still loading.
     */
    public void hideGetDataDialog() {

        if (isGetDialogDataFinished && isInitFragmentDataFinished) {
            Dialog dialog = getIProgressDialog();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_paper_type);
        // A missing extra leaves -1 for the ids, and that -1 is then used as-is in every query and
        // request.
        mTikuId = getIntent().getIntExtra("tikuId", -1);
        mSubjectId = getIntent().getIntExtra("subjectId", -1);
        mSubjectName = getIntent().getStringExtra("subjectName");
        isOpenSubject = getIntent().getBooleanExtra("isOpenSubject", false);
        EventBus.getDefault().register(this);
        // Views must be bound before initViewPager and initView, because both use the bound fields
        // right away.
        ButterKnife.bind(this);
        initViewPager();
        initView();
    }

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    private Drawable mUp;
    private Drawable mDown;

    public String getmSubjectName() {
        return mSubjectName;
    }

    public void setmSubjectName(String mSubjectName) {
        this.mSubjectName = mSubjectName;
    }

    private String mSubjectName;

    private void initView() {
        // setCompoundDrawables draws a drawable using its own bounds, so each icon gets its
        // intrinsic size first or it would not appear.
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        Drawable menu = getResources().getDrawable(R.mipmap.other);
        menu.setBounds(0, 0, menu.getMinimumWidth(), menu.getMinimumHeight());
        mDown = getResources().getDrawable(R.mipmap.sanjiao_dow);
        mDown.setBounds(0, 0, mDown.getMinimumWidth(), mDown.getMinimumHeight());
        mUp = getResources().getDrawable(R.mipmap.sanjiao_up);
        mUp.setBounds(0, 0, mUp.getMinimumWidth(), mUp.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        mMenu.setCompoundDrawables(null, null, menu, null);

        mTitle.setCompoundDrawables(null, null, mDown, null);
        // The padding is 3dp converted to pixels; for example, a density of 2.0 gives 6 pixels.
        mTitle.setCompoundDrawablePadding((int) (3 * getResources().getDisplayMetrics().density));
        mTitle.setText(mSubjectName);
        // mSubjectPagerPresenter is injected through createComponent, which must have run before
        // this call.
        mSubjectPagerPresenter.initSubjectData(mTikuId);
        mExamDialog = new ExamDialog(this);
        if (isOpenSubject) {
            clickTitle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A login change re-shows the content and reloads all data with force, without checking the
     * database version again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {

        shwoDBView();

        fillData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOutEvent(LoginOutEvent event) {
        shwoDBView();

        fillData(true);
    }

    protected void showRightButtonWithState(boolean isShow) {
        if (isShow) {
            // Even when shown, the menu stays hidden for a user whose settings mark them as not
            // valid. INVISIBLE keeps the toolbar layout unchanged.
            if (Setting.getInstance(this).isUnValidUser()) {
                mMenu.setVisibility(View.INVISIBLE);
            } else {
                mMenu.setVisibility(View.VISIBLE);
            }
        } else {
            mMenu.setVisibility(View.INVISIBLE);
        }
    }

    public NetManager getNetManager() {
        return mNetManager;
    }

    /**
     * Only the first resume checks the server version, because refreshData clears isFirstInit.
     * Later resumes just reload from the local database.
     */
    @Override
    protected void onResume() {
        refreshData(isFirstInit);
        super.onResume();
    }


    /**
     * Switching subjects always passes true, so every newly picked subject gets its own version
     * check and a forced reload.
     */
    public void refreshView(Subject subject) {
        reSetDB();
        setSubjectId(subject.getSubjectId());
        setmSubjectName(subject.getSubjectName());
        mTitle.setText(mSubjectName);
        refreshData(true);
    }

    /**
     * Each call resets both completion flags and shows the progress dialog. It then starts two
     * loads in parallel: the presenter's fragment data and a background task for the counts and
     * the resume panel.
     */
    private void fillData(boolean isForceRefresh) {
        isGetDialogDataFinished = false;
        isInitFragmentDataFinished = false;
        Dialog dialog = getIProgressDialog();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        mSubjectPagerPresenter.initData(mSubjectId, isForceRefresh);
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                // Only the database counting runs in doInBackground. initSimulateLast depends on
                // the disciplineBean built here, so it runs in onPostExecute, after this step.
                initDiscipline();
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                initSimulateLast();
                setIsGetDialogDataFinished(true);
            }
        }.execute();

    }

    public void setSubjectData(List<Subject> data) {
        getSubjectListDialog().setData(data);
    }

    /**
     * Set to false by the first version check, so onResume checks the server only once per
     * activity instance.
     */
    boolean isFirstInit = true;

    public void refreshData(boolean isCheckVersion) {
        // Only the first matching row is used; with no row, tv stays null and the server result
        // decides everything.
        List<TikuDBVersion> tvList = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
        TikuDBVersion tv = null;
        if (CheckUtil.isNotEmpty(tvList)) {
            tv = tvList.get(0);
        }
        boolean isForceRefresh = isCheckVersion;
        // tv is assigned twice, so it is not effectively final; the anonymous subscriber below
        // needs this separate copy.
        TikuDBVersion tvCopy = tv;
        if (isCheckVersion) {
            isFirstInit = false;
            Dialog dialog = getIProgressDialog();
            if (!dialog.isShowing()) {
                dialog.show();
            }
            JsonObject params = BasicBean.newInstance(mCtx);
            params.addProperty("token", Setting.getInstance(mCtx).getToken());
            params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
            params.addProperty("subjectId", mSubjectId);
            // With REQUEST_FAILED_READ_CACHE, OkGo falls back to a cached response when the
            // request fails.
            mNetManager.getApiData("tiku/checkTikuVersion", params, CacheMode.REQUEST_FAILED_READ_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {

                @Override
                protected void onHandleSuccess(Response<String> stringResponse) {
                    YunduoApiResult<CheckTikuVersionBean> tikuVersionResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<CheckTikuVersionBean>>() {
                    });

                    try {
                        CheckTikuVersionBean cvb = tikuVersionResponse.getData();
                        long timestamp = cvb.getTimestamp();
                        // With no local record, the local timestamp stays 0 and file stays null.
                        // Any nonzero server timestamp then leads to the update offer.
                        long loacalTimestamp = 0;
                        File file = null;
                        if (CheckUtil.isNotEmpty(tvCopy)) {
                            loacalTimestamp = tvCopy.getCreateTime();
                            file = new File(tvCopy.getPath());
                        }
                        shwoDBView();
                        // The local database counts as current when the timestamps match and the
                        // recorded file still exists, or when no file was recorded. For example,
                        // local 1000 with server 1000 and the file present loads at once. Local
                        // 1000 with server 1200 offers the update dialog.
                        if ((loacalTimestamp == timestamp) && (!CheckUtil.isNotEmpty(file) || file.exists())) {
                            mDaoSession.getTikuDBVersionDao().update(tvCopy);
                            fillData(isForceRefresh);
                        } else {
                            showUpdateDialog(cvb);
                        }
                    } catch (Exception e) {
                        hideDBView();
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {

                    // Without a local record there is nothing to show offline, so the empty hint
                    // appears. Otherwise the screen falls back to the existing local database.
                    if (CheckUtil.isEmpty(tvCopy)) {
                        hideDBView();
                    } else {
                        fillData(isForceRefresh);
                    }
                }
            });
        } else {
            fillData(isForceRefresh);
        }
    }

    private void shwoDBView() {
        showRightButtonWithState(true);
        emptyView.setVisibility(View.GONE);
        li_content.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the resume panel, the menu and the content together, so nothing tied to the subject
     * stays usable.
     */
    private void hideDBView() {
        li_unfinish.setVisibility(View.GONE);
        showRightButtonWithState(false);
        showEmptyHintView();
        li_content.setVisibility(View.GONE);
    }

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.li_content)
    View li_content;


    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("无效的科目."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    @Inject
    public SubjectPagerPresenter mSubjectPagerPresenter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private void initViewPager() {
        SubjectChapterFragment mSubjectChapterFragment = SubjectChapterFragment.getInstance(this);
        SubjectQuickFragment mSubjectQuickFragment = SubjectQuickFragment.getInstance(this);
        SubjectSimulationFragment mSubjectSimulationFragment = SubjectSimulationFragment.getInstance(this);
        mFragments.add(mSubjectChapterFragment);
        mFragments.add(mSubjectQuickFragment);
        mFragments.add(mSubjectSimulationFragment);
        // Keeping every page offscreen-alive keeps all three fragments in memory, so the presenter
        // can push data to any tab.
        mPaperViewPager.setOffscreenPageLimit(mFragments.size());
        mPaperViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        slidingtablayout.setViewPager(mPaperViewPager, mTabs);
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The presenter gets the same three instances that the pager shows, in the same order as
        // the tabs.
        mSubjectPagerPresenter.setFragment(mSubjectChapterFragment, mSubjectQuickFragment, mSubjectSimulationFragment);
    }

    @Override
    protected void createComponent() {
        // The Dagger subcomponent built from SubjectPagerModule fills mDaoSession, mNetManager and
        // mSubjectPagerPresenter.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().plus(new SubjectPagerModule(this)).inject(this);

    }

    public SubjectPagerPresenter getPresenter() {
        return mSubjectPagerPresenter;
    }

    @BindView(R.id.simulate_last_time)
    TextView simulate_last_time;
    @BindView(R.id.simulate_last_type)
    TextView simulate_last_type;
    @BindView(R.id.simulate_last_name)
    TextView simulate_last_name;
    @BindView(R.id.li_unfinish)
    LinearLayout li_unfinish;

    /**
     * Built in initSimulateLast and read only when the continue button is clicked, so a click
     * always opens the most recently loaded exercise.
     */
    Intent nextIntent;

    /**
     * Written during the background step of fillData and read in its onPostExecute step.
     */
    DisciplineBean disciplineBean;


    /**
     * Each count is queried from both DAO sessions for the current user id, narrowed to int, and
     * the current subject.
     */
    private void initDiscipline() {

        disciplineBean = new DisciplineBean();

        disciplineBean.setStudyNum(SqlUtil.userExerciseNum(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId));

        disciplineBean.setWrongNum(SqlUtil.topicWrongNum(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId));

        disciplineBean.setCllectNum(SqlUtil.topicCollectNum(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId));

    }

    private void initSimulateLast() {
        getSubjectOptionDialog().setNewData(disciplineBean);

        // With no last exercise, the resume panel is hidden and no intent is built.
        TikuUserExerciseNet te = SqlUtil.getLastUserExercise(getDaoSession(), getYunduoSubjectDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId);

        if (CheckUtil.isNotEmpty(te)) {

            li_unfinish.setVisibility(View.VISIBLE);

            String starttime = DateUtil.getString(new Date(te.getStartTime()));
            TextViewUtils.setText(simulate_last_time, (starttime));
            {
                ExerciseTypeEnum ee = ExerciseTypeEnum.getTypeEnumByName(te.getExerciseType());

                String typeName = ee.getDesc();

                String teName = (te.getExerciseName());

                nextIntent = new Intent(SubjectPaperTypeActivity.this, TopicActivity.class);
                int mode = 0;
                int chaptermode;
                int batchid;
                int exerciseid;
                // CHAPTERMODE comes from the exercise type: EXERCISE_TYPE_15 gives 1, and other
                // types not listed give 2. EXERCISE_TYPE_CHAPTER gives 4 when topic mode is 1,
                // otherwise 0. For example, a chapter exercise with topic mode 1 opens
                // TopicActivity with CHAPTERMODE 4.
                if (ee == ExerciseTypeEnum.EXERCISE_TYPE_15) {
                    chaptermode = 1;
                } else if (ee == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER) {
                    if (CheckUtil.isNotEmpty(te.getTopicMode()) && te.getTopicMode() == 1) {
                        chaptermode = 4;
                    } else {
                        chaptermode = 0;
                    }
                } else {
                    chaptermode = 2;
                }
                String toptitle = teName;

                // local exercises are addressed by row id, network ones by remote id
                int isNet = te.getIsNet();
                if (isNet == 0) {
                    batchid = te.getExerciseId();
                    exerciseid = (int) (long) te.getId();
                } else {
                    batchid = te.getExerciseId();
                    exerciseid = te.getRemoteId();
                }

                // MODE is always 0 here, and BATCHID_ORG carries the isNet flag so TopicActivity
                // can read KEY_EXERCISEID the same way it was chosen above.
                nextIntent.putExtra("MODE", mode);
                nextIntent.putExtra("CHAPTERMODE", chaptermode);
                nextIntent.putExtra("BATCHID", batchid);
                nextIntent.putExtra("KEY_EXERCISEID", exerciseid);
                nextIntent.putExtra("BATCHID_ORG", isNet);
                nextIntent.putExtra("key_title_name", toptitle);
                nextIntent.putExtra("key_subjectId", getSubjectId());
                nextIntent.putExtra("key_tikuId", getTikuId());

                TextViewUtils.setText(simulate_last_type, typeName);
                // For EXERCISE_TYPE_15 the name line is left blank, and only the type label is
                // shown.
                if (ee == ExerciseTypeEnum.EXERCISE_TYPE_15) {
                    TextViewUtils.setText(simulate_last_name, "");
                } else {
                    TextViewUtils.setText(simulate_last_name, toptitle);
                }

            }

            // The listener is set again on each load, replacing the previous one.
            findViewById(R.id.bt_continue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubjectPaperTypeActivity.this.startActivity(nextIntent);
                }
            });
        } else {
            li_unfinish.setVisibility(View.GONE);
        }
    }

    private ExamDialog mExamDialog;

    private DownloadManager mDownloadManager;

    private UnZipTask mTask;

    /**
     * The offer reuses the single ExamDialog, so every click handler is re-attached each time with
     * the new cvb.
     */
    public void showUpdateDialog(CheckTikuVersionBean cvb) {

        if (mExamDialog != null) {
            mExamDialog.setGreenTitle("发现新版本!").
                    setContent("题库有新版本,是否更新").
                    setLeft("取消").
                    setLeftClick(new ExamDialog.LeftClick() {
                        @Override
                        public void clickLeft(ExamDialog examDialog) {
                            // Cancelling closes both dialogs and hides the content, so the
                            // outdated database is not used.
                            Dialog dialog = getIProgressDialog();
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            examDialog.dismiss();
                            hideDBView();
                        }
                    })
                    .setRight("更新")
                    .setRightClick(new ExamDialog.RightClick() {
                        @Override
                        public void clickRight(ExamDialog examDialog) {
                            // Hiding the buttons during download blocks a second download from
                            // starting. They come back only on error, through dialogShowButton.
                            examDialog.showButton(false);
                            refreshDialog(0, "下载中!", "题库正在下载中...");
                            downLoadData(cvb);
                        }
                    });

            // The buttons were hidden by the last download; the offer for another subject needs them.
            mExamDialog.showButton(true);
            // Turning off cancel and clearing the background click leave the two buttons as the
            // only way out.
            mExamDialog.setCancelable(false);
            mExamDialog.clearBgClick();
            if (!mExamDialog.isShowing()) {
                mExamDialog.show();
            }
        }
    }

    /**
     * Updates after the dialog has been dismissed are ignored, so late progress callbacks cannot
     * reopen or change it.
     */
    public void refreshDialog(int progress, String title, String content) {
        if (mExamDialog != null && mExamDialog.isShowing()) {
            mExamDialog.setGreenTitle(title).
                    setContent(content).setProgress(progress);
        }
    }

    /**
     * The reload only happens if the dialog is still showing, so one completion reloads at most
     * once.
     */
    public void progressOver() {
        if (mExamDialog != null && mExamDialog.isShowing()) {
            mExamDialog.dismiss();
            fillData(true);
        }
    }

    public void dialogShowButton(boolean showButton) {
        if (mExamDialog != null && mExamDialog.isShowing()) {
            mExamDialog.showButton(showButton);
        }
    }

    public void downLoadData(CheckTikuVersionBean cvb) {
        // The zip is saved in the device file directory, with a null file name passed to
        // FileCallback.
        mNetManager.downLoadFile(cvb.getUrl(), new FileCallback(DeviceInfoManager.getInstance(mCtx).getFilePath(), null) {

            @Override
            public void onError(Response<File> response) {
                // The buttons come back on failure, and the right button starts downLoadData again
                // with the same cvb, which gives a retry.
                refreshDialog(0, "下载失败!", "题库下载失败,是否重试");
                dialogShowButton(true);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                // Progress jumps to 50 for the unzip stage, even though the download itself
                // reached 100.
                refreshDialog(50, "解压中!", "题库正在解压中...");
                mTask = new UnZipTask();
                // Storing the local path in cvb is how unZip finds the archive.
                cvb.setLocalPath(file.getAbsolutePath());
                mTask.execute(cvb);
            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1 and is truncated to a percentage; for example, 0.376
                // shows as 37.
                int per = (int) (progress.fraction * 100);
                refreshDialog(per, "下载中!", "题库正在下载中...");
                Logger.t(TAG).d(progress.currentSize + "---->" + progress.totalSize + ";" + progress.filePath);
            }
        });
    }
    /**
     * Both flags start false and are reset by each fillData; hideGetDataDialog needs both to be
     * true.
     */
    boolean isGetDialogDataFinished = false;
    boolean isInitFragmentDataFinished = false;

    /**
     * Extracts the zip next to itself and expects a database named by subject, such as
     * subject12.db for subject 12. It then points the subject's TikuDBVersion row at that file
     * with the server timestamp, updating an existing row or inserting a new one. It returns the
     * extraction directory with a trailing slash, or an empty string if an IOException occurs.
     */
    private String unZip(CheckTikuVersionBean cvb) {
        String s = "";
        try {
            File dbZipFile = new File(cvb.getLocalPath());
            String dbName = "subject" + mSubjectId + ".db";
            String dbPath = dbZipFile.getParentFile().getAbsolutePath() + "/" + dbName;
            Zip.upZipFile(dbZipFile, dbZipFile.getParentFile().getAbsolutePath() + "/");

            List<TikuDBVersion> tvList = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
            if (CheckUtil.isNotEmpty(tvList)) {
                TikuDBVersion tv = tvList.get(0);
                tv.setPath(dbPath);
                tv.setCreateTime(cvb.getTimestamp());
                mDaoSession.getTikuDBVersionDao().update(tv);
            } else {
                TikuDBVersion tv = new TikuDBVersion();
                tv.setPath(dbPath);
                tv.setSubjectId(mSubjectId);
                tv.setCreateTime(cvb.getTimestamp());
                mDaoSession.getTikuDBVersionDao().insertOrReplace(tv);
            }
            s = dbZipFile.getParentFile().getAbsolutePath() + "/";

        } catch (IOException e) {

        }
        return s;
    }

    private class UnZipTask extends AsyncTask<CheckTikuVersionBean, Integer, Integer> {

        @Override
        protected Integer doInBackground(CheckTikuVersionBean... params) {
            unZip(params[0]);
            // Completion is sent as message 100 to the main-looper handler, so progressOver and
            // the reload touch views only on the UI thread.
            mProgressHandler.sendMessage(mProgressHandler.obtainMessage(100));
            return 0;
        }
    }

    // message 100 marks the end of unzipping; other values are progress percentages
    private Handler mProgressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                progressOver();
            } else {
                refreshDialog(msg.what, "解析中!", "题库正在解析中...");
            }
        }
    };
}
