/*
 * Provides a search screen skeleton: onCreate inflates the shared search layout, binds the views,
 * wires the search box, the result and history lists and pull-to-refresh, then opens on the
 * history panel. Subclasses implement refresh and loadMore, fetch pages themselves and hand each
 * page to setData, which fills the adapter and turns load-more on or off by page size.
 * mNextRequestPage is the shared page counter, and the subclass must assign mListAdapter before
 * the first page arrives.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.activity.BaseActivity;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.List;

public abstract class BaseSearchActivity extends BaseActivity implements TextWatcher{

    /**
     * A page shorter than this is treated as the last one, so setData disables load-more.
     */
    public static final int PAGE_SIZE = 12;

    public static final int MAX_HISTORIES = 10;

    @BindView(R.id.toolbar_search_edit)
    public EditText mSearchEdit;

    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.hint)
    TextView mHint;

    @BindView(R.id.recylerview_part)
    public View mRecylerPart;

    @BindView(R.id.cancel)
    public ImageView mCancel;

    @BindView(R.id.layout_history)
    public LinearLayout mHistoryPart;

    @BindView(R.id.recylerview_history)
    public RecyclerView mRecyclerViewHistory;

    @BindView(R.id.title)
    public TextView mTitle;

    /**
     * Page number for the next request; it starts at 1 and setData raises it by one on every call,
     * refresh included.
     */
    public int mNextRequestPage = 1;

    /**
     * Left null here; the subclass must set it before the first setData call, which dereferences
     * it.
     */
    public BaseQuickAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search);
        // Binding must follow setContentView because views are looked up in the inflated layout;
        // until then every @BindView field is null.
        ButterKnife.bind(this);

        mSearchEdit.requestFocus();
        mSearchEdit.addTextChangedListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // History entries are laid out along rows and packed toward the start edge rather than one
        // per line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mCtx);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerViewHistory.setLayoutManager(layoutManager);

        swipeToLoadLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            loadMore();
        });
        swipeToLoadLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            refresh();
        });

        // An optional "title" intent extra overrides the toolbar title; an empty or absent value
        // leaves the layout's title unchanged.
        String title = getIntent().getStringExtra("title");
        if(CheckUtil.isNotEmpty(title)){
            mTitle.setText(title);
        }

        // The screen opens on the history panel until a search shows results.
        isShowSearchList(false);
    }

    @OnClick(R.id.toolbar_back)
    void back(){
        finish();
    }

    @OnClick(R.id.cancel)
    void cancelSearch(){
        // Clearing the text also fires onTextChanged, which hides this cancel icon again.
        mSearchEdit.setText("");
        isShowSearchList(false);
    }

    /**
     * Exactly one panel is visible at a time; INVISIBLE rather than GONE keeps both panels' layout
     * space reserved.
     */
    public void isShowSearchList(boolean isShow) {
        if(isShow){
            mRecylerPart.setVisibility(View.VISIBLE);
            mHistoryPart.setVisibility(View.INVISIBLE);
        }else {
            mRecylerPart.setVisibility(View.INVISIBLE);
            mHistoryPart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders the result count in blue followed by a fixed gray suffix, and switches to the result
     * panel as a side effect; for example size 3 shows the digit 3 in blue.
     */
    protected void setHint(int size) {
        //设置需要展示的内容和样式
        isShowSearchList(true);

        SpannableStringBuilder builder = new SpanUtils()
                .append(String.valueOf(size))
                .setForegroundColor(ContextCompat.getColor(YunApplation.context,
                        R.color.blue))
                .append("条相关内容")
                .setForegroundColor(ContextCompat.getColor(YunApplation.context,
                        R.color.gray_three)).create();
        mHint.setText(builder);
    }

    protected abstract void refresh();

    protected abstract void loadMore();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The cancel icon appears only while the box holds text.
        mCancel.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * With isRefresh the adapter contents are replaced; otherwise a non-empty page is appended and
     * an empty one is ignored. Load-more then stays enabled only for a full page: 12 items keep it
     * on, while 5 items or null data turn it off.
     */
    public void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Toggles the empty hint and the result list as a pair; showContentView is the inverse.
     */
    public void showEmptyHintView() {
        emptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void showContentView() {
        emptyView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }
}
