/*
 * Shows saved search-history entries, one name per row in item_course_search_history, using the
 * given list, which may be null, as the adapter's data.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.SearchHistory;

import java.util.List;

public class CourseSearchAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    public CourseSearchAdapter(@Nullable List<SearchHistory> data) {
        super(R.layout.item_course_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        helper.setText(R.id.item_name, item.getName());
    }
}
