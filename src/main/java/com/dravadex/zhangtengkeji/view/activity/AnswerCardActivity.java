/*
 * Shows an answer card built from a JSON map of question-type keys to AnswerCardBean passed in the
 * launching intent, and reports the user's choice back through the activity result. getFakeData
 * parses the map and copies its sorted keys into keyList, which both adapters are built over.
 * Modes 2 and 3 show a two-column grid of question types whose tap returns that type's first
 * position; modes 0 and 1 show one row per type with a five-column grid of answers, and mode 0
 * adds a submit footer. An AutoSubmitTopicEvent on EventBus closes the screen while it is
 * registered.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.adapter.AnswerCardAdapter;
import com.dravadex.zhangtengkeji.view.bean.AnswerCardBean;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.event.AutoSubmitTopicEvent;
import com.dravadex.zhangtengkeji.view.typeEnum.TopicType;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import lib.homhomlib.design.SlidingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 答题卡
 */
public class AnswerCardActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; these stay null until then.
     */
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_list_type)
    RecyclerView rv_list_type;
    /**
     * slide1 is shown for the answer-card view and slide2 for the type view; the mode decides
     * which one is visible.
     */
    @BindView(R.id.slide1)
    SlidingLayout slide1;
    @BindView(R.id.slide2)
    SlidingLayout slide2;

    //模式
    int mMode;
    /**
     * Result codes sent back to the caller: CODE_RESULT_TO_TOPIC carries a jump target under
     * KEY_RESULT_TO_TOPIC, CODE_RESULT_TO_SUBMIT asks the caller to submit.
     */
    public static final int CODE_REQUEST = 100;
    public static final int CODE_RESULT_TO_TOPIC = 101;
    public static final int CODE_RESULT_TO_SUBMIT = 102;
    /**
     * KEY_DATA carries the JSON map read by getFakeData; KEY_MODE carries the mode, read as 0 when
     * absent.
     */
    public static final String KEY_DATA = "key_data";
    public static final String KEY_MODE = "KEY_mode";
    public static final String KEY_RESULT_TO_TOPIC = "KEY_RESULT_TO_TOPIC";

    /**
     * Closes without calling setResult, so the caller receives the default cancelled result.
     */
    @OnClick({R.id.toolbar_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before binding so the ids resolve, and binding must precede
        // initView, which uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_card);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Casts the application to YunApplation to reach its component; any other application class
     * makes the cast fail.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    public void initView() {
        // Paired with the unregister in onDestroy so the finished activity receives no further
        // events.
        EventBus.getDefault().register(this);
        //给返回按钮添加一个图标
        Drawable drawableFirst = getResources().getDrawable(R.mipmap.guanbi);
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // intrinsic minimum size first.
        drawableFirst.setBounds(0, 0, drawableFirst.getMinimumWidth(), drawableFirst.getMinimumHeight());
        mBack.setCompoundDrawables(drawableFirst, null, null, null);
        // Converts 3 dp to pixels; at density 2.0 this gives 6 px.
        mTitle.setCompoundDrawablePadding((int) (3 * getResources().getDisplayMetrics().density));


        //模式
        mMode = BundleUtil.getIntFormBundle(getIntent().getExtras(), KEY_MODE, 0);
        //获取数据
        getFakeData();

        // keyList is already filled by getFakeData here, since both views build their adapters
        // over it.
        String tilte = "";
        // A mode outside 0 to 3 leaves the title empty and shows neither list.
        if (mMode == 3 || mMode == 2) {
            tilte = "选择题型";
            showTopicType();
        } else if (mMode == 0 || mMode == 1) {
            tilte = "答题卡";
            showAnswerCode();
        }

        mTitle.setText(tilte);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * ThreadMode.BACKGROUND moves delivery off the main thread when the event is posted from it;
     * the screen then closes without a result.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventAutoSubmitTopicEvent(AutoSubmitTopicEvent event) {
        finish();
    }

    /**
     * Set only in modes 2 and 3.
     */
    TypeListAdapter typeListAdapter;
    /**
     * Swaps to slide2 and lays the type keys out two per row.
     */
    private void showTopicType() {
        slide1.setVisibility(View.GONE);
        slide2.setVisibility(View.VISIBLE);
        typeListAdapter = new TypeListAdapter(keyList);
        rv_list_type.setLayoutManager(new GridLayoutManager(this, 2));
        rv_list_type.setAdapter(typeListAdapter);
    }

    /**
     * itemDecoration is shared by every row's inner grid; answer_card_hand_btn exists only in mode
     * 0.
     */
    DataListAdapter answerAdapter;
    HorizontalDividerItemDecoration itemDecoration;
    View answer_card_hand_btn;
    private void showAnswerCode() {
        slide1.setVisibility(View.VISIBLE);
        slide2.setVisibility(View.GONE);

        // Built once here, before any row binds, because DataListAdapter attaches this same
        // instance to each inner grid.
        itemDecoration =
                new HorizontalDividerItemDecoration.Builder(mCtx)
                        .size(40)
                        .build();
        answerAdapter = new DataListAdapter(keyList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(answerAdapter);
        // Mode 1 shows the same list without the submit footer.
        if (mMode == 0) {
            View footView = View.inflate(mCtx, R.layout.item_answer_card_foot, null);
            answer_card_hand_btn = footView.findViewById(R.id.answer_card_hand_btn);
            answerAdapter.addFooterView(footView);
            // Returns the launching intent unchanged with CODE_RESULT_TO_SUBMIT, then closes.
            answer_card_hand_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //提交
                    Intent i = getIntent();
                    //返回到答题
                    setResult(CODE_RESULT_TO_SUBMIT, i);
                    finish();
                }
            });
        }
    }


    /**
     * TreeMap orders keys by string comparison, so keys "1", "10", "2" are listed in that order,
     * not numerically.
     */
    TreeMap<String, AnswerCardBean> dataMap;
    List<String> keyList = new ArrayList<>();
    /**
     * Requires extras holding KEY_DATA as JSON of a string-keyed map; with no extras or no data,
     * the dereferences below throw.
     */
    public void getFakeData() {
        Bundle bundle = getIntent().getExtras();
        String dateContent = bundle.getString(KEY_DATA);
        Gson gson2 = JsonUtil.getGson();
        // The anonymous TypeToken subclass keeps the generic arguments, so Gson builds a TreeMap
        // with AnswerCardBean values instead of plain maps.
        Type type = new TypeToken<TreeMap<String, AnswerCardBean>>() {
        }.getType();
        dataMap = gson2.fromJson(dateContent, type);

        // Clearing first keeps repeated calls from duplicating keys in the list the adapters hold.
        keyList.clear();
        for (String key : dataMap.keySet()) {
            keyList.add(key);
        }
    }


    /**
     * 转答题页面
     */
    public void toNextPage(AnswerCardBean answerCardBean) {
        // Sends the first entry of the type's positionList as the jump target; an empty list
        // throws here.
        Intent i = getIntent().putExtra(KEY_RESULT_TO_TOPIC, (Serializable) answerCardBean.getPositionList().get(0));
        setResult(CODE_RESULT_TO_TOPIC, i);
        finish();
    }


    /**
     * One grid cell per question type, showing its name, question count and an icon that reflects
     * whether it is selected.
     */
    public class TypeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TypeListAdapter(@Nullable List<String> data) {
            super(R.layout.item_answer_topic_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {

            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_content = helper.getView(R.id.tv_content);
            ImageView img_icon = helper.getView(R.id.img_icon);
            SuperButton item_bg = helper.getView(R.id.item_bg);
            SuperButton item_bg2 = helper.getView(R.id.item_bg2);

            // Keys come from dataMap itself, so this lookup finds a bean.
            final AnswerCardBean answerCardBean = dataMap.get(item);
            TopicType topicType = answerCardBean.getTopicType();


            TextViewUtils.setText(tv_name, topicType.getDesc());
            // Shows the number of positions, e.g. 12 entries display as 共12道题.
            TextViewUtils.setText(tv_content, "共" + answerCardBean.getPositionList().size() + "道题");
            // Builds the icon name at run time, e.g. type value 3 when selected gives
            // "tixing3_active"; getIdentifier returns 0 if no mipmap has that name.
            StringBuilder sb = new StringBuilder("tixing");
            sb.append(topicType.value() + "_");
            // The selected state shows item_bg2 and hides item_bg, so only one background takes
            // taps.
            if (answerCardBean.isSelected()) {
                item_bg2.setVisibility(View.VISIBLE);
                item_bg.setVisibility(View.GONE);
                sb.append("active");
            } else {
                item_bg2.setVisibility(View.GONE);
                item_bg.setVisibility(View.VISIBLE);
                sb.append("default");
            }
            int id = mCtx.getResources().getIdentifier(sb.toString(), "mipmap", mCtx.getPackageName());
            img_icon.setImageResource(id);

            // Both backgrounds and the whole row lead to toNextPage with the same bean, so a tap
            // anywhere in the cell acts the same.
            item_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNextPage(answerCardBean);
                }
            });
            item_bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNextPage(answerCardBean);
                }
            });

            helper.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNextPage(answerCardBean);
                }
            });



        }
    }


    /**
     * One row per question type: its title plus a five-column grid of that type's answers.
     */
    public class DataListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DataListAdapter(@Nullable List<String> data) {
            super(R.layout.answer_card_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            TextView answer_title_tv = helper.getView(R.id.answer_title_tv);
            RecyclerView rv = helper.getView(R.id.answer_card_view);
            // A new layout manager and adapter are set on every bind, so a recycled row never
            // keeps the previous bean's grid.
            rv.setLayoutManager(new GridLayoutManager(mCtx, 5));
            AnswerCardBean answerCardBean = dataMap.get(item);

            // Row views are recycled across beans, so each inner list holds the shared
            // decoration exactly once across rebinds.
            rv.removeItemDecoration(itemDecoration);
            rv.addItemDecoration(itemDecoration);
            TextViewUtils.setText(answer_title_tv, answerCardBean.getTopicType().getDesc());
            // The mode is passed through so the inner adapter can render the answers for this
            // mode.
            AnswerCardAdapter answerCardAdapter = new AnswerCardAdapter(AnswerCardActivity.this, answerCardBean, mMode);
            rv.setAdapter(answerCardAdapter);
        }
    }


}
