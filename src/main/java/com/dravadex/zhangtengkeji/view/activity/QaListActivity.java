/*
 * Shows a scrolling list of Q&A entries in one of two settings picked from the launch intent: a
 * forum setting with a search bar and tag filter, and a course setting tied to course ids. The
 * activity asks QaPresenter to load or search, and results come back through the
 * CircleComponent.View callbacks, chiefly update2loadData, which fills QaListAdapter and chooses
 * between the list and the empty hint. A mode field (NORMAL, SEARCH or TAGS) is shared by the load
 * calls, the back arrow, the back key and the header builders. Every header builder clears the
 * adapter's old headers first, so one header shows at a time. Asking a question passes a login
 * check and then opens QaReplyActivity, whose result triggers either a reload or a draft-saved
 * notice.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.QaHistory;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaClassifiesBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaListBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaTagBean;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.component.CircleComponent;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.activity.presenter.QaPresenter;
import com.dravadex.zhangtengkeji.view.adapter.QaListAdapter;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class QaListActivity extends BaseActivity
        implements CircleComponent.View {
    /**
     * Load kinds passed as the first argument of presenter.loadData and echoed back in
     * update2loadData: pull refresh replaces the list, load more appends to it.
     */
    public static final int TYPE_PULLREFRESH = 0x01;
    public static final int TYPE_UPLOADREFRESH = 0x02;
    /**
     * Settings read from the "TYPE" extra. TYPE_BBS_DETAIL is the default when the extra is
     * absent, and the chosen value doubles as the request code for QaReplyActivity.
     */
    public static final int TYPE_QA_DETAIL = 0x02;
    public static final int TYPE_BBS_DETAIL = 0x03;
    @BindView(R.id.btn_push_qa)
    Button btn_push_qa;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private QaPresenter presenter;
    @BindView(R.id.content_empty)
    EmptyHintView content_empty;
    @BindView(R.id.swipe_target)
    RecyclerView rvList;
    private QaListAdapter circleAdapter;
    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    private ConfirmDialog mConfirmDialog;
    /**
     * Course identifiers, read from the intent only in the course setting. In the forum setting
     * they keep their default zero, but pushQaByType still forwards them.
     */
    private long courseId;
    private int itemOneId;
    private int itemSecondId;
    private String courseName;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    /**
     * Screen modes held in CURRENT_MODE. The mode is passed to the presenter with every load, and
     * in the forum setting it also decides what the back actions do.
     */
    public static int NORMAL = 6;
    public static int SEARCH = 7;
    public static int TAGS = 8;
    private int CURRENT_MODE = NORMAL;
    /**
     * Positions of the last chosen classify and tag. They are handed back to
     * presenter.showBbsQaFilter so the filter reopens at the same selection, and
     * refreshDataRemoveHead resets both to 0.
     */
    private int mPos1;
    private int mPos2;
    private int type;
    /**
     * 0 in the forum setting and 1 in the course setting; every loadData call passes it.
     */
    private int courseFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle);
        ButterKnife.bind(this);
        // The presenter must exist before getIntentData runs, because that method calls
        // presenter.setCourseIds. mNetManager and mDaoSession must already be injected through
        // createComponent by this point.
        presenter = new QaPresenter(mNetManager,mDaoSession,this,this);
        getIntentData();
        // initView runs last so that type and courseFlag are set before the first load and before
        // the title and adapter read them.
        initView();
    }

    private void getIntentData() {
        // A missing "TYPE" extra falls back to the forum setting, so the course branch runs only
        // when a caller passes another value. Missing course extras become -1, and courseName may
        // be null.
        type = getIntent().getIntExtra("TYPE",TYPE_BBS_DETAIL);
        if(type == TYPE_BBS_DETAIL){
            courseFlag = 0;
        }else{
            courseFlag = 1;
            courseId = getIntent().getLongExtra("courseId", -1);
            itemOneId = getIntent().getIntExtra("itemOneId", -1);
            itemSecondId = getIntent().getIntExtra("itemSecondId", -1);
            courseName = getIntent().getStringExtra("courseName");
            presenter.setCourseIds(courseId, itemOneId, itemSecondId);
        }
    }

    /**
     * 判断是否登录
     */
    public boolean idLogined() {
        // A stored user id of -1 counts as logged out. The login screen is started, and false
        // tells callers such as pushQaByType to stop.
        if(Setting.getInstance(mCtx).getUserId()==-1){
            startActivity(new Intent(mCtx,LoginActivity.class));
            return false;
        }
        return true;
    }

    @Override protected void createComponent() {
        // After the base setup, the application component fills the @Inject fields mNetManager and
        // mDaoSession.
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The null check covers an activity that is destroyed before onCreate has built the
            // presenter.
            presenter.recycle();
        }
        super.onDestroy();
    }

    private void initView() {
        initTitle();
        mConfirmDialog = new ConfirmDialog(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The first load uses pull-refresh semantics, so the adapter receives a fresh list rather
        // than an append.
        presenter.loadData(TYPE_PULLREFRESH,courseFlag,CURRENT_MODE);
        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both listeners pass the current mode, so a pull or a load more asks for data in
                // whatever mode the screen is in.
                presenter.loadData(TYPE_PULLREFRESH,courseFlag,CURRENT_MODE);
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadData(TYPE_UPLOADREFRESH,courseFlag,CURRENT_MODE);
            }
        });
        // The adapter starts with no data; update2loadData fills it later. The adapter also gets
        // the presenter and the setting so its rows can act on items.
        circleAdapter = new QaListAdapter(this,null);
        circleAdapter.setBbsCirclePresenter(presenter);
        circleAdapter.setType(type);
        rvList.setAdapter(circleAdapter);
        // While the search box has focus, the classify label tv_type is swapped for the cancel
        // label tv_search. The swap is undone when focus leaves.
        edSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    tv_type.setVisibility(View.GONE);
                    tv_search.setVisibility(View.VISIBLE);
                }else{
                    tv_type.setVisibility(View.VISIBLE);
                    tv_search.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Public form for general confirmations, where the caller's listener decides what the dialog's
     * button does.
     */
    public void showConfirmDialog(String title, String content, View.OnClickListener listener) {
        mConfirmDialog.setText(title, content);
        mConfirmDialog.setOnclick(listener);
        mConfirmDialog.show();
    }

    private void showEmptyHintView(boolean isShowBtn) {
        // Stops the refresh spinner and turns off load more, because an empty list has nothing
        // further to page through.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无问答"));
        content_empty.setHintContent(simplifySpanBuild.build());
        content_empty.setVisibility(View.VISIBLE);
        // In the course setting the publish button is added only when isShowBtn is true. In the
        // forum setting it is always added, whatever isShowBtn says.
        if(type == TYPE_QA_DETAIL){
            //如果有发布权限
            if(isShowBtn)
                content_empty.setClickButtonLister("去发布问题", new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        pushQaByType();
                    }
                });
        }else{
            content_empty.setClickButtonLister("去发布问题", new View.OnClickListener() {
                @Override public void onClick(View v) {
                    pushQaByType();
                }
            });
        }
        // The list is hidden so the hint takes its place; goneEmptyHintView reverses both
        // visibilities.
        rvList.setVisibility(View.GONE);
    }

    private void goneEmptyHintView() {
        content_empty.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
    }

    private void initTitle() {
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(back, null, null, null);
        toolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the forum setting the back arrow first leaves search or tag mode, and
                // finishes the activity only from NORMAL. onBackPressed applies the same rules to
                // the back key.
                if(CURRENT_MODE == SEARCH&&type == TYPE_BBS_DETAIL){
                    actionCancelSearch();
                }else if(CURRENT_MODE == TAGS&&type == TYPE_BBS_DETAIL){
                    actionCancelTags();
                }else{
                    finish();
                }
            }
        });
        // The forum setting shows the search bar and uses the toolbar's right button for asking,
        // so the floating push button is hidden. The course setting shows the floating button
        // instead.
        if(TYPE_BBS_DETAIL == type){
            title.setText(R.string.bbs_qa);
            title.setTextColor(getResources().getColor(R.color.white));
            toolbarRight.setText("提问");
            toolbarRight.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            toolbarRight.setPadding(0,0,20,0);
            rlSearch.setVisibility(View.VISIBLE);
            btn_push_qa.setVisibility(View.GONE);
        }else{
            title.setText(getString(R.string.course_qa));
            title.setTextColor(getResources().getColor(R.color.white));
            btn_push_qa.setVisibility(View.VISIBLE);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //点击提问完成后 刷新
        if(requestCode == resultCode){
            if(CURRENT_MODE == NORMAL){
                presenter.loadData(TYPE_PULLREFRESH,courseFlag,CURRENT_MODE);
            }
        }else if(resultCode == QaReplyActivity.TYPE_SAVE_SUCCEED){
            int mType = data.getIntExtra("type", 0);
            if(type == TYPE_BBS_DETAIL){
                if (mType == 1)
                    showConfirmDialog("已存入草稿", "点击回复按钮，可再次编辑", "toolbarLeft", type);
                else
                    showConfirmDialog("已存入草稿", "点击提问按钮，可再次编辑", "toolbarLeft", type);
            }else if(type== TYPE_QA_DETAIL){
                if (mType == 1)
                    showConfirmDialog("已存入草稿", "点击回复按钮，可再次编辑", "toolbarLeft", type);
                else
                    showConfirmDialog("已存入草稿", "点击蓝色发布按钮，可再次编辑", "toolbarLeft", type);
            }
        }
    }

    @Override
    public void update2DeleteCircle(int circleId, int pos) {
        // After a deletion the whole list is refreshed, not just the single row at pos.
        refreshData();
    }

    @Override
    public void update2AddFavorite(int circlePosition) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {

    }

    @Override
    public void update2AddTags(QaClassifiesBean.DataBean.QcListBean qcListBean, QaTagBean.DataBean dataBean, int pos1, int pos2) {
        // Builds the tag-filter header: the classify name, or "全部" when none is chosen, above a
        // chip for the chosen tag. For example, a chosen classify with the tag "全部" shows the
        // classify name and hides the chip row.
        removeHeadView();
        View head = View.inflate(this,R.layout.item_qa_head_layout,null);
        TextView tv_type_name = (TextView) head.findViewById(R.id.tv_type_name);
        TagFlowLayout tag_flowlayout = (TagFlowLayout) head.findViewById(R.id.tag_flowlayout);
        //添加头部 逻辑
        if(qcListBean!=null){
            tv_type_name.setText(qcListBean.getClassifyName());
            tv_type_name.setVisibility(View.VISIBLE);
        }else{
            tv_type_name.setText("全部");
            tv_type_name.setVisibility(View.VISIBLE);
        }
        List<String> list = new ArrayList<>();
        if(dataBean!=null){
            if(!dataBean.getClassifyName().equals("全部")){
                list.add(dataBean.getClassifyName());
                tag_flowlayout.setVisibility(View.VISIBLE);
            }else{
                tag_flowlayout.setVisibility(View.GONE);
            }
        }else{
            tag_flowlayout.setVisibility(View.GONE);
        }
        // Stored so that the tv_type label in the search bar can reopen the filter at the same
        // positions.
        mPos1 = pos1;
        mPos2 = pos2;
        tv_type_name.setClickable(true);
        tv_type_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the classify name reopens the filter at the positions this header was
                // built with.
                presenter.showBbsQaFilter(pos1,pos2);
            }
        });
        setFlowLayout(list,tag_flowlayout, TAGS, pos1, pos2);
        circleAdapter.addHeaderView(head);
        circleAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the search-history header. The title row is grey and not clickable, and each history
     * word becomes a chip that setFlowLayout handles in SEARCH mode.
     */
    public void update2AddHistory(final String title, final List<String> list) {
        removeHeadView();
        View head = View.inflate(this,R.layout.item_qa_search_head_layout,null);
        TextView tv_type_name = (TextView) head.findViewById(R.id.tv_type_name);
        TagFlowLayout tag_flowlayout = (TagFlowLayout) head.findViewById(R.id.tag_flowlayout);
        TextView tv_type_clear = (TextView) head.findViewById(R.id.tv_type_clear);
        //添加头部 逻辑
        tv_type_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing deletes every stored QaHistory row and rebuilds this header with an
                // empty list, so the chips vanish and the list data is left alone. Without a
                // DaoSession nothing happens.
                if(mDaoSession!=null){
                    mDaoSession.getQaHistoryDao().deleteAll();
                    update2AddHistory(title,new ArrayList<String>());
                }
            }
        });
        tv_type_name.setTextColor(Color.parseColor("#939CA5"));
        tv_type_name.setText(title);
        tv_type_name.setClickable(false);

        setFlowLayout(list,tag_flowlayout, SEARCH, 0, 0);
        circleAdapter.addHeaderView(head);
        circleAdapter.notifyDataSetChanged();
    }

    /**
     * Header shown above search results: the spanned count line built in update2loadData, with the
     * clear button and its divider hidden.
     */
    public void update2SearchResult(SpannableStringBuilder title) {
        removeHeadView();
        View head = View.inflate(this,R.layout.item_qa_search_head_layout,null);
        TextView tv_type_name = (TextView) head.findViewById(R.id.tv_type_name);
        TextView tv_type_clear = (TextView) head.findViewById(R.id.tv_type_clear);
        View line0 = head.findViewById(R.id.line0);
        line0.setVisibility(View.GONE);
        tv_type_clear.setVisibility(View.GONE);
        //添加头部 逻辑
        tv_type_name.setTextColor(getResources().getColor(R.color.gray_five));
        tv_type_name.setText(title);

        circleAdapter.addHeaderView(head);
        circleAdapter.notifyDataSetChanged();
    }

    /**
     * The type parameter is the header mode (TAGS or SEARCH) and hides the activity's setting
     * field of the same name. It picks the chip background and what selecting a chip does.
     */
    private void setFlowLayout(final List<String> list, TagFlowLayout tagFlowLayout, final int type, final int pos1, final int pos2) {
        tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout root = (LinearLayout) LayoutInflater.from(mCtx)
                        .inflate(R.layout.item_tag_bbs_detail_qa, parent, false);
                if(type == TAGS){
                    root.setBackground(mCtx.getResources().getDrawable(R.drawable.shape_bbs_tag_bg));
                }else{
                    root.setBackground(getResources().getDrawable(R.drawable.shape_bbs_search_tag_r25_bg));
                }
                TextView textView = (TextView)root.findViewById(R.id.tv_tag);
                textView.setText(s);
                return root;
            }

            @Override
            public void onSelected(int position, View view) {
                // A tag chip reopens the filter at the positions captured when the header was
                // built, and stores them as the current ones.
                if(type == TAGS) {
                    mPos1 = pos1;
                    mPos2 = pos2;
                    presenter.showBbsQaFilter(pos1,pos2);
                }else if(type == SEARCH) {
                    // A history chip copies its word into the search box, moves the cursor to the
                    // end and searches without saving. Rerunning a stored word therefore does not
                    // add it to history again. Empty words are ignored.
                    String word = list.get(position);
                    if(!TextUtils.isEmpty(word)) {
                        edSearch.setText(word);
                        edSearch.setSelection(word.length());
                        doSearch(word,false);
                    }
                }
            }
        });
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }


    /**
     * Single-button notice: the back key cannot cancel it, and its only button, labelled
     * R.string.i_know, just dismisses it.
     */
    private void showConfirmDialog(String title, String content, String button, int tag) {
        mConfirmDialog.setText(title, content);
        // 为草稿按钮设置属性
        mConfirmDialog.setCanBackCancel(false);
        mConfirmDialog.setRightBtnText(getString(R.string.i_know));
        mConfirmDialog.setOnlyOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmDialog.dismiss();

            }
        });
        mConfirmDialog.show();
    }


    @Override
    public void update2loadData(long loadType, List<QaListBean.DataBean> datas,int mode) {
        // The empty hint is hidden first so each response starts from the list view;
        // showEmptyHintView may bring it back below.
        goneEmptyHintView();
        if (loadType == TYPE_PULLREFRESH) {
            // A pull refresh replaces the data. A null list and an empty list both show the empty
            // hint, whose publish button depends on the presenter's answer permission being
            // "canans".
            circleAdapter.setNewData(datas);
            if(datas==null){
                showEmptyHintView(presenter.getAnsAuth().equals("canans"));
            }else if(datas.size()==0) {
                showEmptyHintView(presenter.getAnsAuth().equals("canans"));
            }
            mSwipeToLoadLayout.setRefreshing(false);
        } else if (loadType == TYPE_UPLOADREFRESH) {
            // Load more appends the page and ends the loading state. An empty page does not bring
            // up the hint.
            circleAdapter.addData(datas);
            //加载更多完成
            mSwipeToLoadLayout.setLoadingMore(false);
        }
        // In the forum setting, a search response rebuilds the result header. The row count is
        // shown in colour followed by the related-answers text, so 12 result rows give "12条相关问答".
        if (mode == SEARCH&&type == TYPE_BBS_DETAIL) {
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
            // Header rows are not counted; doSearch already removed the header, so 5 rows show "5".
            int i = circleAdapter.getItemCount() - circleAdapter.getHeaderLayoutCount();
            simplifySpanBuild.append(new SpecialTextUnit(
                    String.format("%d", i), Color.parseColor("#00A9EE"))
            ).append("条相关问答").build();
            update2SearchResult(simplifySpanBuild.build());

        } else if (mode == TAGS&&type == TYPE_BBS_DETAIL) {
            // A tag-filtered response switches the screen into TAGS mode and turns off pull and
            // load more. The filtered list stays fixed until actionCancelTags restores NORMAL.
            CURRENT_MODE = TAGS;
            rvList.setVisibility(View.VISIBLE);
            enableRefreshAndLoad(false);
        }
        // The push button's visibility follows the presenter's answer permission on every
        // response, overriding what initTitle set.
        if(presenter.getAnsAuth().equals("canans")){
            btn_push_qa.setVisibility(View.VISIBLE);
        }else{
            btn_push_qa.setVisibility(View.GONE);
        }
    }

    //=====================以下是界面点击事件===================

    @Override public void onBackPressed() {
        // Same rules as the toolbar back arrow in initTitle.
        if(CURRENT_MODE == SEARCH&&type == TYPE_BBS_DETAIL){
            actionCancelSearch();
        }else if(CURRENT_MODE == TAGS&&type == TYPE_BBS_DETAIL){
            actionCancelTags();
        }else{
            super.onBackPressed();
        }
    }

    @OnEditorAction(R.id.ed_search)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. The method returns true in every case, so
        // every editor action on the box is consumed.
        if(v.getId() == R.id.ed_search && actionId == EditorInfo.IME_ACTION_SEARCH) {
            String word = edSearch.getText().toString();
            hideKeyboard();
            // The blank check uses the trimmed text, but the search sends the word exactly as
            // typed. A blank entry shows an error instead of searching.
            if(!TextUtils.isEmpty(word.trim())) {
                doSearch(word, true);
            }else {
                noticeError(getString(R.string.please_input_search_key));
            }
            // The mode is set after doSearch has already run, so the search call gets whatever
            // mode was current before. Tapping the box has normally set SEARCH already through
            // onViewClicked.
            CURRENT_MODE = SEARCH;
        }
        return true;
    }

    private void doSearch(String word,boolean canSave) {
        // A search always sends courseFlag 0, the forum value, together with the stored token,
        // user id and school id.
        JsonObject detailParams = BasicBean.newInstance(this);
        detailParams.addProperty("token", Setting.getInstance(this).getToken());
        detailParams.addProperty("courseFlag",0);
        detailParams.addProperty("userId", Setting.getInstance(this).getUserId());
        detailParams.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        detailParams.addProperty("searchKey", word);
        // The header is removed after the request goes to the presenter; update2loadData builds
        // the count header afterwards.
        presenter.searchBbsQa(detailParams,TYPE_PULLREFRESH,CURRENT_MODE);
        rvList.setVisibility(View.VISIBLE);
        // Only searches typed into the box are saved; searches started from a history chip pass
        // false.
        if(canSave){
            QaHistory qaHistory = new QaHistory();
            qaHistory.setName(word);
            mDaoSession.getQaHistoryDao().insert(qaHistory);
        }
        removeHeadView();
    }

    @OnClick({R.id.ed_search, R.id.tv_type, R.id.tv_search, R.id.btn_push_qa, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the search box enters SEARCH mode and shows the search history instead of
            // results.
            case R.id.ed_search:
                CURRENT_MODE = SEARCH;
                actionSearch((EditText)view);
                break;
            // tv_type reopens the filter at the last chosen positions, and tv_search cancels the
            // search.
            case R.id.tv_type:
                presenter.showBbsQaFilter(mPos1,mPos2);
                break;
            case R.id.tv_search:
                actionCancelSearch();
                break;
            case R.id.btn_push_qa:
                pushQaByType();
                break;
            case R.id.toolbar_right:
                // Asking from the toolbar needs a login. It opens the forum setting of
                // QaReplyActivity with the current type as request code, which onActivityResult
                // later compares.
                if (!idLogined()) {
                    return;
                }
                Intent intent = new Intent(mCtx,QaReplyActivity.class);
                intent.putExtra("TYPE", TYPE_BBS_DETAIL);
                intent.putExtra("IsCorP",presenter.getIsCorP());
                startActivityForResult(intent,type);
                break;
        }
    }

    //提问
    private void pushQaByType() {
        // Both branches open QaReplyActivity with the course ids, courseName and IsCorP and differ
        // only in the TYPE extra. type is the request code that onActivityResult compares with the
        // result code.
        if(!idLogined()){
            return;
        }
        if(type == TYPE_QA_DETAIL){
            Intent intent = new Intent(mCtx,QaReplyActivity.class);
            intent.putExtra("TYPE", TYPE_QA_DETAIL);
            intent.putExtra("courseId", courseId);
            intent.putExtra("itemOneId", itemOneId);
            intent.putExtra("itemSecondId", itemSecondId);
            intent.putExtra("courseName", courseName);
            intent.putExtra("IsCorP",presenter.getIsCorP());
            startActivityForResult(intent,type);
        }else{
            Intent intent = new Intent(mCtx,QaReplyActivity.class);
            intent.putExtra("TYPE", TYPE_BBS_DETAIL);
            intent.putExtra("courseId", courseId);
            intent.putExtra("itemOneId", itemOneId);
            intent.putExtra("itemSecondId", itemSecondId);
            intent.putExtra("courseName", courseName);
            intent.putExtra("IsCorP",presenter.getIsCorP());
            startActivityForResult(intent,type);
        }
    }

    /**
     * Turns off refresh and load more, opens the keyboard and replaces the list with the
     * search-history header. The adapter's rows are cleared so only the header shows.
     */
    private void actionSearch(EditText view) {
        enableRefreshAndLoad(false);
        showSoftInputFromWindow(view);
        removeHeadView();
        goneEmptyHintView();
        rvList.setVisibility(View.GONE);
        List<QaHistory> qaHistory = mDaoSession.getQaHistoryDao().loadAll();
        List<String> list = new ArrayList<>();
        if(qaHistory!=null){
            for (QaHistory qa:qaHistory){
                list.add(qa.getName());
            }
        }
        // The stored order is reversed so the last stored word shows first.
        Collections.reverse(list);
        update2AddHistory("搜索历史",list);
        rvList.setVisibility(View.VISIBLE);
        circleAdapter.setNewData(null);
    }

    /**
     * Does not call the presenter itself; it turns both gestures back on and puts the layout into
     * its refreshing state.
     */
    private void refreshData() {
        enableRefreshAndLoad(true);
        if(mSwipeToLoadLayout!=null) {
            mSwipeToLoadLayout.setRefreshing(true);
        }
    }
    /**
     * Turns both gestures back on and loads a fresh first page in the current mode.
     */
    private void reloadData() {
        enableRefreshAndLoad(true);
        presenter.loadData(TYPE_PULLREFRESH,courseFlag,CURRENT_MODE);
    }

    /**
     * Returns to NORMAL with the filter positions reset to the first entries and the header
     * removed, then reloads.
     */
    public void refreshDataRemoveHead() {
        mPos1 = 0;
        mPos2 = 0;
        CURRENT_MODE = NORMAL;
        removeHeadView();
        reloadData();
    }
    /**
     * Leaves search: the box is emptied and made unfocusable so it stops holding focus. A later
     * tap goes through onViewClicked and actionSearch, where showSoftInputFromWindow makes it
     * focusable again.
     */
    private void actionCancelSearch() {
        CURRENT_MODE = NORMAL;
        hideKeyboard();
        removeHeadView();
        edSearch.setFocusable(false);
        edSearch.setText("");
        rvList.setVisibility(View.VISIBLE);
        reloadData();
    }

    /**
     * Leaves tag mode through refreshDataRemoveHead, which clears the header, resets the filter
     * positions and reloads.
     */
    private void actionCancelTags() {
        CURRENT_MODE = NORMAL;
        enableRefreshAndLoad(true);
        hideKeyboard();
        rvList.setVisibility(View.VISIBLE);
        refreshDataRemoveHead();
    }

    /**
     * Every header builder calls this before adding its own view, so at most one header is
     * attached at a time.
     */
    private void removeHeadView() {
        circleAdapter.removeAllHeaderView();
        circleAdapter.notifyDataSetChanged();
    }

    /**
     * Both gestures are always switched together. Nothing happens if the layout is not bound.
     */
    private void enableRefreshAndLoad(boolean enabled) {
        if(mSwipeToLoadLayout!=null) {
            mSwipeToLoadLayout.setLoadMoreEnabled(enabled);
            mSwipeToLoadLayout.setRefreshEnabled(enabled);
        }
    }

    /**
     * Focusability is restored before requesting focus because actionCancelSearch turns it off.
     * Without that step, requestFocus would not move focus to the box.
     */
    private void showSoftInputFromWindow(EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        showKeyboard(editText);
    }
}
