/*
 * Runs a swipeable question session. It reads the mode, chapter mode, batch id and exercise id
 * from the launching Intent, and may first copy the user's earlier answers from the server into
 * the local database. It then builds one TopicFragment per topic inside a ViewPager. Mode 0 is a
 * timed exam with a timer, markers, pause and submission; modes 1, 2 and 3 differ in where topic
 * ids come from and in what the menu toggles. Page changes, submission and destruction all go
 * through toGetTopicAnswer, which asks the current fragment to store its answer and blocks users
 * that Setting reports as unvalid once they reach nologinTopicNum answers. handExam writes totals
 * and wrong topics to the database and opens ExamResultActivity, while two WeakReferenceHandlers
 * drive the one-second countdowns and the delayed page restore.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.TikuPaper;
import com.dravadex.zhangtengkeji.database.bean.TikuTopic;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchTopicNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserWrong;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.TikuTopicDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.util.WeakReferenceHandler;
import com.dravadex.zhangtengkeji.view.activity.login.ControlActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.bean.AnswerCardBean;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;
import com.dravadex.zhangtengkeji.view.dialog.ExamDialog;
import com.dravadex.zhangtengkeji.view.dialog.TopicDialog;
import com.dravadex.zhangtengkeji.view.event.AutoSubmitTopicEvent;
import com.dravadex.zhangtengkeji.view.fragment.TopicFragment;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.TopicType;
import com.dravadex.zhangtengkeji.view.widget.MyChronometer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on SubjectBaseActivity for mCtx, mSubjectId, mTikuId, getSubjectId, getTikuId and
 * getYunduoSubjectDaoSession, which are used here but not declared. User records go through
 * getDaoSession, while topic and paper content is read through getYunduoSubjectDaoSession.
 */
public class TopicActivity extends SubjectBaseActivity {

    /**
     * Intent extra keys. They are read in initData and also reused in handExam to forward the same
     * values to ExamResultActivity. Callers must use these constants, because the stored string of
     * a key can differ from its constant name.
     */
    public static final String KEY_BATCHID_ISNET = "BATCHID_ORG";
    public static final String KEY_MODE = "MODE";
    public static final String KEY_CHAPTERMODE = "CHAPTERMODE";
    public static final String KEY_BATCHID = "BATCHID";
    public static final String KEY_EXERCISEID = "KEY_EXERCISEID";
    public static final String KEY_TITLE_NAME = "key_title_name";//string
    public static final String KEY_SUBJECT_ID = "key_subjectId";
    public static final String KEY_TIKU_ID = "key_tikuId";
    /**
     * Message code on mAutoHandler for one tick of the auto-submit countdown. It is reposted every
     * MSG_UPDATE_TIME_SPACE milliseconds, which is 1000.
     */
    private static final int MSG_UPDATE_TIME = 10000;
    private static final int MSG_UPDATE_TIME_SPACE = 1000;
    /**
     * Handled by mAutoHandler. The login countdown posts the literal 100 to the separate handler,
     * so the two messages never meet.
     */
    private static final int MSG_SUBMIT = 100;
    /**
     * Starting value, in seconds, of the auto-submit countdown shown in mAutoSubmitDialog.
     */
    private static final int AUTO_SUBMIT_TIME = 5;//自动交卷时间
    /**
     * Posted to handler 500 ms after a page change was refused, so the pager can be moved back to
     * mProgressCountCopy.
     */
    private static final int MSG_CHANGE_PAGE_VALIDE = 1002;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.topic_view_pager)
    com.dravadex.zhangtengkeji.view.widget.ViewPager mTopicViewPager;
    @BindView(R.id.topic_progress_text)
    TextView mProgressText;
    @BindView(R.id.topic_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.exam_timer)
    MyChronometer mExamTimer;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    /**
     * Created lazily by createnSubmitExamDialog and then reused, so repeated timer expiries show
     * the same dialog instance.
     */
    ExamDialog mAutoSubmitDialog;
    @BindView(R.id.li_content)
    View li_content;
    @BindView(R.id.last_topic)
    TextView last_topic;
    @BindView(R.id.topic_answer_card)
    TextView topic_answer_card;
    @BindView(R.id.next_topic)
    TextView next_topic;
    @BindView(R.id.hand_exam)
    TextView hand_exam;
    @BindView(R.id.li_time)
    View li_time;
    /**
     * Number of answers an unvalid user may store. It keeps 10 unless initData can read the first
     * row of the topic config table.
     */
    int nologinTopicNum = 10;
    String title = "";
    /**
     * Replaced by TopicDialog's changeTextSize callback, which also pushes the new size to every
     * fragment.
     */
    int webTextSize = TopicDialog.TEXTSIZE_MIDDLE;
    @Inject
    NetManager mNetManager;
    /**
     * Ids collected in fillData. Its size is the total reported by createnIquireExamDialog, and it
     * can be larger than tikuTopicList when some ids have no topic row.
     */
    List<Integer> topicIDList = new ArrayList<>();
    int currentSubmitTime = AUTO_SUBMIT_TIME;
    //自动交卷handle
    WeakReferenceHandler mAutoHandler = new WeakReferenceHandler<TopicActivity>(TopicActivity.this) {
        @Override
        protected void handleMessage(Message msg, TopicActivity activity) {
            switch (msg.what) {
                case MSG_SUBMIT:
                    createnIquireExamDialog();
                    break;
                case MSG_UPDATE_TIME:
                    currentSubmitTime--;
                    if (currentSubmitTime < 0) {
                        mAutoHandler.removeMessages(MSG_UPDATE_TIME);
                        autoSumbmit();
                    } else {
                        refreshSubmitExamDialog();
                        mAutoHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, MSG_UPDATE_TIME_SPACE);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private BasePagerAdapter mTopicAdapter;
    /**
     * 0 is the timed exam. 1 also reads batch topics, 2 reads the user's wrong list and 3 reads
     * the user's collected list, as selected in fillData and getNetData.
     */
    private int mMode = 0;
    /**
     * Chapter modes 0, 1 and 4 treat batchid as a batch of user topics; 2 treats batchid as a
     * paper id and makes the exam a countdown.
     */
    private int mChapterMode = 0;
    private int batchid = 0;
    private int exerciseid = 0;
    /**
     * 1 when the records came from the server. It is passed to every SqlUtil call that reads or
     * writes user exercise data.
     */
    private int isNet = 0;
    /**
     * Topics in sorted order. Fragment i in mTopicAdapter is built from element i, and
     * getTopicTreeMap and handExam rely on that index match.
     */
    List<TikuTopic> tikuTopicList = new ArrayList<>();
    private String[] mResult;
    /**
     * Index of the page on screen. onPageSelected updates it only after saving, so during the save
     * it still holds the page being left.
     */
    private int mProgressCount = 0;
    /**
     * -1 means no page restore is pending. Otherwise it holds the index the pager must return to
     * when MSG_CHANGE_PAGE_VALIDE arrives.
     */
    private int mProgressCountCopy = -1;
    private int mTotalCount = 0;
    private TopicDialog mTopicDialog;
    private ConfirmDialog mUpdateDialog;
    /**
     * Seconds left on the login prompt. toGetTopicAnswer sets it to 4 and posts message 100 at
     * once, so the dialog reads 3, 2 and 1 a second apart before toLoginPage runs when the value
     * reaches 0.
     */
    private int remainTime = 0;
    WeakReferenceHandler<TopicActivity> handler = new WeakReferenceHandler<TopicActivity>(TopicActivity.this) {
        @Override
        protected void handleMessage(android.os.Message msg, TopicActivity topicActivity) {
            switch (msg.what) {
                // Decrements before testing, so the text shown is always one less than the value
                // that was set.
                case 100:
                    remainTime--;
                    if (remainTime >= 1) {
                        mUpdateDialog.setText("提示", "注册/登录后可继续做题，" + remainTime + "秒后跳转");
                        handler.sendEmptyMessageDelayed(100, 1000);
                    } else {
                        toLoginPage();
                    }
                    break;
                case MSG_CHANGE_PAGE_VALIDE:
                    // The guard skips a restore whose target was already consumed or never set.
                    if (mProgressCountCopy >= 0) {
                        scrollViewpager(mProgressCountCopy);
                        mProgressCountCopy = -1;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Button of mUpdateDialog. It skips the remaining countdown and opens the login page at once.
     */
    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toLoginPage();
        }
    };
    TikuUserExerciseNet tikuUserExerciseNet;
    private ViewPager.OnPageChangeListener mViewPagerScroolled = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // mProgressCount still names the previous page here, so the answer saved (or refused)
            // is the one for the page being left.
            boolean isBackPrePage = toGetTopicAnswer(false);
            if (isBackPrePage) {
                //不能立即更换分页
                mProgressCountCopy = mProgressCount;
                handler.sendEmptyMessageDelayed(MSG_CHANGE_PAGE_VALIDE, 500);
            }
            mProgressCount = position;
            initProgress(mProgressCount);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    public int getBatchid() {
        return batchid;
    }

    @Inject
    DaoSession mDaoSession;

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public int getWebTextSize() {
        return webTextSize;
    }

    public void setWebTextSize(int webTextSize) {
        this.webTextSize = webTextSize;
    }

    public int getmMode() {
        return mMode;
    }

    public int getmChapterMode() {
        return mChapterMode;
    }

    @OnClick(R.id.toolbar_left)
    void backClick() {
        onBackPressed();
    }

    /**
     * Pause applies only in exam mode while the timer runs. The value stopTimer returns is added
     * to the stored useTime and the record is saved before the pause dialog opens, so elapsed time
     * persists even if the app dies during the pause.
     */
    @OnClick(R.id.li_time)
    void timeClick() {
        if (mMode == 0) {
            if (mExamTimer.isTimerRuning()) {
                int lastTime = mExamTimer.stopTimer();
                int i = CheckUtil.isNotEmpty(tikuUserExerciseNet.getUseTime()) ? tikuUserExerciseNet.getUseTime() : 0;
                tikuUserExerciseNet.setUseTime(lastTime + i);
                SqlUtil.updateUserExercise(getDaoSession(), tikuUserExerciseNet, isNet);
                createPauseExamDialog();
            }
        }
    }

    /**
     * Pending messages are removed first so no countdown or page restore fires on a destroyed
     * activity. The forced save bypasses the unvalid-user limit and only stores in mode 0. The
     * time is added only while the exercise is unfinished, and handExam marks it finished before
     * calling finish(), so time is not counted twice after submission.
     */
    @Override
    protected void onDestroy() {
        handler.removeMessages(100);
        handler.removeMessages(MSG_CHANGE_PAGE_VALIDE);
        mAutoHandler.removeMessages(MSG_SUBMIT);
        mAutoHandler.removeMessages(MSG_UPDATE_TIME);
        //先拿题目
        if (CheckUtil.isNotEmpty(tikuTopicList)) {
            toGetTopicAnswer(false, true);
        }
        int lastTime = mExamTimer.stopTimer();
        if (mMode == 0) {
            //考试未完成时退出，保存已用时间
            if (CheckUtil.isNotEmpty(tikuUserExerciseNet) && !ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName().equals(tikuUserExerciseNet.getStatus())) {
                int i = CheckUtil.isNotEmpty(tikuUserExerciseNet.getUseTime()) ? tikuUserExerciseNet.getUseTime() : 0;
                tikuUserExerciseNet.setUseTime(lastTime + i);
                SqlUtil.updateUserExercise(getDaoSession(), tikuUserExerciseNet, isNet);
            }
        }
        super.onDestroy();
    }

    /**
     * Bounds check for the first page. Otherwise it moves through scrollViewpager, which runs the
     * normal page-change save.
     */
    @OnClick(R.id.last_topic)
    void lastTopic() {
        if (mProgressCount == 0) {
            noticeError("前面木有题了!");
        } else {
            scrollViewpager(mProgressCount - 1);
        }
    }

    @OnClick(R.id.next_topic)
    void nextTopic() {
        // Equality against the total, so the last index is mTotalCount - 1. For example, with 30
        // topics index 29 shows the notice.
        if (mProgressCount + 1 == mTotalCount) {
            noticeError("后面木有题了!");
        } else {
            scrollViewpager(mProgressCount + 1);
        }
    }

    /**
     * Reads the state for the topic on screen. In mode 0 it checks the exercise-specific marker;
     * in modes 1 to 3 it checks the user's collection. The dialog reflects that state, and
     * changeCollectState in initView writes the toggle back.
     */
    @OnClick(R.id.toolbar_right)
    void option() {
        TopicFragment tf = (TopicFragment) mTopicAdapter.getItem(mProgressCount);
        boolean topicIsCollect = false;
        if (mMode == 0) {
            topicIsCollect = SqlUtil.topicIsMarker(getDaoSession(), exerciseid, tf.getTopic_id(), (int) Setting.getInstance(this).getUserId(), isNet);
        } else if ((mMode == 3) || (mMode == 2) || (mMode == 1)) {
            topicIsCollect = SqlUtil.topicIsCollect(getDaoSession(), tf.getTopic_id(), (int) Setting.getInstance(this).getUserId());

        }
        mTopicDialog.showWidthStatus(topicIsCollect);
    }

    /**
     * The grouped answer state travels as JSON. The card's reply comes back through
     * onActivityResult as either a page to jump to or a submit request.
     */
    @OnClick(R.id.topic_answer_card)
    void showAnswerCard() {
        TreeMap<String, AnswerCardBean> treeMap = getTopicTreeMap();
        Intent intent = new Intent(TopicActivity.this, AnswerCardActivity.class);
        intent.putExtra("key_data", JsonUtil.map2Json(treeMap));
        intent.putExtra("KEY_mode", mMode);
        startActivityForResult(intent, AnswerCardActivity.CODE_REQUEST);
    }

    /**
     * Groups the topics by type, keyed by the type value as a string. Any topic with a parent_id
     * above 0 is filed under TOPIC_TYPE_CASE whatever its own type. Because the keys are strings,
     * the TreeMap orders them textually, so "10" would sort before "2".
     */
    private TreeMap<String, AnswerCardBean> getTopicTreeMap() {
        TreeMap<String, AnswerCardBean> treeMap = new TreeMap<>();
        if (CheckUtil.isNotEmpty(tikuTopicList)) {
            for(int i = 0;i<tikuTopicList.size();i++){
                TikuTopic tt = tikuTopicList.get(i);
                TopicType topicType = TopicType.getTypeByName(tt.getTopic_type());
                if (tt.getParent_id() > 0) {
                    topicType = TopicType.TOPIC_TYPE_CASE;
                }
                // Each bean holds three parallel lists: answer records, positions in tikuTopicList
                // and marker flags. One entry is appended to each list per topic, so entry k of
                // all three lists describes the same topic.
                AnswerCardBean aBean = treeMap.get(topicType.value() + "");
                if (CheckUtil.isEmpty(aBean)) {
                    aBean = new AnswerCardBean();
                    // Every bean records the current page index, but only the bean that contains
                    // that index is flagged selected. For example, with topics [single, single,
                    // case child] and current page 1, the single bean gets positions [0,1] and is
                    // selected, and the case bean gets [2].
                    aBean.setCurrentPosition(mProgressCount);
                    aBean.setTopicType(topicType);
                }
                List<TikuUserExerciseAnswerNet> correctList = aBean.getCorrectList();
                if (CheckUtil.isEmpty(correctList)) {
                    correctList = new ArrayList<>();
                }
                correctList.add(SqlUtil.getUserExerciseAnswer(getDaoSession(), exerciseid, tt.getRemote_id(), (int) Setting.getInstance(this).getUserId(),isNet));
                aBean.setCorrectList(correctList);
                List<Integer> positionList = aBean.getPositionList();
                if (CheckUtil.isEmpty(positionList)) {
                    positionList = new ArrayList<>();
                }
                positionList.add(i);
                aBean.setPositionList(positionList);
                if (i == mProgressCount) {
                    aBean.setSelected(true);
                }
                List<Boolean> markerList = aBean.getMarkerList();
                if (CheckUtil.isEmpty(markerList)) {
                    markerList = new ArrayList<>();
                }
                boolean topicIsCollect = SqlUtil.topicIsMarker(getDaoSession(), exerciseid, tt.getRemote_id(), (int) Setting.getInstance(this).getUserId(), isNet);
                markerList.add(topicIsCollect);
                aBean.setMarkerList(markerList);
                treeMap.put(topicType.value() + "", aBean);
            }
        }
        return treeMap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Selecting a page here triggers onPageSelected, so the answer on the page being left is
        // saved as usual. A submit request is routed through exam() and therefore gets the same
        // checks as the button.
        if (requestCode == AnswerCardActivity.CODE_REQUEST) {
            if (resultCode == AnswerCardActivity.CODE_RESULT_TO_TOPIC) {
                int pos = data.getIntExtra("KEY_RESULT_TO_TOPIC",0);
                mTopicViewPager.setCurrentItem(pos);
            } else if (resultCode == AnswerCardActivity.CODE_RESULT_TO_SUBMIT) {
                exam();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * In mode 0 it saves the current answer. Unless the unvalid-user limit blocked it, the
     * confirmation is posted 400 ms later through mAutoHandler. In mode 2 it only stores the
     * current answer, passing isSubmit so the mode check is bypassed; other modes do nothing.
     */
    @OnClick(R.id.hand_exam)
    public void exam() {
        if (mMode == 0) {
            boolean isBackPrePage = toGetTopicAnswer(false);
            if (!isBackPrePage) {
                mAutoHandler.sendEmptyMessageDelayed(MSG_SUBMIT, 400);
            }
        } else if (mMode == 2) {
            toGetTopicAnswer(true);
        }
    }


    /**
     * Finalizes the exercise record before anything else reads it. It accumulates the used time,
     * sets the end time, the finished status and the sync flag, and derives the errors as answered
     * minus correct, so 20 answered with 15 correct stores 5 errors.
     */
    void handExam() {
        int useTime = mExamTimer.stopTimer();
        int preUseTime = CheckUtil.isNotEmpty(tikuUserExerciseNet.getUseTime()) ? tikuUserExerciseNet.getUseTime() : 0;
        tikuUserExerciseNet.setUseTime(preUseTime + useTime);
        tikuUserExerciseNet.setEndTime(DateUtil.getTimeMillis());
        tikuUserExerciseNet.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
        tikuUserExerciseNet.setSyncFlag(1);
        tikuUserExerciseNet.setUserId((int)Setting.getInstance(mCtx).getUserId());
        double score = SqlUtil.getUserExerciseCorrectScore(getDaoSession(),exerciseid,(int)Setting.getInstance(mCtx).getUserId(),isNet);
        // HALF_UP at one decimal, so a score of 83.36 is stored and shown as 83.4.
        BigDecimal bg = new BigDecimal(score);//保留一位小数
        score = bg.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        int crrect_num = SqlUtil.getUserExerciseCorrectNum(getDaoSession(),exerciseid,(int)Setting.getInstance(mCtx).getUserId(),isNet);
        tikuUserExerciseNet.setCorrectTopic(crrect_num);
        long answerNum = SqlUtil.getUserExerciseAnswerNum(getDaoSession(),exerciseid,(int)Setting.getInstance(this).getUserId(),isNet, 0);
        tikuUserExerciseNet.setErrorTopic((int) (answerNum - crrect_num));
        tikuUserExerciseNet.setExerciseScore(score);
        SqlUtil.updateUserExercise(getDaoSession(), tikuUserExerciseNet,isNet);
        if (CheckUtil.isNotEmpty(tikuTopicList)) {
            for (int i = 0; i < tikuTopicList.size(); i++) {
                TikuTopic tt = tikuTopicList.get(i);
                TikuUserExerciseAnswerNet tn = SqlUtil.getUserExerciseAnswer(getDaoSession(), exerciseid, tt.getRemote_id(), (int) Setting.getInstance(this).getUserId(),isNet);
                // Only answers that carry a correct flag other than 1 become wrong-topic rows.
                // Topics with no answer record or no flag are skipped.
                if (CheckUtil.isEmpty(tn) || CheckUtil.isEmpty(tn.getCorrectFlag()) || tn.getCorrectFlag() == 1) {
                    continue;
                }
                String userAnswer = "";
                if (CheckUtil.isNotEmpty(tn)) {
                    userAnswer = tn.getUserAnswer();
                }
                // The topic is reread from the subject database by remote id. A missing row skips
                // the topic, and a child topic records its parent's remote id, otherwise 0.
                TikuTopic tc = SqlUtil.getTikuTopic(getYunduoSubjectDaoSession(), tt.getRemote_id());
                int tpcid = 0;
                if (CheckUtil.isEmpty(tc)) {
                    continue;
                }
                if (tc.getParent_id()>0) {
                    TikuTopic tpc = SqlUtil.getTikuTopic(getYunduoSubjectDaoSession(), tc.getParent_id());
                    if (CheckUtil.isNotEmpty(tpc)) {
                        tpcid = tpc.getRemote_id();
                    }
                }
                TikuUserWrong tw = new TikuUserWrong();
                tw.setUserId((int)Setting.getInstance(mCtx).getUserId());
                tw.setTopicId(tc.getRemote_id());
                tw.setParentId(tpcid);
                tw.setTopicType(tc.getTopic_type());
                tw.setAddTime(DateUtil.getTimeMillis());
                tw.setUserAnswer(userAnswer);
                tw.setDelFlag(0);
                tw.setCategoryId(tikuUserExerciseNet.getCategoryId());
                tw.setSubjectId(tikuUserExerciseNet.getSubjectId());
                tw.setCompanyId(tikuUserExerciseNet.getCompanyId());
                tw.setClientId(0);
                tw.setSyncFlag(1);

                // Each wrong-topic row is inserted in its own transaction.
                mDaoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {

                        SqlUtil.insertTikuUserWrong(getDaoSession(), tw);
                    }
                });
            }
        }
        // The tree map is built after the answers and markers are final, and finish() removes this
        // screen so back navigation does not return to a submitted exam.
        Intent nextIntent = new Intent(mCtx, ExamResultActivity.class);
        nextIntent.putExtra("key_data", JsonUtil.map2Json(getTopicTreeMap()));
        nextIntent.putExtra(KEY_BATCHID_ISNET, isNet);
        nextIntent.putExtra(KEY_MODE, mMode);
        nextIntent.putExtra(KEY_TITLE_NAME, title);
        nextIntent.putExtra(KEY_EXERCISEID, exerciseid);
        nextIntent.putExtra(KEY_BATCHID, batchid);
        nextIntent.putExtra(KEY_CHAPTERMODE, mChapterMode);
        nextIntent.putExtra(KEY_SUBJECT_ID, getSubjectId());
        nextIntent.putExtra(KEY_TIKU_ID, getTikuId());
        nextIntent.putExtra("KEY_SCORE", score);
        startActivity(nextIntent);
        finish();
    }

    /**
     * Compares the topic id count with the stored answer count. With 50 ids and 42 answers, the
     * message names both numbers; when the count reaches the total, it states that all questions
     * are done. Only the right button submits.
     */
    private void createnIquireExamDialog() {
        int totalNum = topicIDList.size();
        long count = SqlUtil.getUserExerciseAnswerNum(getDaoSession(), exerciseid, (int) Setting.getInstance(this).getUserId(),isNet,0);
        String title = "交卷";
        String content = "";
        if (totalNum <= count) {
            content = "您已做完所有题目是否确认交卷";
        } else {
            content = "您只完成了" + totalNum + "道试题中的" + count + "道，\n确定交卷吗？";
        }

        ExamDialog mExamDialog = new ExamDialog(TopicActivity.this)
                .setGreenTitle(title)
                .setContent(content)
                .setLeft("再检查一下").setRight("交卷")
                .setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog examDialog) {
                        examDialog.dismiss();
                        handExam();
                    }
                });
        mExamDialog.show();
    }

    /**
     * Opened when the countdown timer runs out. The dialog cannot be cancelled and its background
     * click is cleared, so the user can only submit now or let the countdown submit. Pending ticks
     * are removed before the counter is reset, so a second call never runs two tick chains.
     */
    private void createnSubmitExamDialog() {
        if (CheckUtil.isEmpty(mAutoSubmitDialog)) {
            mAutoSubmitDialog = new ExamDialog(TopicActivity.this)
                    .setGreenTitle("交卷")
                    .setSingleButton()
                    .setButtonClick(new ExamDialog.ButtonClick() {
                        @Override
                        public void confirm(ExamDialog dialog) {
                            autoSumbmit();
                        }
                    });
            mAutoSubmitDialog.setCancelable(false);
            mAutoSubmitDialog.clearBgClick();
        }
        mAutoHandler.removeMessages(MSG_UPDATE_TIME);
        currentSubmitTime = AUTO_SUBMIT_TIME;
        refreshSubmitExamDialog();
        mAutoSubmitDialog.show();
        mAutoHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, MSG_UPDATE_TIME_SPACE);
    }

    private void refreshSubmitExamDialog() {
        String content = currentSubmitTime + "秒后将自动交卷";
        mAutoSubmitDialog.setContent(content);
    }


    /**
     * Reached from both the dialog button and the final tick. Removing pending ticks first stops
     * the countdown from submitting a second time after the button was used.
     */
    private void autoSumbmit() {
        mAutoHandler.removeMessages(MSG_UPDATE_TIME);
        // Broadcast on the default EventBus before the dialog closes and handExam runs.
        EventBus.getDefault().post(new AutoSubmitTopicEvent());
        mAutoSubmitDialog.dismiss();
        handExam();
    }


    /**
     * Every dismissal of this dialog restarts the timer through mExamTimer.start(), whichever way
     * it was closed.
     */
    private void createPauseExamDialog() {
        ExamDialog mExamDialog = new ExamDialog(TopicActivity.this)
                .setGreenTitle("暂停")
                .setContent("呃，尿点时间到了")
                .setSingleButtonTilte("继续做题");
        mExamDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mExamTimer.start();
            }
        });
        mExamDialog.show();
    }

    /**
     * Shown after a correct answer. "是" goes through nextTopic, so its bounds check and the
     * page-change save still apply.
     */
    private void createWongExamDialog() {
        ExamDialog mExamDialog = new ExamDialog(TopicActivity.this)
                .setContent("回答正确，是否跳转到下一题")
                .setLeft("是").setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog examDialog) {
                        examDialog.dismiss();
                        nextTopic();
                    }
                })
                .setRight("否").setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog examDialog) {
                        examDialog.dismiss();
                    }
                });
        mExamDialog.show();
    }

    /**
     * A correct result offers to move on; a wrong result only shows a toast.
     */
    public void handleWongWithUserAnser(boolean isCorrect) {
        if (isCorrect) {
            createWongExamDialog();
        } else {
            ToastUtil.showStringToast(TopicActivity.this, "回答错误");
        }
    }

    /**
     * Views must be bound before initToolBar and initData, because both touch bound views.
     * initData may finish asynchronously, since the network paths call initView from their
     * callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);
        initToolBar();
        initData();
    }

    /**
     * mDaoSession and mNetManager stay null until this injection runs, and initData reads
     * mDaoSession.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * setCompoundDrawables draws with a drawable's current bounds, so the bounds are set to the
     * minimum size first. The 3 dp padding is converted with the display density, giving 6 px at
     * density 2.0.
     */
    private void initToolBar() {
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        Drawable menu = getResources().getDrawable(R.mipmap.round_dot);
        menu.setBounds(0, 0, menu.getMinimumWidth(), menu.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        mMenu.setCompoundDrawables(null, null, menu, null);
        mTitle.setCompoundDrawablePadding((int) (3 * getResources().getDisplayMetrics().density));
    }

    private void initData() {
        // Any failure here leaves the default of 10, such as an empty config table raising
        // IndexOutOfBoundsException.
        try {
            nologinTopicNum = mDaoSession.getTikuTopicConfigDao().loadAll().get(0).getNologinTopicNum();
        } catch (Exception e) {

        }
        Bundle bd = getIntent().getExtras();
        title = BundleUtil.getStringFormBundle(bd, KEY_TITLE_NAME);
        // A missing mode or chapter mode falls back to 0, which is the exam.
        mMode = BundleUtil.getIntFormBundle(bd, KEY_MODE, 0);
        mChapterMode = BundleUtil.getIntFormBundle(bd, KEY_CHAPTERMODE, 0);
        batchid = BundleUtil.getIntFormBundle(bd, KEY_BATCHID);
        exerciseid = BundleUtil.getIntFormBundle(bd, KEY_EXERCISEID);
        isNet = BundleUtil.getIntFormBundle(bd, KEY_BATCHID_ISNET,0);
        mSubjectId = BundleUtil.getIntFormBundle(bd, KEY_SUBJECT_ID);
        mTikuId = BundleUtil.getIntFormBundle(bd, KEY_TIKU_ID);
        getNetData();
    }

    /**
     * Mode 3 first fetches the missing answers for collected topics. Server-backed modes 0 and 1
     * first sync the last exercise. Every branch, including network errors, ends in initView.
     */
    private void getNetData() {
        if (mMode == 3) {
            queryLastAnswer();
        } else {
            if (isNet == 1 && (mMode == 0 || mMode == 1)) {
                synNetUserRecord(exerciseid);
            } else {
                initView();
            }

        }

    }

    /**
     * Only collected topics without a local answer are requested. If all of them have one, the
     * request is skipped and the view is built straight away.
     */
    private void queryLastAnswer() {
        List<Integer> tpidList = SqlUtil.topicCollectList(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId);
        JsonArray ja = new JsonArray();
        for (int tpid : tpidList) {
            TikuUserExerciseAnswerNet answerNet = SqlUtil.getUserExerciseAnswerByCollect(getDaoSession(), exerciseid, tpid, (int) Setting.getInstance(TopicActivity.this).getUserId());
            if (CheckUtil.isEmpty(answerNet)) {
                ja.add(tpid);
            }
        }
        if (ja.size() <= 0) {
            initView();
        } else {
            JsonObject params = BasicBean.newInstance(TopicActivity.this);
            params.addProperty("token", Setting.getInstance(TopicActivity.this).getToken());
            params.addProperty("userId", Setting.getInstance(this).getUserId());
            params.add("topicIdList", ja);
            mNetManager.getApiData("tiku/queryLastAnswer", params)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(TopicActivity.this) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            YunduoApiResult<JsonArray> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonArray>>() {
                            });
                            if (result.getFlag() != 0) {
                                initView();
                            } else {
                                JsonArray teJsonArray = result.getData();
                                List<TikuUserExerciseAnswerNet> teList = JsonUtil.json2List(teJsonArray.toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>() {
                                });
                                if (CheckUtil.isNotEmpty(teList)) {
                                    for (int i = 0; i < teList.size(); i++) {
                                        TikuUserExerciseAnswerNet tnet = teList.get(i);
                                        // The server id becomes remoteId and id is nulled so the
                                        // local database assigns its own key. Rows are tagged
                                        // isNet 1 and syncFlag 0, while records written locally in
                                        // handExam carry syncFlag 1.
                                        tnet.setRemoteId(tnet.getId().intValue());
                                        tnet.setId(null);
                                        tnet.setIsNet(1);
                                        tnet.setSyncFlag(0);
                                        teList.set(i, tnet);
                                    }
                                    SqlUtil.addUserExerciseAnswerForCollect(getDaoSession(), teList);
                                }
                                initView();
                            }
                        }

                        @Override
                        protected void onHandleError(Throwable e) {
                            super.onHandleError(e);
                            initView();
                        }
                    });
        }
    }

    private void synNetUserRecord(int id) {
        // Local batch topics for this id mean the data was already synced, so the network call is
        // skipped.
        long count = SqlUtil.getUserBatchTopicNum(getDaoSession(), id, 0);
        if (count > 0) {
            initView();
        } else {
            JsonObject params = BasicBean.newInstance(TopicActivity.this);
            params.addProperty("token", Setting.getInstance(TopicActivity.this).getToken());
            params.addProperty("userId", Setting.getInstance(TopicActivity.this).getUserId());
            params.addProperty("pageSize", 1);
            params.addProperty("thumb", 1);
            params.addProperty("id", id);
            mNetManager.getApiData("tiku/queryLastExercise", params, CacheMode.NO_CACHE)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(TopicActivity.this) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            YunduoApiResult<JsonArray> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonArray>>() {
                            });
                            if (result.getFlag() != 0) {
                                initView();
                            } else {
                                JsonArray res = result.getData();
                                if (CheckUtil.isNotEmpty(res) && res.size() > 0) {
                                    JsonObject js = res.get(0).getAsJsonObject();
                                    if (mMode == 0) {
                                        JsonObject ueJsonObject = js.getAsJsonObject("tikuUserExercise");
                                        TikuUserExerciseNet tikuUserExercise = JsonUtil.json2Bean(ueJsonObject.toString(), TikuUserExerciseNet.class);
                                        if (CheckUtil.isNotEmpty(tikuUserExercise)) {
                                            tikuUserExercise.setRemoteId(tikuUserExercise.getId().intValue());
                                            tikuUserExercise.setId(null);
                                            tikuUserExercise.setIsNet(1);
                                            tikuUserExercise.setSyncFlag(0);
                                            // An exercise already finished on the server closes
                                            // this screen with a toast. The code after this check
                                            // still runs.
                                            if (ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName().equals(tikuUserExercise.getStatus())) {
                                                SqlUtil.updateUserExercise(mDaoSession, (int) Setting.getInstance(mCtx).getUserId(), batchid, isNet);
                                                ToastUtil.showStringToast(mCtx, "该试题已经交卷");
                                                finish();
                                            }
                                        }
                                    }

                                    JsonArray tbJsonObject = js.getAsJsonArray("tikuUserBatchTopicList");
                                    List<TikuUserBatchTopicNet> tbnetList = JsonUtil.json2List(tbJsonObject.toString(), new TypeToken<List<TikuUserBatchTopicNet>>() {
                                    });
                                    if (CheckUtil.isNotEmpty(tbnetList)) {
                                        for (int i = 0; i < tbnetList.size(); i++) {
                                            TikuUserBatchTopicNet tnet = tbnetList.get(i);
                                            tnet.setRemoteId(tnet.getId().intValue());
                                            tnet.setId(null);
                                            tnet.setIsNet(1);
                                            tnet.setSyncFlag(0);
                                            tbnetList.set(i, tnet);
                                        }

                                    }
                                    JsonArray teJsonArray = js.getAsJsonArray("tikuUserExerciseAnswerList");
                                    final List<TikuUserExerciseAnswerNet> teList = JsonUtil.json2List(teJsonArray.toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>() {
                                    });
                                    if (CheckUtil.isNotEmpty(teList)) {
                                        for (int i = 0; i < teList.size(); i++) {
                                            TikuUserExerciseAnswerNet tnet = teList.get(i);
                                            tnet.setRemoteId(tnet.getId().intValue());
                                            tnet.setId(null);
                                            tnet.setIsNet(1);
                                            tnet.setSyncFlag(0);
                                            teList.set(i, tnet);
                                        }

                                    }
                                    // Batch topics and answers are inserted in one transaction, so
                                    // either both sets are stored or neither is.
                                    mDaoSession.runInTx(new Runnable() {
                                        @Override
                                        public void run() {
                                            SqlUtil.addUserBatchTopic(getDaoSession(), tbnetList);
                                            SqlUtil.addUserExerciseAnswer(getDaoSession(), teList);
                                        }
                                    });

                                }
                                initView();
                            }
                        }

                        @Override
                        protected void onHandleError(Throwable e) {
                            super.onHandleError(e);
                            initView();
                        }
                    });
        }
    }

    /**
     * The menu is hidden together with the content, because option() needs a fragment on screen.
     */
    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        li_content.setVisibility(View.GONE);
        mMenu.setVisibility(View.GONE);
    }

    private void hideEmpty() {
        emptyView.setVisibility(View.GONE);
        li_content.setVisibility(View.VISIBLE);
        mMenu.setVisibility(View.VISIBLE);
    }

    /**
     * mUpdateDialog is created first because toGetTopicAnswer shows it. The pager listener is
     * attached before the adapter, and the page index is reset to 0.
     */
    private void initView() {
        mUpdateDialog = new ConfirmDialog(TopicActivity.this);
        mUpdateDialog.setOnlyOnclick(updateListener);
        mTitle.setText(title);
        initTab();
        initTimer();
        ArrayList<Fragment> framentList = fillData();
        if (CheckUtil.isEmpty(framentList)) {
            showEmpty();
        } else {
            hideEmpty();
        }
        mTopicViewPager.addOnPageChangeListener(mViewPagerScroolled);
        // Keeps one page on each side of the current one alive.
        mTopicViewPager.setOffscreenPageLimit(1);
        mTopicAdapter = new BasePagerAdapter(getSupportFragmentManager(), framentList);
        mTopicViewPager.setAdapter(mTopicAdapter);
        mTotalCount = framentList.size();
        mProgressCount = 0;
        // Maximum is the last index, so 30 topics give 0 to 29. The bar is disabled below, so it
        // only displays progress.
        mSeekBar.setMax(mTotalCount - 1);
        initProgress(mProgressCount);
        mTopicDialog = new TopicDialog(TopicActivity.this, mMode, new TopicDialog.TopicDialogListener() {

            @Override
            public void changeCollectState(int mMode, boolean isMark) {
                // Switches on the mode passed in by the dialog. 0 toggles the exercise-specific
                // marker, and 1 to 3 toggle the user's collection, which also records the topic
                // type.
                switch (mMode) {
                    case 0:
                        //做题状态下收藏为答题卡查询使用
                        TopicFragment tf = (TopicFragment) mTopicAdapter.getItem(mProgressCount);
                        SqlUtil.markerTopic(mCtx,getDaoSession(), exerciseid, mTikuId, mSubjectId, tf.getTopic_id(), (int) Setting.getInstance(mCtx).getUserId(), isMark,isNet);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        TopicFragment ttf = (TopicFragment) mTopicAdapter.getItem(mProgressCount);
                        SqlUtil.collectTopicWithParame(mCtx,getDaoSession(), mTikuId, mSubjectId, ttf.getTopic_id(), ttf.getTopicType(), (int) Setting.getInstance(mCtx).getUserId(), isMark);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void changeTextSize(int size) {
                webTextSize = size;
                // getItem returns the adapter's stored fragments, so every page gets the new size,
                // including pages not on screen.
                for(int i = 0;i<mTopicAdapter.getCount();i++){
                    TopicFragment tf = (TopicFragment) mTopicAdapter.getItem(i);
                    if(CheckUtil.isNotEmpty(tf)){
                        tf.changeTextSize(size);
                    }
                }
            }
        });
        mSeekBar.setEnabled(false);
    }

    /**
     * Mode 0 shows the timer and the submit button; mode 2 shows the submit button with a
     * different label. Modes 0 and 1 use the answer card tab, and modes 2 and 3 use the topic type
     * tab. Any other mode leaves the layout as inflated.
     */
    private void initTab() {
        switch (mMode) {
            case 0:
                Drawable top = getResources().getDrawable(R.mipmap.tika);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                topic_answer_card.setText(R.string.topic_code);
                li_time.setVisibility(View.VISIBLE);
                hand_exam.setVisibility(View.VISIBLE);
                hand_exam.setText(R.string.submit_paper);
                break;
            case 1:
                top = getResources().getDrawable(R.mipmap.tika);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                topic_answer_card.setText(R.string.topic_code);
                li_time.setVisibility(View.GONE);
                hand_exam.setVisibility(View.GONE);
                break;
            case 2:
                top = getResources().getDrawable(R.mipmap.topic_tixing);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                topic_answer_card.setText(R.string.topic_type);
                li_time.setVisibility(View.GONE);
                hand_exam.setVisibility(View.VISIBLE);
                hand_exam.setText(R.string.vote_commit);
                break;
            case 3:
                top = getResources().getDrawable(R.mipmap.topic_tixing);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                topic_answer_card.setText(R.string.topic_type);
                li_time.setVisibility(View.GONE);
                hand_exam.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @NonNull
    private ArrayList<Fragment> fillData() {

        // Chapter modes other than 0, 1, 2 and 4 leave topicIDList empty in modes 0 and 1, which
        // leads to the empty view.
        if (mMode == 0 || mMode == 1) {
            if (mChapterMode == 0 || mChapterMode == 4 || mChapterMode == 1) {
                List<TikuUserBatchTopicNet> list = SqlUtil.getBatchTopicNetByBatchId(mDaoSession, batchid, isNet);
                if (CheckUtil.isNotEmpty(list))
                    for (int i = 0; i < list.size(); i++) {
                        topicIDList.add(list.get(i).getTopicId());
                    }
            } else if (mChapterMode == 2) {
                topicIDList = SqlUtil.getBatchTopicNetByPaperId(getYunduoSubjectDaoSession(), batchid);
            }
        } else if (mMode == 3) {
            topicIDList = SqlUtil.topicCollectList(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId);
        } else if (mMode == 2) {
            topicIDList = SqlUtil.topicWrongList(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId);
        }
        tikuTopicList.clear();
        for (int i = 0; i < topicIDList.size(); i++) {
            // Each id is resolved with limit(1). Ids with no topic row are dropped, so the
            // fragment count can be lower than the id count.
            List<TikuTopic> list = getYunduoSubjectDaoSession().getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(topicIDList.get(i))).limit(1).list();
            if (CheckUtil.isNotEmpty(list))
                tikuTopicList.add(list.get(0));
        }
        // Sorted before the fragments are built, so page order follows the sort and not the id
        // order.
        SqlUtil.sortTikuTopic(tikuTopicList);
        ArrayList<Fragment> framentList = new ArrayList<>();
        for(TikuTopic tt:tikuTopicList){
            TopicFragment fragment = TopicFragment.newInstance(TopicActivity.this, tt.getRemote_id(), mMode, mChapterMode, isNet, exerciseid);
            framentList.add(fragment);
        }

        return framentList;
    }

    /**
     * Only mode 0 uses the timer. Without a stored exercise the timer never starts and the empty
     * view is shown. The finish listener opens the auto-submit dialog.
     */
    private void initTimer() {
        if (mMode == 0) {
            //考试
            mExamTimer.setOnTimeReduceFinishListener(new MyChronometer.TimeReduceFinishListener() {
                @Override
                public void onTimeReduceFinish() {
                    createnSubmitExamDialog();
                }
            });
            tikuUserExerciseNet = SqlUtil.getUserExerciseByExerciseID(getDaoSession(), (int)Setting.getInstance(mCtx).getUserId(), exerciseid,isNet);
            if (CheckUtil.isEmpty(tikuUserExerciseNet)) {
                showEmpty();
                ToastUtil.showStringToast(TopicActivity.this, "数据有误");
            } else {
                int userTime = CheckUtil.isNotEmpty(tikuUserExerciseNet.getUseTime()) ? tikuUserExerciseNet.getUseTime() : 0;
                if (mMode == 0) {
                    if (mChapterMode == 2) {
                        //试卷考试倒计时
                        TikuPaper tikuPaper = SqlUtil.getTikuPaperById(getYunduoSubjectDaoSession(), batchid);
                        mExamTimer.setTimerReduce(true);
                        if (CheckUtil.isNotEmpty(tikuPaper)){
                            // Counts down from the paper's minutes less the seconds already used.
                            // For example, 90 minutes with 600 seconds used starts at 5400 - 600 =
                            // 4800. If the paper is missing, the timer is not started.
                            mExamTimer.startTimer(tikuPaper.getExam_time().intValue() * 60 - userTime);
                        }
                    } else if (mChapterMode == 0 || mChapterMode == 4 || mChapterMode == 1) {
                        //正计时
                        mExamTimer.setTimerReduce(false);
                        // Counts up, continuing from the stored used time.
                        mExamTimer.startTimer(userTime);
                    }
                }
            }

        }
    }

    /**
     * Stops the countdown first so a late message cannot open the login page a second time.
     */
    private void toLoginPage() {
        handler.removeMessages(100);
        mUpdateDialog.dismiss();
        Intent nextIntent = new Intent(mCtx, LoginActivity.class);
        nextIntent.putExtra("key_login_type", ControlActivity.LOGIN_TYPE_NOLOGIN_OUTNUMBER);
        startActivity(nextIntent);
    }

    /**
     * Same check without forcing, so the unvalid-user limit applies.
     */
    public boolean toGetTopicAnswer(boolean isSubmit) {
        return toGetTopicAnswer(isSubmit, false);
    }

    /**
     * Returns true only when the limit blocked the save; it returns false both after saving and
     * when nothing was done. For example, with a limit of 10 and 10 stored answers, the prompt
     * opens and true is returned. The isShowing guard stops a second call from restarting the
     * countdown.
     */
    public boolean toGetTopicAnswer(boolean isSubmit, boolean isForceCommit) {
        if (isSubmit || mMode == 0)//正常模式或者提交时候存储答案
        {
            /**
             * 未登录用户答题数达到上限时提示登录，强制提交时不做限制
             */
            if ((Setting.getInstance(mCtx).isUnValidUser()) && !isForceCommit) {
                long count = SqlUtil.getNoLoginUserExerciseAnswerNum(mDaoSession, (int) Setting.getInstance(TopicActivity.this).getUserId());
                if (count >= nologinTopicNum) {
                    if (!mUpdateDialog.isShowing()) {
                        remainTime = 4;
                        mUpdateDialog.show();
                        handler.sendEmptyMessage(100);
                    }
                    return true;
                }
            }
            ((TopicFragment) mTopicAdapter.getItem(mProgressCount)).getAnswer();
        }
        return false;
    }

    /**
     * The text uses mProgressCount + 1 and the total, and the seek bar uses position. Both callers
     * pass mProgressCount, so index 0 of 30 shows 1 and 30 in the topic_progress format, parsed as
     * HTML.
     */
    private void initProgress(int position) {
        mProgressText.setText(Html.fromHtml(String.format(getString(R.string.topic_progress), mProgressCount + 1, mTotalCount)));
        mSeekBar.setProgress(position);
    }

    /**
     * Changing the item fires onPageSelected, so button and answer-card navigation go through the
     * same save and limit check as swiping.
     */
    private void scrollViewpager(int p) {
        mTopicViewPager.setCurrentItem(p);
    }

    public void writeResult(int position, String result) {
        mResult[position] = result;
    }


}
