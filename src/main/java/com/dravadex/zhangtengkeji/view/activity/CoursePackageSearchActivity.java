/*
 * Runs a keyword search over course packages for the current school and shows the results in a
 * paged list styled by the theme mode, next to a stored history of past search words. A search
 * starts from the keyboard's search action or from a tap on a history entry; both set mKeyWord and
 * call refresh, which asks for page 1, while loadMore asks for later pages with the same
 * parameters built by getNetParams. removeUnValidData cuts each page down to on-sale packages
 * before it reaches the list. History rows live in the database keyed by name and school id, and
 * loadHistoryData both fills the history list and trims the table.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.SearchPackageHistory;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.SearchPackageHistoryDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageNewBean;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.presenter.BaseSearchActivity;
import com.dravadex.zhangtengkeji.view.adapter.CoursePackageAdapter;
import com.dravadex.zhangtengkeji.view.adapter.CoursePackageAdapterModeOne;
import com.dravadex.zhangtengkeji.view.adapter.CoursePackageAdapterModeThree;
import com.dravadex.zhangtengkeji.view.adapter.CoursePackageAdapterModeTwo;
import com.dravadex.zhangtengkeji.view.typeEnum.PublishStatusEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Uses the inherited views, list adapter field, page counter and list helpers; this class supplies
 * the adapters, the request and the history storage.
 */
public class CoursePackageSearchActivity extends BaseSearchActivity {

    /**
     * Set by the inject call in createComponent; initDatas reads it through loadHistoryData, so
     * injection must be done before initDatas runs.
     */
    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    /**
     * Shows the stored search words; it starts with no data and loadHistoryData fills it.
     */
    private HisAdapter mHistoryAdapter;
    /**
     * The word sent as the name filter. It stays null until a search or a history tap sets it, and
     * later pages reuse it so load-more stays on the same search.
     */
    private String mKeyWord;

    @Override
    protected void createComponent(){
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatas();
    }

    private void initDatas() {
        // Picks the result adapter and list background by theme mode; any unknown mode code falls
        // back to the plain adapter on a white background.
        int mode = CommonUtil.querryMode();
        if (mode == ThemeModeEnum.MODE_ONE.getModeCode()) {
            mListAdapter = new CoursePackageAdapterModeOne();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else if (mode == ThemeModeEnum.MODE_TWO.getModeCode()) {
            mListAdapter = new CoursePackageAdapterModeTwo();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_course_list));
        } else if (mode == ThemeModeEnum.MODE_THREE.getModeCode()) {
            mListAdapter = new CoursePackageAdapterModeThree();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_course_list));
        } else {
            mListAdapter = new CoursePackageAdapter();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        mRecyclerView.setAdapter(mListAdapter);
        // Created with null data and filled from the database at once by loadHistoryData.
        mHistoryAdapter = new HisAdapter(null);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        loadHistoryData();

        // A history tap runs that search again without adding to history, since the word is
        // already stored.
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchPackageHistory item = (SearchPackageHistory) adapter.getData().get
                        (position);
                String name = item.getName();
                mSearchEdit.setText(name);
                mKeyWord = name;
                // Callers show the dialog, and refresh's onComplete dismisses it.
                getIProgressDialog().show();
                refresh();
            }
        });

        // Opens the detail screen for the tapped package and passes its id under the
        // classPackageId key; an empty item is ignored.
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageNewBean cp = (CoursePackageNewBean) adapter.getItem(position);
                if (CheckUtil.isNotEmpty(cp)) {
                    Intent intent = new Intent(mCtx, CoursePackageDetailActivity.class);
                    intent.putExtra("classPackageId", cp.getId());
                    mCtx.startActivity(intent);
                }
            }
        });
    }

    @OnEditorAction(R.id.toolbar_search_edit)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action on the search box starts a search, but true is
        // returned for every editor action, so each one is consumed.
        if (v.getId() == R.id.toolbar_search_edit && actionId == EditorInfo
                .IME_ACTION_SEARCH) {
            // Only an exactly empty box is refused; a word made of spaces is stored and searched
            // as is.
            if ("".equals(mSearchEdit.getText().toString())) {
                noticeError("请输入搜索内容");
            } else {
                String word = mSearchEdit.getText().toString();
                // The word is saved to history before the request, so it appears in the history
                // list even if the search then fails.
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
        // Removes every row in the package history table for all schools, not only the rows that
        // loadHistoryData shows.
        mDaoSession.getSearchPackageHistoryDao().deleteAll();
        mHistoryAdapter.setNewData(null);
    }

    @Override
    public void refresh() {
        // Reset before getNetParams reads mNextRequestPage, so a new search never carries over an
        // old page number.
        mNextRequestPage = 1;
        JsonObject params = getNetParams();
        mNetManager.getApiData("coursePackage/queryClassPackageNew", params, CacheMode
                .NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                swipeToLoadLayout.finishRefresh();

                YunduoApiListResult<CoursePackageNewBean> response = JsonUtil.json2Bean
                        (stringResponse.body(), new
                                TypeToken<YunduoApiListResult<CoursePackageNewBean>>
                                        () {
                                });
                // Flag 0 marks success. Any other flag only shows the server's message and leaves
                // the list as it was.
                if (response.getFlag() == 0) {
                    List<CoursePackageNewBean> data = response.getData();
                    int rawSize = data == null ? 0 : data.size();

                    // After filtering, the list can be shorter than the page, or empty, even when
                    // the server returned items, so load-more is set again from the unfiltered size.
                    data = removeUnValidData(data);

                    setData(true, data);
                    swipeToLoadLayout.setEnableLoadMore(rawSize >= PAGE_SIZE);
                    if (CheckUtil.isNotEmpty(data)) {
                        showContentView();
                        // The hint takes the total carried on the first remaining item, not the
                        // size of the filtered page.
                        setHint(data.get(0).getTotalRecords());
                    }else{
                        showEmptyHintView();
                        setHint(0);
                    }
                } else {
                    ToastUtil.showStringToast(YunApplation.context, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                swipeToLoadLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getIProgressDialog().dismiss();
            }
        });
    }

    @Override
    protected void loadMore() {
        JsonObject params = getNetParams();
        mNetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew", params).subscribe(new
                BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {

                swipeToLoadLayout.finishLoadMore();
                YunduoApiListResult<CoursePackageNewBean> response = JsonUtil.json2Bean
                        (stringResponse.body(), new
                                TypeToken<YunduoApiListResult<CoursePackageNewBean>>
                                        () {
                                });
                if (response.getFlag() == 0) {
                    List<CoursePackageNewBean> data = response.getData();
                    int rawSize = data == null ? 0 : data.size();
                    data = removeUnValidData(data);
                    setData(false, data);
                    // Same rule as refresh. Example: a raw page of PAGE_SIZE items with only 5 on
                    // sale appends those 5 items and still leaves load-more on.
                    swipeToLoadLayout.setEnableLoadMore(rawSize >= PAGE_SIZE);
                } else {
                    // Errors here go through noticeError instead of a toast and leave the loaded
                    // items as they are.
                    noticeError(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                swipeToLoadLayout.finishLoadMore();
            }
        });
    }

    /**
     * Keeps only packages whose publish status maps to CLASS_ON_SALE, in server order. Null or
     * empty input yields an empty list, and the result is never null, so callers can pass it
     * straight to setData.
     */
    private ArrayList<CoursePackageNewBean> removeUnValidData(List<CoursePackageNewBean> data) {
        ArrayList<CoursePackageNewBean> resultData = new ArrayList<>();
        if (CheckUtil.isNotEmpty(data)) {
            for (CoursePackageNewBean cb : data) {
                String status = cb.getPublishStatus();
                PublishStatusEnum pe = PublishStatusEnum.getTypeEnumByName(status);
                if (pe == PublishStatusEnum.CLASS_ON_SALE) {
                    resultData.add(cb);
                }
            }
        }
        return resultData;
    }

    /**
     * Builds the request body on top of the common base fields: login token, current school, a
     * fixed sort key, the keyword as the name filter and the page number. pageSize is fixed at 12
     * for the first page and for later pages.
     */
    private JsonObject getNetParams() {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("schoolId", Setting.getInstance(YunApplation.context)
                .getSchoolId());
        params.addProperty("orderBy", "zh");
        params.addProperty("name", mKeyWord);
        params.addProperty("page", mNextRequestPage);
        params.addProperty("pageSize", 12);
        return params;
    }

    /**
     * Stores a word once per school. If a row with the same name and school id exists, nothing is
     * written and the list is not reloaded, so repeating a search does not move it up. An empty or
     * null word is ignored.
     */
    public void addSearchHistory(String name) {
        if (!TextUtils.isEmpty(name)) {
            long schoolId = Setting.getInstance(YunApplation.context).getSchoolId();
            SearchPackageHistoryDao dao = mDaoSession.getSearchPackageHistoryDao();
            long count = dao.queryBuilder().where(SearchPackageHistoryDao.Properties.Name
                    .eq(name)).where(SearchPackageHistoryDao.Properties.SchoolId.eq
                    (schoolId)).count();
            if (count == 0) {
                SearchPackageHistory sh = new SearchPackageHistory();
                sh.setName(name);
                sh.setSchoolId(schoolId);
                dao.insertOrReplace(sh);
                loadHistoryData();
            }
        }
    }

    /**
     * Loads this school's history rows in reverse of the order the query returns them, shows them
     * and deletes the rows past the tenth from the database.
     */
    private void loadHistoryData() {
        long schoolId = Setting.getInstance(YunApplation.context).getSchoolId();
        SearchPackageHistoryDao dao = mDaoSession.getSearchPackageHistoryDao();
        List<SearchPackageHistory> histories = dao.queryBuilder().where
                (SearchPackageHistoryDao.Properties.SchoolId.eq(schoolId)).list();

        // newest first; keep only the 10 most recent entries
        Collections.reverse(histories);
        // Example: 13 rows reversed give indices 0–12; rows 10, 11 and 12 are deleted from the
        // table and rows 0–9 are shown. The sublist is only a view of the in-memory list, so
        // deleting rows in the database during the loop does not change it.
        if (histories.size() > 10) {
            List<SearchPackageHistory> surplus = histories.subList(10, histories.size());
            for (SearchPackageHistory s : surplus) {
                dao.delete(s);
            }
            histories = histories.subList(0, 10);
        }
        mHistoryAdapter.setNewData(histories);
    }


    /**
     * Binds each stored history row to the history item layout and shows only its name.
     */
    class HisAdapter extends BaseQuickAdapter<SearchPackageHistory, BaseViewHolder> {

        HisAdapter(@Nullable List<SearchPackageHistory> data) {
            super(R.layout.item_course_search_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchPackageHistory item) {
            helper.setText(R.id.item_name, item.getName());
        }
    }
}
