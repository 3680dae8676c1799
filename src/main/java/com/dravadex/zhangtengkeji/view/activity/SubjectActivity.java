/*
 * Lists question banks (tiku) fetched from the server: either all banks, or only the user's own,
 * chosen by an int extra under KEY_TYPE. onCreate starts SubjectService, then initView sets up the
 * list and calls initData, which posts tiku/queryTikuList through the injected NetManager. A
 * successful reply goes to fillData. It stamps each Subject with its bank id, stores the subjects
 * through SqlUtil into the injected DaoSession, and hands the banks to SubjectAdapter.
 * Pull-to-refresh repeats the request, and checkVerison gates entry to a subject on its bank's
 * allowUse flag before opening SubjectPaperTypeActivity.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.Subject;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.bean.TikuBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.service.SubjectService;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.view.adapter.SubjectAdapter;
import com.dravadex.zhangtengkeji.view.dialog.ExamDialog;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubjectActivity extends BaseActivity {

    /**
     * Intent extra key: the activity reads an int under it, while onCreate reuses the same key to
     * pass a String command to SubjectService.
     */
    public static final String KEY_TYPE = "key_type";
    /**
     * enterType value for the user's own banks. Any value other than KEY_SUBJECTS acts the same,
     * since isSubjects only tests for KEY_SUBJECTS.
     */
    public static final int KEY_SUBJECT_MY = 1000;
    public static final int KEY_SUBJECTS = 1001;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mBack;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;

    /**
     * Both fields are set by SubjectActivity_MembersInjector through createComponent, and initData
     * needs mNetManager to be set before it runs.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    private SubjectAdapter mSubjectAdapter;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;

    /**
     * Overwritten in initView from the intent extras.
     */
    int enterType = KEY_SUBJECTS; //默认是题库

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        ButterKnife.bind(this);
        // Starts the sync service on every creation, separately from the list request that
        // initView triggers.
        Intent intent = new Intent(this, SubjectService.class);
        intent.putExtra(KEY_TYPE, "sync_Wrong_collect");
        startService(intent);
        initView();
    }

    /**
     * Calls super first, then injects this activity's own fields through the application
     * component.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        // Falls back to KEY_SUBJECTS when the extra is missing. For example, an extra of 1000
        // gives the my_tiku title and sends exed=true in getTikuList.
        enterType = BundleUtil.getIntFormBundle(getIntent().getExtras(), KEY_TYPE, KEY_SUBJECTS);

        if (isSubjects()) {
            mTitle.setText(R.string.tiku);
        } else {
            mTitle.setText(R.string.my_tiku);
        }
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
        // minimum width and height.
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        mSubjectAdapter = new SubjectAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mSubjectAdapter);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter supplies the paint, visibility and margin of each divider, so it must exist
        // before the decoration is built.
        recyclerview.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .paintProvider(mSubjectAdapter).visibilityProvider(mSubjectAdapter)
                        .marginProvider(mSubjectAdapter).build());

        // Only pull-to-refresh is enabled, and each refresh reloads the whole list.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        initData();
    }

    public void refreshComplete(){
        swipeToLoadLayout.setRefreshing(false);
    }

    public boolean isSubjects() {
        return enterType == KEY_SUBJECTS;
    }

    public void initData() {
        getTikuList();
    }

    /**
     * Stores and shows the banks from a successful reply. Each subject gets its bank's id before
     * SqlUtil.insertSubjectData runs for that bank, so stored rows link back to their bank. A bank
     * with no subjects is shown but nothing is stored for it. A null or empty list hides the
     * RecyclerView and shows the empty image without calling setData.
     */
    private void fillData(List<TikuBean> list) {
        if (CheckUtil.isNotEmpty(list)) {
            for (TikuBean tb : list) {
                ArrayList<Subject> subjectArrayList = tb.getSubject();
                if (CheckUtil.isNotEmpty(subjectArrayList)) {
                    for (Subject sj : subjectArrayList) {
                        sj.setTikuId(tb.getTikuId());
                    }
                    SqlUtil.insertSubjectData(mDaoSession, tb.getTikuId(), subjectArrayList);
                }
            }
            recyclerview.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            mSubjectAdapter.setData(list);
        } else {
            recyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void getTikuList() {
        // Request body: the BasicBean fields plus token and userId from Setting. exed is true when
        // listing the user's own banks and false for all banks.
        JsonObject params = BasicBean.newInstanceIncludeMore(getContext());
        params.addProperty("token", Setting.getInstance(mCtx).getToken());
        params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        params.addProperty("exed", !isSubjects());

        mNetManager.<String>getApiData("tiku/queryTikuList", params)
        .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // The anonymous TypeToken keeps the generic type, so the data list is
                        // parsed as TikuBean objects.
                        YunduoApiListResult<TikuBean> tikuResponse = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<TikuBean>>() {
                                });
                        // Only flag 0 updates the list. Any other flag leaves the screen
                        // unchanged.
                        if (tikuResponse.getFlag() == 0) {
                            fillData(tikuResponse.getData());
                        }
                    }

                    @Override
                    protected void onHandleComplete() {
                        // Stops the pull-to-refresh spinner, then runs the base subscriber's
                        // completion handling.
                        refreshComplete();
                        super.onHandleComplete();
                    }
                });
    }
    /**
     * An allowUse of 0 shows a single-button dialog whose button only dismisses it. Any other
     * value opens the subject.
     */
    public void checkVerison(final TikuBean tb, final Subject subject) {
        if (tb.getAllowUse() == 0) { //假如没有做题权限
            new ExamDialog(SubjectActivity.this)
                    .setContent("您没有做题权限")
                    .setSingleButton()
                    .setButtonClick(
                            new ExamDialog.ButtonClick() {
                                @Override
                                public void confirm(ExamDialog examDialog) {
                                    examDialog.dismiss();
                                }
                            }).show();
        } else {
            turnToTopic(subject, tb);
        }
    }

    /**
     * Opens the paper-type screen with the subject id, subject name and bank id. The bank id is
     * cast to int, so a reader of KEY_TIKUID must use getIntExtra.
     */
    public void turnToTopic(Subject subject, TikuBean tb) {
        Intent intent = new Intent(SubjectActivity.this, SubjectPaperTypeActivity.class);
        intent.putExtra(SubjectBaseActivity.KEY_SUBJECTID, subject.getSubjectId());
        intent.putExtra("subjectName", subject.getSubjectName());
        intent.putExtra(SubjectBaseActivity.KEY_TIKUID, (int) tb.getTikuId());
        startActivity(intent);
    }
}
