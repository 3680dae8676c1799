/*
 * Shows the outcome of an exam or exercise run. initView reads the run's identifiers, score and
 * answer-card JSON from the launching Intent, lists the answer cards in a RecyclerView, and shows
 * the score only in chapter mode 2. The analysis button reopens TopicActivity in mode 1 with the
 * same identifiers. For a user flagged as not valid, it instead shows a dialog whose countdown is
 * driven by handler messages and then opens LoginActivity. initView creates mUpdateDialog, so it
 * must run before any click or handler message uses the dialog.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.WeakReferenceHandler;
import com.dravadex.zhangtengkeji.view.activity.login.ControlActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.adapter.ExamResultAdapter;
import com.dravadex.zhangtengkeji.view.bean.AnswerCardBean;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ExamResultActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.result_grade_tv)
    TextView mResultGradeTv;
    @BindView(R.id.result_recycler_view)
    RecyclerView mResultView;

    /**
     * Holds the "BATCHID_ORG" extra and is passed back to TopicActivity under the same key.
     */
    private int isNet = 0;
    private int mMode = 0;
    private int mChapterMode = 0;
    private int batchid = 0;
    private int exerciseid = 0;

    public static final int MSG_REFRESH_TIME = 100;
    private ConfirmDialog mUpdateDialog;
    String title = "";
    double score=0.0;
    /**
     * Seconds left in the login countdown. It is set to 4 on click and decremented before the
     * first display, so the dialog shows 3, 2 and then 1.
     */
    private int remainTime=0;
    public static final String KEY_SCORE="KEY_SCORE";
    public int mTikuId;
    public int mSubjectId;
    /**
     * Because it is a TreeMap, iterating it yields keys in natural String order, which fixes the
     * row order of keyList and of the adapter.
     */
    TreeMap<String,AnswerCardBean> dataMap;
    List<String> keyList= new ArrayList<>();
    @OnClick({R.id.toolbar_left, R.id.result_analysis_btn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.result_analysis_btn:
                // Users who are not valid get the login countdown instead of the analysis. The
                // isShowing check keeps repeated taps from restarting a countdown that is already
                // running.
                if (Setting.getInstance(mCtx).isUnValidUser()) {
                    if (!mUpdateDialog.isShowing()) {
                        remainTime = 4;
                        mUpdateDialog.show();
                        // Pending ticks are removed before a fresh one is sent, so only one
                        // countdown chain runs at a time.
                        handler.removeMessages(MSG_REFRESH_TIME);
                        handler.sendEmptyMessage(MSG_REFRESH_TIME);
                    }
                }else {
                    Intent nextIntent = new Intent(this, TopicActivity.class);
                    nextIntent.putExtra("MODE", 1);
                    nextIntent.putExtra("CHAPTERMODE", mChapterMode);
                    nextIntent.putExtra("BATCHID",batchid);
                    nextIntent.putExtra("KEY_EXERCISEID",exerciseid);
                    nextIntent.putExtra("BATCHID_ORG",isNet);
                    nextIntent.putExtra("key_title_name",title);
                    nextIntent.putExtra("key_subjectId",mSubjectId);
                    nextIntent.putExtra("key_tikuId",mTikuId);
                    startActivity(nextIntent);
                    // The result screen is closed after launching the analysis, so going back from
                    // TopicActivity does not return here.
                    finish();
                }
                break;
        }
    }

    WeakReferenceHandler<ExamResultActivity> handler = new WeakReferenceHandler<ExamResultActivity>(this) {
        @Override
        protected void handleMessage(Message msg, ExamResultActivity ref) {
            switch (msg.what) {
                case MSG_REFRESH_TIME:
                    // If the dialog was dismissed, the chain stops here because no further message
                    // is posted.
                    if (!mUpdateDialog.isShowing()) {
                        break;
                    }
                    // Starting from 4, successive ticks one second apart show 3, 2 and 1. The tick
                    // that brings the count to 0 calls toLoginPage.
                    remainTime--;
                    if(remainTime>=1){
                        mUpdateDialog.setText("提示","注册/登录后可查看解析，"+remainTime+"秒后跳转");
                        handler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
                    }else{
                        toLoginPage();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The dialog's only button skips the rest of the countdown and goes straight to login.
     */
    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toLoginPage();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
        ButterKnife.bind(this);

        initToolBar();
        initView();
    }

    public void initToolBar() {
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        Drawable menu = getResources().getDrawable(R.mipmap.round_dot);
        menu.setBounds(0, 0, menu.getMinimumWidth(), menu.getMinimumHeight());
        //注意    这两个是相对于该按钮的位置
        mBack.setCompoundDrawables(back, null, null, null);
        mMenu.setCompoundDrawables(null, null, menu, null);
        // Three density-independent pixels are converted to pixels with the screen density; for
        // example, at density 3.0 the padding is 9 px.
        mTitle.setCompoundDrawablePadding((int) (3 * getResources().getDisplayMetrics().density));
        mMenu.setVisibility(View.GONE);
    }

    public void initView() {
        Bundle bd = getIntent().getExtras();
        title = BundleUtil.getStringFormBundle(bd, "key_title_name");
        mMode = BundleUtil.getIntFormBundle(bd, "MODE", 0);
        isNet = BundleUtil.getIntFormBundle(bd, "BATCHID_ORG", 0);
        batchid = BundleUtil.getIntFormBundle(bd, "BATCHID");
        exerciseid=BundleUtil.getIntFormBundle(bd, "KEY_EXERCISEID");
        score = BundleUtil.getDoubleFormBundle(bd,KEY_SCORE);
        mChapterMode = BundleUtil.getIntFormBundle(bd, "CHAPTERMODE", 0);
        mSubjectId = BundleUtil.getIntFormBundle(bd, "key_subjectId");
        mTikuId = BundleUtil.getIntFormBundle(bd, "key_tikuId");
        mUpdateDialog = new ConfirmDialog(this);
        mUpdateDialog.setOnlyOnclick(updateListener);
        // "key_data" carries the answer card as JSON. The TypeToken keeps the generic type, so
        // Gson builds a TreeMap whose values are AnswerCardBean.
        String dateContent = bd.getString("key_data");
        Gson gson2 = JsonUtil.getGson();
        Type type = new TypeToken<TreeMap<String,AnswerCardBean>>(){}.getType();
        dataMap = gson2.fromJson(dateContent, type);
        // keyList is cleared so a repeat call does not duplicate keys. The adapter gets both
        // keyList and dataMap, with the keys giving the row order.
        keyList.clear();
        for(String key:dataMap.keySet()){
            keyList.add(key);
        }
        mTitle.setText(title);
        // Only chapter mode 2 shows the score, which is drawn in red through an HTML font tag.
        if(mChapterMode==2){
            mResultGradeTv.setVisibility(View.VISIBLE);
            mResultGradeTv.setText(Html.fromHtml("您这次考试的成绩是<font color='red'>" + score + "</font>分"));
        }else{
            mResultGradeTv.setVisibility(View.GONE);
        }
        mResultView.setLayoutManager(new LinearLayoutManager(this));
        mResultView.setAdapter(new ExamResultAdapter(this,keyList,dataMap));
    }
    private void toLoginPage() {
        // Any pending tick is stopped before leaving, so the countdown cannot call this method a
        // second time. This activity itself stays open.
        handler.removeMessages(MSG_REFRESH_TIME);
        mUpdateDialog.dismiss();
        Intent nextIntent = new Intent(mCtx, LoginActivity.class);
        nextIntent.putExtra("key_login_type", ControlActivity.LOGIN_TYPE_NOLOGIN_EXAMRESULT);
        startActivity(nextIntent);
    }

    @Override
    protected void onDestroy() {
        // Pending countdown messages are removed so that no delayed tick runs after the activity
        // is destroyed.
        handler.removeMessages(MSG_REFRESH_TIME);
        super.onDestroy();
    }
}
