/*
 * Lets the user pick up to three tags or categories from a list loaded from the server, and
 * returns the chosen ids to the caller. onCreate binds the views, sets up the toolbar and calls
 * initData. initData picks an endpoint from the "IsCorP" extra and converts either response shape
 * into TagBean items. setFlowLayout shows those items, preselects the ids passed in the "label"
 * extra and keeps the count text current. Pressing the right toolbar button returns the selected
 * ids as a comma-joined "list" extra with result code QaReplyActivity.REST_TAGS.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaClassifiesBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaTagBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class QaTagActivity extends  BaseActivity {
    /**
     * Filled through the application component in createComponent; mNetManager carries the request
     * in initData.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    @BindView(R.id.tool_bar_double_layout)
    FrameLayout toolBarDoubleLayout;

    @BindView(R.id.tag_flowlayout)
    TagFlowLayout tagFlowlayout;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    /**
     * Read from the launching intent in initData: "1" selects the category endpoint, and any other
     * value selects the tag search.
     */
    private String IsCorP;//0问答标签 1问题分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_tag);
        // Binding must come before initTitle, which uses toolbarLeft, title, toolbarRight and
        // tv_select_count.
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    private void initTitle(){
        // The bounds are set explicitly because setCompoundDrawables draws a drawable only with
        // the bounds it already has.
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);
        // This replaces the click listener the view binding attached to toolbarLeft; both simply
        // call finish.
        toolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("选择标签");
        title.setTextColor(getResources().getColor(R.color.white));
        toolbarRight.setText("确定");
        toolbarRight.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        toolbarRight.setPadding(0, 0, 20, 0);
        // The count shows zero until the list arrives and any preselection is applied.
        setSelectText(0);

    }

    /**
     * Injects mDaoSession and mNetManager from the application's component after BaseActivity's
     * own component setup.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    private void initData() {
        IsCorP=getIntent().getStringExtra("IsCorP");
        String api;
        // The request body starts from BasicBean's defaults and always carries the token; only the
        // category request adds the school id.
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance(this).getToken());
        if (IsCorP.equals("1")) {
            api="qa/queryQACategory";
            jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        }else{
            api="qa/searchBiaoqian";
        }
        // With NO_CACHE the response is not taken from the cache, so the list is fetched from the
        // server each time.
        mNetManager.getApiData(api, jsonObject, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // Both branches flatten their response into TagBean id and name pairs so
                        // setFlowLayout treats either source the same way; a flag other than 0
                        // leaves the layout without an adapter.
                        if(IsCorP.equals("1")) {
                            QaClassifiesBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<QaClassifiesBean>() {
                            });
                            if (bean.getFlag() == 0) {
                                List<TagBean> beanList = new ArrayList<>();
                                for (QaClassifiesBean.DataBean.QcListBean m : bean.getData().getQcList()) {
                                    beanList.add(new TagBean(m.getId(), m.getClassifyName()));
                                }
                                setFlowLayout(beanList);
                            }
                        }else{
                            QaTagBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<QaTagBean>() {});
                            if(bean.getFlag()==0){
                                List<TagBean> beanList=new ArrayList<>();
                                for (QaTagBean.DataBean m : bean.getData()) {
                                    beanList.add(new TagBean(m.getId(),m.getClassifyName()));
                                }
                                setFlowLayout(beanList);
                            }
                        }
                    }
                });


    }
    /**
     * Id and display name of one selectable item; the id is what gets sent back to the caller.
     */
    class  TagBean{
        private  int id;
        private  String  name;

        public TagBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * Preselection compares each item's id, as a string, with every entry of the comma-separated
     * "label" extra. For example, label "4,9" against items with ids 2, 4, 7 gives the position
     * set {1}. Ids that match no item are ignored. An empty or missing label leaves hasPosSet
     * null, so nothing is preselected.
     */
    private void setFlowLayout(List<TagBean> mVals){
        String label=getIntent().getStringExtra("label");
        HashSet<Integer> hasPosSet=null;
        if(!TextUtils.isEmpty(label)){
            hasPosSet=new HashSet<>();
            String[] ss=label.split(",");
            // Every item is checked against every label entry; a duplicate entry only re-adds the
            // same position to the set.
            for (int i=0;i<mVals.size();i++){
                for (int j=0;j<ss.length;j++){
                    if(String.valueOf(mVals.get(i).getId()).equals(ss[j]))
                        hasPosSet.add(i);
                }
            }
        }
        final List<TagBean> mTagId=new ArrayList<>();
        TagAdapter<TagBean> tagAdapter=new TagAdapter<TagBean>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean s) {
                // Each tag view is inflated from item_tag_bbs_qa and carries its id as the view's
                // tag.
                TextView tv = (TextView) LayoutInflater.from(mCtx).inflate(
                        R.layout.item_tag_bbs_qa, parent, false);
                tv.setText(s.getName());
                tv.setTag(s.getId());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }
        };
        // Preselected positions are handed to the adapter, and the count text is updated for them
        // at once.
        if (hasPosSet!=null) {
            tagAdapter.setSelectedList(hasPosSet);
            setSelectText(hasPosSet.size());
        }
        // The cap of three is set on the layout; the click listener below only shows a warning.
        tagFlowlayout.setMaxSelectCount(3);
        tagFlowlayout.setAdapter(tagAdapter);
        tagFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TagView tagView = (TagView) view;
                // The warning appears only when the tapped tag is unchecked and three are already
                // selected, so deselecting is never blocked here.
                if (!tagView.isChecked() && tagFlowlayout.getSelectedList().size() ==3) {
                    noticeError("最多选三个！");
                    return false;
                }
                return false;
            }
        });
        tagFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Keeps the count text in step with every change to the selection.
                setSelectText(selectPosSet.size());
            }
        });
    }
    /**
     * Builds the count text with the number coloured #00A9FF between the two fixed strings; for
     * example, 2 gives 已选择2个 with the 2 highlighted.
     */
    private void setSelectText(int selectSize){
        SimplifySpanBuild emChangeSpan = new SimplifySpanBuild("已选择");
        emChangeSpan.append(new SpecialTextUnit(String.format("%d", selectSize),
                Color.parseColor("#00A9FF")))
                .append("个")
                .build();
        tv_select_count.setText(emChangeSpan.build());
    }
    @OnClick({R.id.toolbar_left, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // Selected positions are mapped back to TagBean items through the adapter, so the
                // ids follow the set's iteration order, not the order of taps.
                Set<Integer> selectedList = tagFlowlayout.getSelectedList();
                Intent intent=new Intent();
                if(selectedList.size()>0){
                    StringBuilder str=new StringBuilder();
                    for (Integer s : selectedList) {
                        final  TagBean bean = (TagBean)tagFlowlayout.getAdapter().getItem(s);
                        str.append(bean.getId()).append(",");
                    }
                    // Drops the trailing comma: ids 4 and 9 give "4,9," and then "4,9". This runs
                    // only for a non-empty selection, so the string is never empty here; with
                    // nothing selected the intent carries no "list" extra.
                    intent.putExtra("list", str.deleteCharAt(str.toString().length() -1).toString());
                }
                // The result code is the same with or without a selection, so the caller tells the
                // two apart by whether "list" is present.
                setResult(QaReplyActivity.REST_TAGS,intent);
                finish();
                break;
        }
    }
}
