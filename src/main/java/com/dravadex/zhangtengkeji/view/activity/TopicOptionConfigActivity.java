/*
 * Lets the user set up an offline question batch by choosing question types, a category (all, not
 * yet done, or wrong) and a question count, and then start practice or an exam. initView reads the
 * chapter and section from the intent, counts questions per type through SqlUtil and selects every
 * type that has questions. Choices cascade: a type change repaints the type buttons and recomputes
 * the category lists and counts. The category step then selects "all" and limits the count
 * buttons, and the count step selects the first count. The start button draws a random list of
 * question ids, creates a batch through SqlUtil, opens TopicActivity and closes this screen.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.RandomDataUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.event.LoginRefreshEvent;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.TopicType;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类名称：TopicOptionConfigActivity
 * 类描述：离线考试
 */

public class TopicOptionConfigActivity extends SubjectBaseActivity {

    @Inject
    NetManager mNetManager;

    @Inject
    DaoSession mDaoSession;

    /**
     * Three count options; button i shows and uses numberList.get(i).
     */
    @BindViews({R.id.sb_topicnumber1, R.id.sb_topicnumber2,
            R.id.sb_topicnumber3})
    List<SuperButton> numberViews;

    @BindViews({R.id.sb_category1, R.id.sb_category2,
            R.id.sb_category3})
    List<SuperButton> categoryViews;
    /**
     * Filled in the order of TopicType.values() with the case type skipped; each button's tag is
     * set to its type name.
     */
    @BindViews({R.id.sb_topictype1, R.id.sb_topictype2,
            R.id.sb_topictype3, R.id.sb_topictype4,
            R.id.sb_topictype5, R.id.sb_topictype6})
    List<SuperButton> typeViews;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    int chapterid;
    int sectionid;
    String batchName;
    @BindView(R.id.img_lx)
    ImageView img_lx;
    @BindView(R.id.tv_bottom_title)
    TextView tv_bottom_title;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    /**
     * Type names currently chosen; onTypeViewClick never removes the last one, so after start-up
     * it has at least one entry whenever any type has questions.
     */
    List<String> selectedTypeList = new ArrayList<String>();
    Map<String, Integer> typeTopicNum = new HashMap<String, Integer>();
    /**
     * Id of the chosen category button, set on every category refresh and read by
     * getBatchTopicList.
     */
    int selectCategoryViewId;
    List<Integer> historyTopicList, errorTopicList;
    /**
     * Ids of questions matching the chapter, section, paper config and the chosen types;
     * recomputed on each category refresh.
     */
    List<Integer> valideTopicList;
    /**
     * Id of the chosen count button, read by getBatchTopicList to pick an index into numberList.
     */
    int selectNumberViewId;
    /**
     * Loaded in initTopicNumber before the first cascade; refreshNumberItems reads entries 0 and 1
     * as tier limits.
     */
    List<Integer> numberList = new ArrayList<Integer>();//题目数量选项的实际值
    Resources resources;

    /* 游客模式下的题目数量 */
    int nologinTopicNum = 10;
    public static final String KEY_CHAPTERID = "key_chapterid";
    public static final String KEY_SECTIONID = "key_sectionid";
    SQLiteDatabase offLineDb;
    /**
     * Both come from the subject's tiku config in initView and filter every SqlUtil count and list
     * query.
     */
    String ptValue = "";
    List<String> paperRangeList;
    Map<String, Object> configMap = null;

    @OnClick(R.id.tv_bottom_title)
    protected void OnBottomViewClick(View view) {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
    @OnClick(R.id.toolbar_left)
    void back()
    {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_option_config);
        // Must run before initView, which reads and writes the bound views.
        ButterKnife.bind(this);
        resources = getContext().getResources();
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens inside initView, so the check avoids unregistering a subscriber
        // that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {

        // Any failure, including get(0) on an empty table, is swallowed and the default count
        // stays in place.
        try {

            TikuTopicConfig ttc = mDaoSession.getTikuTopicConfigDao().
                    loadAll().get(0);
            nologinTopicNum = ttc.getNologinTopicNum();
        } catch (Exception e) {
        }


        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's own minimum size.
        Drawable dr = getResources().getDrawable(R.mipmap.fanhui);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        //加载时，注册EventBus
        EventBus.getDefault().register(this);
        mBack.setCompoundDrawables(dr, null, null, null);

        // Both ids are -1 when the extras are absent.
        mTikuId = getIntent().getIntExtra("key_tikuId",-1);
        mSubjectId = getIntent().getIntExtra("key_subjectId",-1);
        Bundle bd = getIntent().getExtras();
        batchName = BundleUtil.getStringFormBundle(bd,"key_title_name");
        // Chapter and section default to 0 when the bundle lacks them.
        chapterid = BundleUtil.getIntFormBundle(bd,"key_chapterid",0);
        sectionid = BundleUtil.getIntFormBundle(bd,"key_sectionid",0);
        mTitle.setText(R.string.topic_config_title);


        // Builds the login prompt with only the register/login part in larger blue text.
        Spans.Builder builder = Spans.builder();

        builder.text("部分选项  ");
        builder.text("注册/登录", 16, getResources().getColor(R.color.blue));
        builder.text("  后即可开启");
        tv_bottom_title.setText(builder.build());


        // The two casts are unchecked; the map must hold a String under paperType and a List of
        // Strings under allowTopicRange.
        configMap = getYunduoSubjectTikuConfig();
        ptValue = (String) configMap.get("paperType");
        paperRangeList = (List<String>) configMap.get("allowTopicRange");

        offLineDb = getYunduoSubjectDb();
        // Total for the chapter and section across all types, shown in the header and not changed
        // by later type choices.
        int topic_num = SqlUtil.getTopicNumberbyConfigWithChapterAndSection(this,
                offLineDb, ptValue, paperRangeList, chapterid, sectionid);

        TextViewUtils.setText(tv_top_title, "共" + topic_num + "道题");

        // Order matters: initTopicType needs offLineDb and sets the tags and enabled states that
        // onAllTypeViewClick reads. initTopicNumber must fill numberList before the cascade
        // reaches refreshNumberItems.
        initTopicType();
        initTopicNumber();
        onAllTypeViewClick();

    }

    private void onAllTypeViewClick() {
        // Only enabled types join the selection; for example, counts of 5, 0 and 3 select the
        // first and third types.
        for (SuperButton sb : typeViews) {
            if (sb.isEnabled()) {
                selectedTypeList.add((String) sb.getTag());
            }
        }
        refreshTypeItems();
    }

    private void initTopicType() {
        int i = 0;
        for (TopicType siteNo : TopicType.values()) {
            // The case type is skipped without advancing i, so the next type takes the same button
            // slot.
            if (siteNo == TopicType.TOPIC_TYPE_CASE) {//材料相关的题目被排除了。

            } else {
                SuperButton sbtype = typeViews.get(i);

                String typeName = siteNo.getName();
                String typeDesc = siteNo.getDesc();
                int count = SqlUtil.getTopicNumberbyConfigWithChapterAndSectionAndType(this, offLineDb, ptValue, paperRangeList, chapterid, sectionid, typeName);
                sbtype.setText(typeDesc + "(" + count + ")");
                sbtype.setTag(typeName);
                typeTopicNum.put(typeName, count);
                // A type with no questions gets a disabled button, which
                // initSuperButtonViewByState always draws in the unable style.
                if (count <= 0) {
                    sbtype.setEnabled(false);
                } else {
                    sbtype.setEnabled(true);
                }
                i++;
            }

        }
    }

    private void initTopicNumber() {
        // numberList must have at least as many entries as numberViews, or get(i) below throws.
        numberList = SqlUtil.getTopicOptionSelectTopicNum(mDaoSession, getSubjectId());
        for (int i = 0; i < numberViews.size(); i++) {
            SuperButton sb = numberViews.get(i);
            sb.setText(String.valueOf(numberList.get(i)) + "道题");
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick({R.id.sb_topictype1, R.id.sb_topictype2, R.id.sb_topictype3, R.id.sb_topictype4, R.id.sb_topictype5, R.id.sb_topictype6})
    protected void onTypeViewClick(SuperButton view) {

        String viewTag = (String) view.getTag();
        // The size check keeps at least one type chosen: clicking the only chosen type does
        // nothing and triggers no refresh.
        if (selectedTypeList.contains(viewTag)) {
            if (selectedTypeList.size() > 1) {
                selectedTypeList.remove(viewTag);
                refreshTypeItems();
            }
        } else {
            selectedTypeList.add(viewTag);
            refreshTypeItems();
        }
    }

    /**
     * Repaints every type button and then recomputes categories, which in turn resets the category
     * and count choices.
     */
    private void refreshTypeItems() {
        for (SuperButton sb : typeViews) {
            if (sb.isEnabled()) {
                if (selectedTypeList.contains(sb.getTag())) {
                    initSuperButtonViewByState(sb, StateTypeEnum.TYPE_SELECTED);
                } else {
                    initSuperButtonViewByState(sb, StateTypeEnum.TYPE_NORMAL);
                }
            } else {
                initSuperButtonViewByState(sb, StateTypeEnum.TYPE_UNABLE);
            }
        }
        refreshCategoryItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程
    public void onEventRegisterLoginEvent(LoginRefreshEvent event) {
        refreshCategoryItems();
    }

    /**
     * 1.全部题
     * 2.未做题
     * 3.错题
     */
    private void refreshCategoryItems() {
        // A user id above 0 means logged in, and the same test gates the category buttons below.
        long userid = Setting.getInstance(this).getUserId();//登录后获取userid。
        initViewsByUserid(userid);
        valideTopicList = SqlUtil.getTopicListbyConfigWithChapterAndSectionAndType(mCtx, offLineDb, ptValue, paperRangeList, chapterid, sectionid, selectedTypeList);
        {
            SuperButton sbt = categoryViews.get(0);
            int allNum = valideTopicList.size();
            sbt.setText("全部题(" + allNum + ")");
            sbt.setEnabled(true);
            // The tag carries the available count, which onCategoryViewClick reads to limit the
            // count buttons.
            sbt.setTag(allNum);
        }

        {
            SuperButton sbt = categoryViews.get(1);
            historyTopicList = SqlUtil.getUserHistoryTopicidList(valideTopicList, getDaoSession(), (int) Setting.getInstance(mCtx).getUserId());

            // The history list is taken from valideTopicList, so the difference is the
            // not-yet-done count; for example, 50 valid and 12 done give 38.
            int unDoNum = valideTopicList.size() - historyTopicList.size();


            sbt.setText("未做题" + "(" + unDoNum + ")");
            // Guests always see not-done and wrong disabled, whatever the counts.
            if (userid > 0) {
                sbt.setEnabled(unDoNum > 0);
            } else {
                sbt.setEnabled(false);
            }
            sbt.setTag(unDoNum);
        }

        {
            SuperButton sbt = categoryViews.get(2);
            errorTopicList = SqlUtil.getUserErrorTopicidListByTopicList(valideTopicList, getDaoSession(), (int) Setting.getInstance(mCtx).getUserId());
            int errorNum = errorTopicList.size();
            sbt.setText("错题" + "(" + errorNum + ")");
            if (userid > 0) {
                sbt.setEnabled(errorNum > 0);
            } else {
                sbt.setEnabled(false);
            }
            sbt.setTag(errorNum);
        }

        //默认选中“全部题”
        onCategoryViewClick(categoryViews.get(0));
    }

    private void initViewsByUserid(long userid) {

        if (userid > 0) {
            tv_bottom_title.setVisibility(View.GONE);
        } else {
            tv_bottom_title.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.sb_category1, R.id.sb_category2, R.id.sb_category3})
    protected void onCategoryViewClick(SuperButton view) {

        selectCategoryViewId = view.getId();
        for (int i = 0; i < categoryViews.size(); i++) {
            SuperButton sb = categoryViews.get(i);
            if (sb.getId() == view.getId()) {
                initSuperButtonViewByState(sb, StateTypeEnum.TYPE_SELECTED);
            } else {
                initSuperButtonViewByState(sb, StateTypeEnum.TYPE_NORMAL);
            }
        }
        // The tag was stored as an Integer in refreshCategoryItems and is unboxed here.
        int topinNum = (int) view.getTag();
        refreshNumberItems(topinNum);
    }

    private void refreshNumberItems(int topinNum) {
        // Example with numberList 10, 20, 30: 25 available enables all three, 8 enables only the
        // first, and 15 enables the first two.
        if (topinNum > numberList.get(1)) {//超过第二档数量，全部可选。
            for (int i = 0; i < numberViews.size(); i++) {
                SuperButton sb = numberViews.get(i);
                sb.setEnabled(true);
            }
        }
        else if (topinNum <= numberList.get(0)) {//不超过第一档数量，只有第一档可选。
            for (int i = 0; i < numberViews.size(); i++) {
                SuperButton sb = numberViews.get(i);
                if (i == 0) {
                    sb.setEnabled(true);
                } else {
                    sb.setEnabled(false);
                }
            }
        } else {//其余情况最后一档不可选。
            for (int i = 0; i < numberViews.size(); i++) {
                SuperButton sb = numberViews.get(i);

                if (i == numberViews.size() - 1) {
                    sb.setEnabled(false);
                } else {
                    sb.setEnabled(true);
                }
            }
        }
        // The first option is enabled in every branch above, so it is always a valid default.
        onNumberViewClick(numberViews.get(0));
    }

    @OnClick({R.id.sb_topicnumber1, R.id.sb_topicnumber2, R.id.sb_topicnumber3})
    protected void onNumberViewClick(View view) {
        // A disabled button passed in is still recorded as chosen, but it stays in the unable
        // style because initSuperButtonViewByState overrides the state.
        selectNumberViewId = view.getId();
        for (int i = 0; i < numberViews.size(); i++) {
            SuperButton sb = numberViews.get(i);
            if (sb.getId() == view.getId()) {
                initSuperButtonViewByState(sb, StateTypeEnum.TYPE_SELECTED);
            } else {
                initSuperButtonViewByState(sb, StateTypeEnum.TYPE_NORMAL);
            }
        }
    }

    /**
     * 开始练习或考试
     */
    @OnClick({R.id.img_lx, R.id.img_ks})
    protected void OnCTViewClick(View view) {
        // Drawn from the current category and count choice before the mode is checked.
        List<Integer> batchTopicList = getBatchTopicList();
        int chapterMode = 0;
        int courseMode = 2;//考试模式
        switch (view.getId()) {
            case R.id.img_lx://练习模式
                // Practice needs a logged-in user; a guest gets a toast and the login screen, and
                // this screen stays open.
                if (Setting.getInstance(this).getUserId() <= 0) {
                    ToastUtil.showToast(mCtx, R.string.login_after_lx);
                    Intent nextIntent = new Intent(mCtx, LoginActivity.class);
                    startActivity(nextIntent);
                    return;
                }
                // Practice uses chapter mode 4 and course mode 1; the exam keeps the defaults of 0
                // and 2.
                chapterMode = 4;
                courseMode = 1;
                break;
            case R.id.img_ks://考试模式
                chapterMode = 0;
                courseMode = 2;
                break;
            default:
                break;
        }

        // The returned array holds the new batch id at index 0 and the exercise id at index 1.
        int[] res = SqlUtil.createChapterSectionBatch(mCtx, getDaoSession(), batchName,
                chapterid, sectionid, getTikuId(), getSubjectId(), batchTopicList,
                ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER, courseMode);
        int batchid = res[0];
        int exerciseid = res[1];

        Intent intent = new Intent(getContext(), TopicActivity.class);
        // These extras are read by TopicActivity; finish() then removes this screen, so Back from
        // the test skips it.
        intent.putExtra("MODE", 0);
        intent.putExtra("BATCHID_ORG", 0);
        intent.putExtra("CHAPTERMODE", chapterMode);
        intent.putExtra("BATCHID", batchid);
        intent.putExtra("KEY_EXERCISEID", exerciseid);
        intent.putExtra("key_title_name", batchName);
        intent.putExtra("key_subjectId", getSubjectId());
        intent.putExtra("key_tikuId", getTikuId());
        getContext().startActivity(intent);
        finish();

    }

    private List<Integer> getBatchTopicList() {


        List<Integer> allTopicList = new ArrayList<Integer>();

        // If the stored id matches no category button, allTopicList stays empty and the batch gets
        // no questions.
        switch (selectCategoryViewId) {
            case R.id.sb_category1:
                //全部题
                allTopicList = valideTopicList;
                break;
            case R.id.sb_category2:
                //未做题，把做过的题从有效列表中删除。
                valideTopicList.removeAll(historyTopicList);
                allTopicList = valideTopicList;
                break;
            case R.id.sb_category3:
                //错题
                allTopicList = errorTopicList;
                break;
        }
        int index = 0;
        // An unrecognised id falls back to index 0, the first count option.
        switch (selectNumberViewId) {
            case R.id.sb_topicnumber1:
                index = 0;
                break;
            case R.id.sb_topicnumber2:
                index = 1;
                break;
            case R.id.sb_topicnumber3:
                index = 2;
                break;
        }
        int topicNum = numberList.get(index);
        // The requested count is capped at the list size; for example, asking for 20 with 12
        // available draws 12.
        if (allTopicList.size() <= topicNum) {
            topicNum = allTopicList.size();
        }
        return RandomDataUtil.generateRandomDataNoRepeat(allTopicList, topicNum);
    }

    /**
     * 状态类型
     */
    protected enum StateTypeEnum {
        /**
         * 状态不可用
         */
        TYPE_UNABLE,
        /**
         * 状态默认
         */
        TYPE_NORMAL,
        /**
         * 状态选中
         */
        TYPE_SELECTED
    }

    /**
     * 按状态设置按钮的文字颜色和边框、背景颜色，不可用的按钮总是显示为不可用状态。
     *
     * @param sb
     * @param se
     */
    private void initSuperButtonViewByState(SuperButton sb, StateTypeEnum se) {
        // A disabled button is always drawn as unable, whatever state the caller asks for.
        if (!sb.isEnabled()) {
            se = StateTypeEnum.TYPE_UNABLE;
        }
        switch (se) {
            case TYPE_UNABLE:
                sb.setTextColor(resources.getColor(R.color.topic_option_unable_text_color));
                sb.setShapeStrokeColor(resources.getColor(R.color.topic_option_unable_border_color)).
                        setShapeSolidColor(resources.getColor(R.color.white)).setUseShape();
                break;
            case TYPE_NORMAL:
                sb.setTextColor(resources.getColor(R.color.black));
                sb.setShapeStrokeColor(resources.getColor(R.color.topic_option_normal_border_color)).
                        setShapeSolidColor(resources.getColor(R.color.white)).setUseShape();
                break;
            case TYPE_SELECTED:
                // Chosen type buttons get a solid blue fill with white text, while chosen category
                // and count buttons get blue text and border over a separate fill colour.
                if (typeViews.contains(sb)) {
                    sb.setTextColor(resources.getColor(R.color.white));
                    sb.setShapeStrokeColor(resources.getColor(R.color.blue)).
                            setShapeSolidColor(resources.getColor(R.color.blue)).setUseShape();
                } else {
                    sb.setTextColor(resources.getColor(R.color.blue));
                    sb.setShapeStrokeColor(resources.getColor(R.color.blue)).
                            setShapeSolidColor(resources.getColor(R.color.topic_option_select_border_color)).setUseShape();
                }
                break;
            default:
                ;
        }
    }

}
