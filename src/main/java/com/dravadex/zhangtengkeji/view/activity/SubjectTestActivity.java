/*
 * Screen for a single test that reads a TestDetail from its launch extras, copies its category and
 * subject ids into the inherited mTikuId and mSubjectId, and then calls
 * mPresenter.checkTikuVersion(). Dependencies come from createComponent, which adds a
 * SubjectTestModule built on this activity to the application component. The presenter must be
 * injected before initView runs. onCreate sets the layout and binds the views before initView
 * reads them. Both the back button and progressOver close the screen.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.response.bean.TestDetail;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.view.activity.module.SubjectTestModule;
import com.dravadex.zhangtengkeji.view.activity.presenter.SubjectTestPresenter;

import javax.inject.Inject;

public class SubjectTestActivity extends SubjectBaseActivity{

    @BindView(R.id.toolbar_left)
    Button mBack;

    @Inject
    public SubjectTestPresenter mPresenter;

    @Inject
    NetManager mNetManager;

    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.title)
    TextView mTitle;

    TestDetail testDetail;

    /**
     * Extras key under which the launching code must put the serializable TestDetail for initView
     * to find it.
     */
    public static String KEY_DETAIL = "getTestDetail";

    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_test);
        // Binding must come after setContentView, because the views must already exist to be
        // found, and before initView, which uses mBack.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication())
                .getAppComponent()
                .plus(new SubjectTestModule(this))
                .inject(this);
    }

    private void initView(){
        // setCompoundDrawables draws the drawable at the bounds already set on it, so the icon is
        // sized here to its minimum width and height first.
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        Bundle bd = getIntent().getExtras();
        // The cast expects the extra under KEY_DETAIL to be a TestDetail; the two ids copied from
        // it must be in place before checkTikuVersion is called.
        testDetail  = (TestDetail) BundleUtil.getSerializableFormBundle(bd,KEY_DETAIL);
        mTikuId = testDetail.getCategoryId();
        mSubjectId = testDetail.getSubjectId();
        mPresenter.checkTikuVersion();
    }

    /**
     * Public so code outside the activity can close the screen when its work is done.
     */
    public void progressOver() {
        finish();
    }

}
