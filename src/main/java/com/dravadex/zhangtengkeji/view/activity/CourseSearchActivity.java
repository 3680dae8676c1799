/*
 * Runs a keyword search over courses for the current school and shows paged results in a list
 * styled by the theme mode, next to a stored history of past search words. The keyboard's search
 * action and taps on history entries both set mKeyWord and call refresh for page 1; loadMore asks
 * for later pages with the same parameters from getNetParams. Unlike the course package search,
 * results are shown unfiltered and requests may fall back to the cache. History rows are kept per
 * school in the database and trimmed to ten by loadHistoryData.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.SearchHistory;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.SearchHistoryDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.bean.CourseNewBean;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.presenter.BaseSearchActivity;
import com.dravadex.zhangtengkeji.view.adapter.CourseListAdapter;
import com.dravadex.zhangtengkeji.view.adapter.CourseListAdapterModeOne;
import com.dravadex.zhangtengkeji.view.adapter.CourseListAdapterModeThree;
import com.dravadex.zhangtengkeji.view.adapter.CourseListAdapterModeTwo;
import com.dravadex.zhangtengkeji.view.adapter.CourseSearchAdapter;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CourseSearchActivity extends BaseSearchActivity implements TextWatcher {

    /**
     * Set by the inject call in createComponent. initData uses it for history and, in the default
     * theme, to build CourseListAdapter, so injection must happen before initData runs.
     */
    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    private CourseSearchAdapter mHistoryAdapter;
    /**
     * The name filter for every request; it stays null until a search word or a history entry sets
     * it.
     */
    private String mKeyWord;

    @Override
    protected void createComponent(){
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // Any unknown mode falls back to CourseListAdapter, the only adapter here that is given
        // the database session.
        int mode = CommonUtil.querryMode();
        if (mode == ThemeModeEnum.MODE_ONE.getModeCode()) {
            mListAdapter = new CourseListAdapterModeOne();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else if (mode == ThemeModeEnum.MODE_TWO.getModeCode()) {
            mListAdapter = new CourseListAdapterModeTwo();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color
                    .bg_course_list));
        } else if (mode == ThemeModeEnum.MODE_THREE.getModeCode()) {
            mListAdapter = new CourseListAdapterModeThree();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color
                    .bg_course_list));
        } else {
            mListAdapter = new CourseListAdapter(mDaoSession);
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        mRecyclerView.setAdapter(mListAdapter);

        // Starts empty and is filled right after from the database by loadHistoryData.
        mHistoryAdapter = new CourseSearchAdapter(null);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        loadHistoryData();

        // A tap on a history entry searches that word again without touching the stored history.
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchHistory item = (SearchHistory) adapter.getData().get(position);
                String name = item.getName();
                mSearchEdit.setText(name);
                mKeyWord = name;
                getIProgressDialog().show();
                refresh();
            }
        });

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's data; a tap with empty data or an empty item
                // does nothing. The course is opened by its class type id under the COURSE_ID key.
                List<CourseNewBean> data = adapter.getData();
                if (CheckUtil.isNotEmpty(data)) {
                    CourseNewBean cb = data.get(position);
                    if (!CheckUtil.isEmpty(cb)) {
                        Intent intent = new Intent(mCtx, MeetCourseDetailActivity.class);
                        intent.putExtra("COURSE_ID", cb.getClassTypeId());
                        mCtx.startActivity(intent);
                    }
                }
            }
        });
    }

    @OnEditorAction(R.id.toolbar_search_edit)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action from the search box starts a search, and true is returned for
        // every action, so the editor never applies its own handling.
        if (v.getId() == R.id.toolbar_search_edit && actionId == EditorInfo
                .IME_ACTION_SEARCH) {
            // Only an exactly empty box is refused; a word made of spaces is stored and searched.
            if ("".equals(mSearchEdit.getText().toString())) {
                noticeError("请输入搜索内容");
            } else {
                String word = mSearchEdit.getText().toString();
                addSearchHistory(word);
                mKeyWord = word;
                getIProgressDialog().show();
                refresh();
            }
        }
        return true;
    }

    @OnClick(R.id.tv_clear_all)
    void clearHistory() {
        // Deletes every row in the course history table for all schools, then clears the list.
        mDaoSession.getSearchHistoryDao().deleteAll();
        mHistoryAdapter.setNewData(null);
    }

    @OnClick(R.id.tv_search_cancel)
    void back() {
        finish();
        hideKeyboard();
    }

    @Override
    protected void refresh() {
        // Page 1 is set before getNetParams reads it, so a new search starts from the first page.
        mNextRequestPage = 1;
        JsonObject params = getNetParams();
        // With this cache mode a failed request can be answered from a cached response for the
        // same request.
        mNetManager.getApiData("course/queryCourseNew", params, CacheMode
                .REQUEST_FAILED_READ_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            public void onHandleSuccess(Response<String> stringResponse) {
                swipeToLoadLayout.finishRefresh();
                YunduoApiListResult<CourseNewBean> listResult =
                        JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<CourseNewBean>>() {
                        });
                // Flag 0 is success. The empty hint or the content view is chosen before
                // setData(true, ...) replaces the list, and the total shown comes from the first
                // item's record count. Other flags only toast the server's message.
                if (listResult.getFlag() == 0) {
                    List<CourseNewBean> data = listResult.getData();
                    if(CheckUtil.isEmpty(data)){
                        showEmptyHintView();
                        setHint(0);
                    }else{
                        showContentView();
                        setHint(data.get(0).getTotalRecords());
                    }
                    setData(true, data);
                } else {
                    ToastUtil.showStringToast(YunApplation.context, listResult.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the dialog that callers open before they call refresh.
                getIProgressDialog().dismiss();
            }
        });
    }

    @Override
    protected void loadMore() {
        JsonObject params = getNetParams();
        mNetManager.getApiData("course/queryCourseNew", params, CacheMode
                .REQUEST_FAILED_READ_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // The load-more spinner stops before parsing, so it ends even when the body can't
                // be used.
                swipeToLoadLayout.finishLoadMore();
                YunduoApiListResult<CourseNewBean> listResult =
                        JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<CourseNewBean>>() {
                        });
                if (listResult != null) {
                    if (listResult.getFlag() == 0) {
                        List<CourseNewBean> data = listResult.getData();
                        setData(false, data);
                    } else {
                        ToastUtil.showStringToast(YunApplation.context, listResult.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Uses the same base fields and paging as the package search, but sorts with cusorder 1
     * instead of an orderBy key; pageSize stays 12 for every page.
     */
    private JsonObject getNetParams() {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        params.addProperty("cusorder", 1);
        params.addProperty("name", mKeyWord);
        params.addProperty("page", mNextRequestPage);
        params.addProperty("pageSize", 12);
        return params;
    }

    /**
     * Adds a word once per school. If a row with the same name and school id exists, nothing is
     * written and the list is not reloaded. Empty or null words are skipped.
     */
    public void addSearchHistory(String name) {
        if (!TextUtils.isEmpty(name)) {
            long schoolId = Setting.getInstance(YunApplation.context).getSchoolId();
            SearchHistoryDao dao = mDaoSession.getSearchHistoryDao();
            long count = dao.queryBuilder().where(SearchHistoryDao.Properties.Name
                    .eq(name)).where(SearchHistoryDao.Properties.SchoolId.eq
                    (schoolId)).count();
            if (count == 0) {
                SearchHistory sh = new SearchHistory();
                sh.setName(name);
                sh.setSchoolId(schoolId);
                dao.insertOrReplace(sh);
                loadHistoryData();
            }
        }
    }

    /**
     * Shows this school's rows in reverse of the order the query returns them and deletes any past
     * the tenth from the database. Example: with 11 rows, the one at index 10 after reversing is
     * deleted and indices 0–9 are shown. The sublist is a view of the loaded list, so the database
     * deletes do not disturb the loop.
     */
    private void loadHistoryData() {
        long schoolId = Setting.getInstance(YunApplation.context).getSchoolId();
        SearchHistoryDao dao = mDaoSession.getSearchHistoryDao();
        List<SearchHistory> histories = dao.queryBuilder().where
                (SearchHistoryDao.Properties.SchoolId.eq(schoolId)).list();

        // newest first; keep only the 10 most recent entries
        Collections.reverse(histories);
        if (histories.size() > 10) {
            List<SearchHistory> surplus = histories.subList(10, histories.size());
            for (SearchHistory s : surplus) {
                dao.delete(s);
            }
            histories = histories.subList(0, 10);
        }
        mHistoryAdapter.setNewData(histories);
    }
}
